/*
 * Shows a grid of service tiles chosen by a home-pages response from the server, and opens the
 * matching activity when a tile is tapped. onCreateView inflates the layout, reads the current
 * user, sets up the grid and a click adapter keyed on tile id, then calls getHomepages.
 * getHomepages sends a request through HomeViewModel and, on a successful response, rebuilds
 * gridArrayList from the button flags and gives it to the adapter. The compost flags from the
 * response are kept in fields and copied onto CompostingActivity right before it starts. onResume
 * reloads the user, so the login check on tile 1 sees current data.
 */
package com.app.riciclario.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Activity.Authentication.LoginActivity
import com.app.riciclario.Activity.CallServicesActivity
import com.app.riciclario.Activity.CompostingActivity
import com.app.riciclario.Activity.MyFiscalPositionActivity
import com.app.riciclario.Activity.Report.ReportActivity
import com.app.riciclario.Activity.ReportStatusActivity
import com.app.riciclario.Activity.RichiesteTariActivity
import com.app.riciclario.Adapter.DashBoardGridListAdapter
import com.app.riciclario.Models.DashBoardGridModel
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.HomeViewModel
import com.google.gson.Gson

class ServiceFragment : Fragment() {
    lateinit var viewOfLayout: View
    private lateinit var dashBoardGridListAdapter: DashBoardGridListAdapter

    var user: UserDataRes? = null

    var gridArrayList: ArrayList<DashBoardGridModel> = ArrayList()
    private val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    /**
     * Passed as the span count of GridLayoutManager; with its default vertical orientation this
     * gives three tiles per row.
     */
    val rowCount = 3
    /**
     * These defaults are replaced from the response before tile 4 can exist, because that tile is
     * only created inside the same block that assigns them.
     */
    var CompostRequests : Boolean = false
    var CompostQuestionaries : Boolean = true
    var CompostGuides : Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewOfLayout = inflater.inflate(R.layout.fragment_service, container, false)
        // Read here because the tile 1 handler checks iduser.
        user = Auth.user(requireContext())
        viewOfLayout.findViewById<RecyclerView>(R.id.rvServiceList).layoutManager =
            GridLayoutManager(requireContext(), rowCount)
        // The lambda gets the tapped DashBoardGridModel; ids 1 to 6 match those assigned in
        // getHomepages, and any other id does nothing.
        dashBoardGridListAdapter = DashBoardGridListAdapter {
            when (it.id) {
                1 -> {
                    // Only an empty iduser leads to login; a null user makes null == "" false, so
                    // it opens MyFiscalPositionActivity instead.
                    if(user?.iduser == "")
                    {
                        this.startActivity(Intent(context, LoginActivity::class.java))
                    }else {
                        this.startActivity(Intent(context, MyFiscalPositionActivity::class.java))
                    }
                }
                2 -> {
                    this.startActivity(Intent(context, ReportActivity::class.java))
                }
                3 -> {
                    this.startActivity(Intent(context, ReportStatusActivity::class.java))
                }
                4 -> {
                    // Set before startActivity so the activity can read the flags when it is
                    // created.
                    CompostingActivity.compostRequests = CompostRequests
                    CompostingActivity.compostQuestionaries = CompostQuestionaries
                    CompostingActivity.compostGuides = CompostGuides
                    this.startActivity(Intent(context, CompostingActivity::class.java))
                }
                5 -> {
                    this.startActivity(Intent(context, RichiesteTariActivity::class.java))
                }
                6 -> {
                    this.startActivity(Intent(context, CallServicesActivity::class.java))
                }
            }
        }
        // Runs each time the view is created, so returning to this fragment sends the request
        // again.
        getHomepages()
        return viewOfLayout
    }

    private fun getHomepages() {
        // When offline, a toast is shown and no adapter is attached, so the grid stays empty.
        if (!isConnected(requireContext())) {
            UtilityData.toast(requireContext(), resources.getString(R.string.error_no_internet))
            return
        }
        val data = ParamsData.InformationData()
        data.AddParam("androidBuildVersion", 162)
        val jsonPlainText = Gson().toJson(data)
        Log.e("json", "" + jsonPlainText)
        // The whole JSON string is sent as the single value of the "toServer" entry.
        val mapRequest = hashMapOf("toServer" to jsonPlainText.toString())
        val responseData = homeViewModel.homePages(mapRequest)
        // Bound to viewLifecycleOwner so updates stop once this view is destroyed.
        responseData.observe(viewLifecycleOwner) {
            // A null or failed response leaves the current grid unchanged.
            if (it != null && it.success) {
                    // Cleared first so a repeated emission does not duplicate tiles; if buttons is
                    // null the list stays empty.
                    gridArrayList.clear()
                    it.data?.buttons?.let{ buttons ->
                        CompostRequests = buttons.CompostRequests
                        CompostQuestionaries = buttons.CompostQuestionaries
                        CompostGuides = buttons.CompostGuides
                        // Tile order follows these checks, not the ids: with softline and compost
                        // true and the other flags false, the grid holds ids 1, 5, 4.
                        if (buttons.softline) {
                            var gridItem = DashBoardGridModel()
                            gridItem.id = 1
                            gridItem.title = getString(R.string.my_fiscal_position)
                            gridItem.icon = R.drawable.ic_dash_my_fiscal_position
                            gridArrayList.add(gridItem)
                            gridItem = DashBoardGridModel()
                            gridItem.id = 5
                            gridItem.title = getString(R.string.richieste_tari)
                            gridItem.icon = R.drawable.ic_richieste
                            gridArrayList.add(gridItem)
                        }
                        if (buttons.myCommunications) {
                            var gridItem = DashBoardGridModel()
                            gridItem.id = 2
                            gridItem.title = getString(R.string.send_a_report)
                            gridItem.icon = R.drawable.ic_dash_send_a_report
                            gridArrayList.add(gridItem)
                            gridItem = DashBoardGridModel()
                            gridItem.title = getString(R.string.report_status)
                            gridItem.id = 3
                            gridItem.icon = R.drawable.ic_dash_report_status
                            gridArrayList.add(gridItem)
                        }
                        if (buttons.compost) {
                            var gridItem = DashBoardGridModel()
                            gridItem.id = 4
                            gridItem.title = getString(R.string.menu_compost)
                            gridItem.icon = R.drawable.menu_compostaggio
                            gridArrayList.add(gridItem)
                        }
                        if (buttons.callService) {
                            var gridItem = DashBoardGridModel()
                            gridItem.id = 6
                            gridItem.title = getString(R.string.call_services)
                            gridItem.icon = R.drawable.menu_call_services
                            gridArrayList.add(gridItem)
                        }
                    }

                // The adapter is attached only after a successful response, so the RecyclerView
                // has none before that.
                viewOfLayout.findViewById<RecyclerView>(R.id.rvServiceList).adapter = dashBoardGridListAdapter
                dashBoardGridListAdapter.swapList(gridArrayList)
            }
        }
    }

    override fun onResume() {
        // Reloaded before super.onResume so that a login finished in LoginActivity takes effect on
        // the next tap of tile 1.
        user = Auth.user(requireContext())
        super.onResume()
    }
}
