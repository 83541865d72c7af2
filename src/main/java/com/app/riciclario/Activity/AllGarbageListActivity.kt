/*
 * Shows a paged list of street garbage bins for the garbage id held in AvailableDetailsActivity,
 * fetched through AllGarbageViewModel with the signed-in user's coordinates. onCreate sets up the
 * RecyclerView, the adapter and a PaginationScrollListener, then requests page 0; later pages are
 * requested from loadMoreItems. The listener and getGarbageList share isLoading, isLastPage and
 * currentPage, which decide whether another page may be requested. Tapping a bin copies its
 * position, distance and address into StartNavigatorActivity's static fields and then opens that
 * screen.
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
import com.app.riciclario.Adapter.AvStreetAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.StreetGarbageBins
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.PaginationScrollListener
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.AllGarbageViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_all_garbage_list.*
import java.util.HashMap

class AllGarbageListActivity : AppCompatActivity() {

    /**
     * Holds every page received so far; the whole list is passed to the adapter after each
     * response.
     */
    val streetGarbageBins = ArrayList<StreetGarbageBins>()
    private val allGarbageViewModel by lazy {
        ViewModelProvider(this).get(AllGarbageViewModel::class.java)
    }

    var user: UserDataRes? = null
    private lateinit var avStreetAdapter: AvStreetAdapter
    /**
     * Stays true while a page request is in flight, so the scroll listener does not start a second
     * one.
     */
    var isLoading = false
    var isLastPage = false
    var currentPage = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_garbage_list)
        this.user = Auth.user(this)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.list_of_road)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener { onBackPressed() }

        var layoutManager = LinearLayoutManager(this)
        rvList.layoutManager = layoutManager
        avStreetAdapter = AvStreetAdapter {
            var latLng = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            StartNavigatorActivity.latLng = latLng;
            StartNavigatorActivity.distance = it.distance
            StartNavigatorActivity.address = it.address;
            StartNavigatorActivity.parking = false
            startActivity(Intent(this@AllGarbageListActivity, StartNavigatorActivity::class.java))
        }
        rvList.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // Set before the request so that further scroll events are ignored until the
                // observer clears it.
                isLoading = true
                currentPage++
                Log.e("currentPage", "" + currentPage)
                getGarbageList(currentPage)
            }

        })

        getGarbageList(0)

        rvList.adapter = avStreetAdapter

    }

    fun getGarbageList(page: Int) {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            isLoading = false
            // Undoes the increment made in loadMoreItems, so the next scroll retries the same
            // page: for example, 3 goes back to 2, and the next scroll asks for 3 again.
            if (page > 0) currentPage--
            return
        }
        // The first page shows a blocking progress dialog; later pages show only the inline bar.
        if (page == 0) {
            UtilityData.progressShow(this)
            progressBar.visibility = View.GONE
        } else {
            progressBar.visibility = View.VISIBLE
        }

        var objData = ParamsData.InformationData();
        objData.AddParam("GarbageId", AvailableDetailsActivity.garbageId.toString())
        // Falls back to 0.0 when no user is stored.
        objData.AddParam("Latitude", user?.latitude ?: 0.0)
        objData.AddParam("Longitude", user?.longitude ?: 0.0)
        objData.AddParam("page", page)


        val res = Gson().toJson(objData)
        Log.e("json", "" + res)


        // The whole JSON payload is sent as the single field toServer.
        var map = HashMap<String, String>()
        map.put("toServer", res.toString())
        var data = allGarbageViewModel.garbageAllList(map)
        // Every call adds a new observer to the LiveData that garbageAllList returns.
        data.observe(this) {
            isLoading = false
            progressBar.visibility = View.GONE
            if (it != null && it.success) {
                // Appends only when the data and its list are present and non-empty; a missing or
                // empty list sets isLastPage and stops paging.
                if (!(it.data == null || it.data?.streetGarbageBins != null && it.data?.streetGarbageBins?.size!! == 0) && it.data?.streetGarbageBins != null) {
                    streetGarbageBins.addAll(it.data!!.streetGarbageBins!!)
                    avStreetAdapter.swapList(streetGarbageBins)
                } else {
                    avStreetAdapter.swapList(streetGarbageBins)
                    isLastPage = true
                }
            } else {
                // On a null response the message is the text "null".
                UtilityData.dialogError(this, it?.errMess.toString())
            }


        }

    }
}
