/*
 * Shows the garbage types returned by the server in a list, with pull-to-refresh, and opens a
 * details screen for a tapped item. onCreate sets up the header, the list and the refresh handler,
 * then loads once with a progress indicator. getGarbageTypes builds a JSON request, filtered by
 * the shared garbageTypeList when it has entries, and sends it through the view model. It then
 * fills the adapter from the observed response.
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
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.AvCollectionsAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CollectionsViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_available_collections.*
import java.util.HashMap

class AvailableCollectionsActivity : AppCompatActivity() {

    /**
     * Built on first use and scoped to this activity, so every call to getGarbageTypes uses the
     * same view model.
     */
    private val collectionsViewModel by lazy {
        ViewModelProvider(this).get(CollectionsViewModel::class.java)
    }
    private lateinit var avCollectionsAdapter: AvCollectionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_available_collections)
        var headertxt = findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle)
        headertxt.text = getString(R.string.availablecollections)
        var ivBackBtn = findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)
        ivBackBtn.setOnClickListener {
            onBackPressed()
        }
        rvAvCollection.layoutManager = LinearLayoutManager(this)
        // The details screen is handed the tapped item's name and id through its companion fields,
        // so these are set before startActivity.
        avCollectionsAdapter = AvCollectionsAdapter {
            AvailableDetailsActivity.titleStr = it.name
            AvailableDetailsActivity.garbageId = it.garbageId
            startActivity(Intent(this, AvailableDetailsActivity::class.java))
        }

        UtilityData.swipeRefresh(sLayout)
        // A pull reloads without the progress dialog, and the observer turns the refresh spinner
        // off.
        sLayout.setOnRefreshListener {
            getGarbageTypes(false)
        }

        getGarbageTypes(true)

    }

    companion object {
        /**
         * Shared by all instances. When it has entries they are sent as GarbageIdFilter, and when
         * it is empty no filter is added.
         */
        var garbageTypeList = ArrayList<String>()
    }

    private fun getGarbageTypes(isLoad: Boolean) {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        if (isLoad)
            UtilityData.progressShow(this)

        var objData = ParamsData.InformationData();
        if (garbageTypeList.size != 0 && garbageTypeList != null) {
            objData.AddParam("GarbageIdFilter", garbageTypeList)
        }

        val res = Gson().toJson(objData)
        Log.e("json", "" + res)


        // The whole JSON string is sent as the value of the single key toServer.
        var map = HashMap<String, String>()
        map.put("toServer", res.toString())
        var data = collectionsViewModel.garbageTypes(map)
        data.observeForever {
            sLayout.isRefreshing = false
            // The adapter is attached only after a successful response, so the list shows nothing
            // until one arrives.
            if (it != null && it.success) {
                it.data?.garbageTypeList?.let { it1 -> avCollectionsAdapter.swapList(it1) }
                rvAvCollection.adapter = avCollectionsAdapter
            } else {
                UtilityData.dialogError(this, it?.errMess.toString())
            }


        }
    }

}
