/*
 * Loads the user's saved parking entries through ParkingViewModel and shows them in a list, or an
 * empty-state view when nothing comes back. onCreate wires the header, the add button, the list
 * adapter and pull-to-refresh, then loads once with a progress indicator. Input for
 * AddNewCarActivity and StartNavigatorActivity is set on properties of those classes just before
 * launch. Both screens are started through resultLauncher, so returning with RESULT_OK reloads the
 * list.
 */
package com.app.riciclario.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.ParkingAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.DataParkingList
import com.app.riciclario.RetrofitResModel.ParkingResponse
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ParkingViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.util.HashMap

class ParkingListActivity : AppCompatActivity() {
    private val parkingViewModel: ParkingViewModel by lazy {
        ViewModelProvider(this).get(ParkingViewModel::class.java)
    }

    private lateinit var parkingAdapter: ParkingAdapter

    /**
     * Registered when the activity is constructed, since the Activity Result API requires
     * registration before the activity starts; a RESULT_OK from either launched screen triggers a
     * reload with progress shown.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            getParkingList(true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_list)

        findViewById<View>(R.id.header)
            .findViewById<TextView>(R.id.tvTitle).text = getString(R.string.memo_parking)

        findViewById<View>(R.id.header)
            .findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                onBackPressed()
            }

        findViewById<LinearLayout>(R.id.llAddParking).setOnClickListener {
            // The shared entry is nulled before launching, so a value left there by an earlier
            // launch is not carried into this one.
            AddNewCarActivity.dataParkingList = null
            val intent = Intent(this, AddNewCarActivity::class.java)
            resultLauncher.launch(intent)
        }


        findViewById<RecyclerView>(R.id.rvParking).layoutManager = LinearLayoutManager(this)
        // The click callback receives the tapped entry; its coordinates, the entry itself and
        // parking = true are placed on StartNavigatorActivity before launch.
        parkingAdapter = ParkingAdapter { carModel: DataParkingList ->
            StartNavigatorActivity.latLng =
                LatLng(carModel.latitude.toDouble(), carModel.longitude.toDouble())
            StartNavigatorActivity.parking = true
            StartNavigatorActivity.dataParkingList = carModel
            val intent = Intent(this@ParkingListActivity, StartNavigatorActivity::class.java)
            resultLauncher.launch(intent)
        }

        UtilityData.swipeRefresh(findViewById(R.id.swipeRefreshLayout))
        // A pull reloads without the progress dialog because the swipe spinner already shows
        // activity; the observer turns the spinner off when a response arrives.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            getParkingList(false)
        }

        getParkingList(true)
    }


    private fun getParkingList(isProgress: Boolean) {
        val context: Context = this
        // When offline the method stops after the toast, and no request is made.
        if (!isConnected(context)) {
            UtilityData.toast(context, resources.getString(R.string.error_no_internet))
            return
        }

        if (isProgress)
            UtilityData.progressShow(context)

        // The request body is the JSON form of a fresh InformationData, sent as the single
        // "toServer" entry of the parameter map.
        val informationData = ParamsData.InformationData()
        val json = Gson().toJson(informationData)
        Log.e("json", "" + json)

        val map: MutableMap<String, String> = HashMap()
        map["toServer"] = json.toString()
        // Each call observes the LiveData returned by getParking with this activity as lifecycle
        // owner, so callbacks stop once the activity is destroyed.
        parkingViewModel.getParking(map).observe(this, object : Observer<ParkingResponse?> {
            override fun onChanged(resData: ParkingResponse?) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false

                // A null response, a response without success, and a successful but empty list all
                // end the same way: the empty view is shown and the list is hidden.
                if (resData != null && resData.success) {
                    if (resData.data.size != 0) {
                        resData.data.size
                        // The adapter is attached only once real data arrives, and swapList
                        // replaces the rows with the new response.
                        findViewById<RecyclerView>(R.id.rvParking).adapter = parkingAdapter
                        parkingAdapter.swapList(resData.data)

                        findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility =
                            View.GONE
                    }
                } else {
                    findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility =
                        View.GONE
                }
            }
        })
    }
}
