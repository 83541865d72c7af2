/*
 * Fetches every saved street with its addresses through StreetMechanicalViewModel and lists only
 * the addresses that have a next event. The request is an empty ParamsData.InformationData sent as
 * JSON under "toServer". The reply is flattened from streets to addresses, filtered and swapped
 * into StreetListAdapter. The empty-state text appears when no address passes the filter.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.StreetListAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.StreetMechanicalViewModel
import com.google.gson.Gson
import java.util.HashMap

// The sweeping notices: the upcoming street sweeping of each saved address
class StreetInfoActivity : AppCompatActivity() {

    private val streetMechanicalViewModel by lazy {
        ViewModelProvider(this).get(StreetMechanicalViewModel::class.java)
    }

    private lateinit var streetListAdapter: StreetListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(it.riciclario.app.R.layout.activity_street_info)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.notice_to_sweeping)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<RecyclerView>(R.id.rvStreetList).layoutManager = LinearLayoutManager(this)
        // The click callback is empty, so tapping a notice does nothing.
        streetListAdapter = StreetListAdapter {}
        findViewById<RecyclerView>(R.id.rvStreetList).adapter = streetListAdapter

        getNotices()
    }

    private fun getNotices() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        UtilityData.progressShow(this)

        val json = Gson().toJson(ParamsData.InformationData())
        Log.e("json", "$json")

        val map = HashMap<String, String>()
        map["toServer"] = json.toString()

        // Observed with this activity as owner, so delivery stops when it is destroyed; a failed
        // or null reply leaves both the list and the empty text unchanged.
        streetMechanicalViewModel.getAllAddress(map).observe(this) {
            Log.e("data", "${it?.success}")
            if (it != null && it.success) {
                // Example: two streets with addresses [a, b] and [c], where only b has a non-empty
                // nextEvent, give the list [b].
                val notices = ArrayList(it.data.flatMap { street -> street.addresses }.filter { address -> address.nextEvent.isNotEmpty() })
                streetListAdapter.swapList(notices)
                findViewById<TextView>(R.id.tvEmpty).visibility = if (notices.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
