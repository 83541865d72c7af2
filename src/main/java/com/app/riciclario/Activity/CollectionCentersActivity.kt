/*
 * Shows a searchable, pull-to-refresh list of collection centers fetched for the signed-in user's
 * stored coordinates, and opens a map screen for the tapped center. onCreate wires up the header,
 * adapter, search field and refresh layout, then makes a first fetch with the progress indicator.
 * Later fetches come from swipe-refresh without it. Each fetch sends the parameters as JSON
 * through the view model and hands the returned list to the adapter, whose filter narrows it as
 * the search text changes.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.CollectionCenterAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Utility.hideKeyboard
import com.app.riciclario.Viewmodel.CollectionCenterViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_collection_centers.*

class CollectionCentersActivity : AppCompatActivity() {

    // Read once in onCreate. If it is null, longitude and latitude are sent as the text "null",
    // because toString on a null value returns that.
    var user: UserDataRes ?= null

    // Created on first use and scoped to this activity through ViewModelProvider.
    private val collectionCenterViewModel:
            CollectionCenterViewModel by lazy { ViewModelProvider(this).get(
        CollectionCenterViewModel::class.java) }

    private lateinit var collectionCenterAdapter:
            CollectionCenterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_centers)
        
        user = Auth.user(this)

        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.collection_centers)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        rvCollection.layoutManager = LinearLayoutManager(this)
        // The tapped center's id travels in a shared field on CollectionMapActivity, not in the
        // intent, so it must be set before startActivity.
        collectionCenterAdapter = CollectionCenterAdapter {
            CollectionMapActivity.centerId = it.centerId
            startActivity(Intent(this, CollectionMapActivity::class.java))
        }

        // The search key only hides the keyboard and consumes the event, since filtering already
        // runs on every text change. Other actions return false and get default handling.
        etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideKeyboard()
                return@OnEditorActionListener true
            }
            false
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                collectionCenterAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // setText("") also fires the text watcher, so the empty query is applied there as well as
        // by the explicit filter call.
        ImgClose.setOnClickListener {
            etSearch.setText("")
            etSearch.hint = getString(R.string.search)
            collectionCenterAdapter.filter.filter("")
            it.hideKeyboard()
        }

        UtilityData.swipeRefresh(sLayout)
        sLayout.setOnRefreshListener {
            getCollectionCenters(false)
        }

        getCollectionCenters(true)
    }

    // isLoad picks whether the blocking progress indicator appears. Refresh passes false because
    // its own spinner is already showing. When offline, the method shows a toast and returns
    // before any request.
    private fun getCollectionCenters(isLoad: Boolean){
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        if (isLoad){ UtilityData.progressShow(this) }

        val informationData = ParamsData.InformationData()
        informationData.AddParam("page", "0")
        informationData.AddParam("Longitude", user?.longitude.toString())
        informationData.AddParam("Latitude", user?.latitude.toString())
        val toJson = Gson().toJson(informationData)
        Log.e("json","$toJson")

        // The whole parameter set is sent as one JSON string under the single key "toServer".
        val body: Map<String, String> = HashMap<String, String>().also {
            it["toServer"] = toJson
        }

        val callWaste = collectionCenterViewModel.getWasteCenters(body)
        // The refresh spinner stops on any response. The adapter is attached and its list replaced
        // only when success is true and centersList is non-null.
        callWaste.observeForever {  centerResponse ->
            sLayout.isRefreshing = false
            if (centerResponse?.success == true){
                rvCollection.adapter = collectionCenterAdapter
                centerResponse.data?.centersList?.let {
                    collectionCenterAdapter.swapList(it)
                }

            }
        }

    }



}
