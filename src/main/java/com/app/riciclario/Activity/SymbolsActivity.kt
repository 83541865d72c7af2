/*
 * Loads a list of symbols through the view model and shows them in a RecyclerView that the user
 * can refresh by swiping. onCreate sets up the header, the list and the adapter, then loads once
 * with a progress indicator. A tapped item opens one of two screens, depending on how many garbage
 * types it holds. Values pass to the next screen through fields on the target activity's class,
 * which are set just before startActivity.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.SymbolsAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.SymbolsViewModel
import com.google.gson.Gson
import java.util.HashMap

class SymbolsActivity : AppCompatActivity() {

    /**
     * Lazy, so the ViewModel is looked up only when first used, after the activity exists.
     */
    private val symbolsViewModel by lazy {
        ViewModelProvider(this).get(SymbolsViewModel::class.java)
    }

    /**
     * Assigned in onCreate before the first getSymbols call, so the response observer can always
     * use it.
     */
    private lateinit var symbolsAdapter : SymbolsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_symbols)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.symbols)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<RecyclerView>(R.id.rvSymbols).layoutManager = LinearLayoutManager(this)

        symbolsAdapter = SymbolsAdapter{
            // A single garbage type opens its details directly, otherwise the list of collections
            if(it.garbageTypeList.size == 1){
                // Set these before startActivity so they hold this item's values when the new
                // screen opens.
                AvailableDetailsActivity.titleStr = it.description
                AvailableDetailsActivity.garbageId = it.garbageTypeList[0]
                startActivity(Intent(this, AvailableDetailsActivity::class.java))
            }else{
                AvailableCollectionsActivity.garbageTypeList = it.garbageTypeList
                startActivity(Intent(this, AvailableCollectionsActivity::class.java))
            }
        }

        UtilityData.swipeRefresh(findViewById(R.id.sLayout))

        findViewById<SwipeRefreshLayout>(R.id.sLayout).setOnRefreshListener {
            // Passes false so the progress indicator is not shown on top of the refresh spinner.
            getSymbols(false)
        }

        getSymbols(true)

    }

    private fun getSymbols(isLoad : Boolean) {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        if(isLoad) {
            UtilityData.progressShow(this)
        }
        // The request is InformationData serialized to JSON and sent as the single "toServer" map
        // entry.
        val jsonObject = ParamsData.InformationData()
        val json = Gson().toJson(jsonObject)
        Log.e("json", "$json")

        val map = HashMap<String, String>()
        map["toServer"] = json.toString()

        val response = symbolsViewModel.getSymbols(map)

        // observeForever is not tied to the activity lifecycle. Any emission, even null, clears
        // the refresh spinner.
        response.observeForever {
            findViewById<SwipeRefreshLayout>(R.id.sLayout).isRefreshing = false
            if (it != null) {
                if (it.success) {

                    // If data is null, the list already shown stays.
                    it.data?.let { data -> symbolsAdapter.swapList(data) }

                    findViewById<RecyclerView>(R.id.rvSymbols).adapter = symbolsAdapter

                }
            }
        }

    }
}
