/*
 * Shows a grid of home tiles whose set depends on flags returned by a home-pages request, and
 * sends a tile tap to the matching screen. onCreateView inflates the layout once, sets up a grid
 * and a click handler keyed by tile id, then calls getHomepages. That method sends device
 * parameters through HomeViewModel and, on a successful response, fills gridArrayList, reports a
 * height to the hosting DashBoardActivity and attaches the adapter. The tile id links the list
 * builder to the click handler. Tile 1 opens a bottom sheet that leads either to typing a code or,
 * after the camera permission is granted, to scanning.
 */
package com.app.riciclario.Fragment

import android.Manifest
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
import com.app.riciclario.Activity.AvailableCollectionsActivity
import com.app.riciclario.Activity.BarCodeDetailsActivity
import com.app.riciclario.Activity.BarCodeScanActivity
import com.app.riciclario.Activity.CalendarActivity
import com.app.riciclario.Activity.CollectionCentersActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.DictionaryActivity
import com.app.riciclario.Activity.InfoFromActivity
import com.app.riciclario.Activity.ParkingListActivity
import com.app.riciclario.Activity.PointsMapActivity
import com.app.riciclario.Activity.ReminderAndNewsActivity
import com.app.riciclario.Activity.ReuseWallActivity
import com.app.riciclario.Activity.StreetMechanicalActivity
import com.app.riciclario.Activity.TechnicalAssistanceActivity
import com.app.riciclario.Activity.UsefulDocumentsActivity
import com.app.riciclario.Activity.WebViewActivity
import com.app.riciclario.Adapter.DashBoardGridListAdapter
import com.app.riciclario.BottomSheet.EnterCodeNumberActionSheetFragment
import com.app.riciclario.BottomSheet.ScanCodeActionSheetFragment
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.Models.DashBoardGridModel
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.HomeViewModel
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX

/**
 * The host activity must be a DashBoardActivity, because the response handler casts activity to it
 * and the cast throws otherwise.
 */
class ConsultFragment : Fragment() {

    private lateinit var dashBoardGridListAdapter: DashBoardGridListAdapter
    lateinit var viewOfLayout: View
    /**
     * Tiles are only ever appended here, in the order the response flags are checked, and this
     * file never clears the list.
     */
    var gridArrayList = ArrayList<DashBoardGridModel>()
    /**
     * Passed to GridLayoutManager as its span count, so for a vertical grid it sets the number of
     * columns. It is also the divisor in the height calculation.
     */
    val rowCount=3
    /**
     * Created lazily, so the ViewModel is only fetched when getHomepages first runs; scoping it to
     * this fragment keeps it across configuration changes.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // When the view was already built, the cached view is returned at once, so the grid setup
        // and the home-pages request run only on the first call.
        if (::viewOfLayout.isInitialized) return viewOfLayout

        viewOfLayout = inflater.inflate(R.layout.fragment_consult, container, false)

        viewOfLayout.findViewById<RecyclerView>(R.id.rvConsultList).layoutManager = GridLayoutManager(requireContext(), rowCount)

        // The branches must match the ids assigned in getHomepages. A tile with an id outside 1 to
        // 14 does nothing when tapped.
        dashBoardGridListAdapter = DashBoardGridListAdapter { dashBoardGridModel ->
            if (dashBoardGridModel.id == 1) {
                openScanBottomSheet()
            } else if (dashBoardGridModel.id == 2) {
                // The companion list is replaced with a fresh empty list before the launch, so the
                // activity does not see entries left over from an earlier visit.
                AvailableCollectionsActivity.Companion.garbageTypeList = ArrayList()
                startActivity(
                    Intent(
                        requireContext(),
                        AvailableCollectionsActivity::class.java
                    )
                )
            } else if (dashBoardGridModel.id == 3) {
                startActivity(Intent(requireContext(), CalendarActivity::class.java))
            } else if (dashBoardGridModel.id == 4) {
                startActivity(Intent(requireContext(), DictionaryActivity::class.java))
            } else if (dashBoardGridModel.id == 5) {
                startActivity(Intent(requireContext(), ReuseWallActivity::class.java))
            } else if (dashBoardGridModel.id == 6) {
                startActivity(Intent(requireContext(), ReminderAndNewsActivity::class.java))
            } else if (dashBoardGridModel.id == 7) {
                startActivity(Intent(requireContext(), ParkingListActivity::class.java))
            } else if (dashBoardGridModel.id == 8) {
                startActivity(Intent(requireContext(), CollectionCentersActivity::class.java))
            } else if (dashBoardGridModel.id == 9) {
                startActivity(Intent(requireContext(), UsefulDocumentsActivity::class.java))
            } else if (dashBoardGridModel.id == 10) {
                startActivity(Intent(requireContext(), InfoFromActivity::class.java))
            } else if (dashBoardGridModel.id == 11) {
                // These companion fields are set before startActivity because the screen gets its
                // title and an empty garbage id through them rather than through intent extras.
                TechnicalAssistanceActivity.titleStr =getString(R.string.technical_assistance)
                TechnicalAssistanceActivity.GarbageId=""
                startActivity(Intent(requireContext(), TechnicalAssistanceActivity::class.java))
            } else if (dashBoardGridModel.id == 12) {
                startActivity(Intent(requireContext(), PointsMapActivity::class.java))
            } else if (dashBoardGridModel.id == 13) {
                startActivity(Intent(requireContext(), StreetMechanicalActivity::class.java))
            } else if (dashBoardGridModel.id == 14) {
                val data = ParamsData.InformationData()
                val intent= Intent(requireContext(), WebViewActivity::class.java)
                // The deviceId comes from a freshly created InformationData and is appended as the
                // id query value. The full address travels under the "url" extra.
                intent.putExtra("url",Config.ECO_ADVICES_URL + "EcoadvicesApp?id="+data.GetParam("deviceId"))
                startActivity(intent)
            }

        }
        getHomepages()
        return viewOfLayout
    }


    /**
     * Builds the request, observes the result and turns the response's button flags into tiles. It
     * also sets the adapter, so the grid has no adapter until a success arrives.
     */
    private fun getHomepages() {
        // With no connection it shows a toast and returns. No request is made and the grid stays
        // empty.
        if (!isConnected(requireContext())) {
            UtilityData.toast(requireContext(), resources.getString(R.string.error_no_internet))
            return
        }


        val data = ParamsData.InformationData()

        // The build number is a fixed value added to the device parameters. The whole parameter
        // object is then serialized with Gson.
        data.AddParam("androidBuildVersion", 162)
        val json = Gson().toJson(data)
        Log.e("json", "" + json)
        val input: MutableMap<String, String> = HashMap()

        // The entire JSON document goes to the ViewModel as one string field under the "toServer"
        // key.
        input["toServer"] = json.toString()
        // The fragment itself is the lifecycle owner here, not its view, so the observer stays
        // registered until the fragment is destroyed.
        homeViewModel.homePages(json = input).observe(this) { response ->
            if (response != null) {
                // A null or unsuccessful response is ignored silently: no message is shown and no
                // tiles are added.
                if (response.success) {

                    response.data?.let {
                        // When data or buttons is null, every tile step is skipped. The height
                        // step below then sees whatever the list already holds, which is zero
                        // tiles on a first response.
                        it.buttons?.let{ it ->
                            if(it.barCodeScanner) {
                                val model = DashBoardGridModel()
                                model.id = 1
                                model.title = getString(R.string.scan_code)
                                model.icon = R.drawable.ic_dash_code

                                gridArrayList.add(model)
                            }



                            val model1 = DashBoardGridModel()
                            model1.id = 2
                            model1.title = getString(R.string.available_collections)
                            model1.icon = R.drawable.ic_dash_available_collections

                            // Available collections is the only tile added without a flag, so a
                            // response with buttons present always yields at least this tile.
                            gridArrayList.add(model1)


                            if(it.calendar) {
                                val model2 = DashBoardGridModel()
                                model2.id = 3
                                model2.title = getString(R.string.calendar)
                                model2.icon = R.drawable.ic_dash_calendar

                                gridArrayList.add(model2)
                            }

                            if(it.dictionary) {
                                val model3 = DashBoardGridModel()
                                model3.id = 4
                                model3.title = getString(R.string.dictionary)
                                model3.icon = R.drawable.ic_dash_dictionary

                                gridArrayList.add(model3)
                            }

                            if(it.wall) {
                                val model4 = DashBoardGridModel()
                                model4.id = 5
                                model4.title = getString(R.string.reuse_wall)
                                model4.icon = R.drawable.ic_dash_reuse_wall

                                gridArrayList.add(model4)
                            }

                            // Flags whose blocks are empty, like this one, never produce a tile,
                            // whatever their value.
                            if(it.softline){ }

                            if(it.junker){ }



                            if(it.notifications) {
                                val model6 = DashBoardGridModel()
                                model6.id = 6
                                model6.title = getString(R.string.reminder_news)
                                model6.icon = R.drawable.ic_dash_reminder_news

                                gridArrayList.add(model6)
                            }

                            if(it.garbageCenter) {
                                val model8 = DashBoardGridModel()
                                model8.id = 8
                                model8.title = getString(R.string.collection_centers)
                                model8.icon = R.drawable.ic_dash_collection_centers

                                gridArrayList.add(model8)
                            }

                            if(it.documents) {
                                val model9 = DashBoardGridModel()
                                model9.id = 9
                                model9.title = getString(R.string.useful_documents)
                                model9.icon = R.drawable.ic_dash_useful_documents

                                gridArrayList.add(model9)
                            }


                            if(it.conditions) {
                                val model10 = DashBoardGridModel()
                                model10.id = 10
                                model10.title = getString(R.string.information_from)
                                model10.icon = R.drawable.ic_dash_information_from

                                gridArrayList.add(model10)
                            }

                            if(it.useMode) {
                                val model11 = DashBoardGridModel()
                                model11.id = 11
                                model11.title = getString(R.string.technical_assistance)
                                model11.icon = R.drawable.ic_dash_technical_assistance

                                gridArrayList.add(model11)
                            }

                            if(it.games){}
                            if(it.warnings){}
                            if(it.callService){}
                            if(it.myCommunications){}

                            if(it.poisMap) {
                                val model12 = DashBoardGridModel()
                                model12.id = 12
                                model12.title = getString(R.string.points_of_interest)
                                model12.icon = R.drawable.ic_dash_points

                                gridArrayList.add(model12)
                            }

                            if(it.bookingGarbages){}

                            if(it.sweepingService) {
                                val model13 = DashBoardGridModel()
                                model13.id = 13
                                model13.title = getString(R.string.ui_btn_sweeping)
                                model13.icon = R.drawable.ic_dash_sweeping

                                gridArrayList.add(model13)
                            }

                            // Parking has id 7 but is added after sweeping (13). Grid order
                            // follows the order of these checks, not the ids.
                            if(it.infoCarParking) {
                                val model7 = DashBoardGridModel()
                                model7.id = 7
                                model7.title = getString(R.string.parking_info)
                                model7.icon = R.drawable.ic_dash_parking_info

                                gridArrayList.add(model7)
                            }

                            if(it.achivedResults){}

                            if(it.bulky){}
                            if(it.pruning){}
                            if(it.extraordinary){}

                            if(it.CompostRequests){}
                            if(it.CompostQuestionaries){}
                            if(it.ecoadvices)
                            {
                                val model14 = DashBoardGridModel()
                                model14.id = 14
                                // This title is a literal string, not a string resource, so it is
                                // not translated.
                                model14.title = "Eco Consigli"
                                model14.icon = R.drawable.ic_ecoadvices

                                gridArrayList.add(model14)
                            }

                        }

                    }

                    // Tell the dashboard how tall the grid is: full rows, plus an extra one when the last row is partial
                    val isIndexList=gridArrayList.size % rowCount
                    Log.e("isIndexList", ""+isIndexList)
                    // Worked example with 7 tiles: 7 % 3 is 1, so the value is 7 / 3 * 160 + 167 =
                    // 2 * 160 + 167 = 487. With 6 tiles the remainder is 0 and the value is 320.
                    // With an empty list it is 0.
                    if(isIndexList==0){
                        (activity as DashBoardActivity).updateListener(gridArrayList.size/ rowCount*160)
                    } else {
                        (activity as DashBoardActivity).updateListener((gridArrayList.size/ rowCount*160 ) + 167)
                    }



                    // The adapter is attached here rather than in onCreateView, so the click
                    // handler only works once tiles exist.
                    viewOfLayout.findViewById<RecyclerView>(R.id.rvConsultList).adapter =
                        dashBoardGridListAdapter
                    // The adapter receives the same list instance that this fragment keeps
                    // appending to.
                    dashBoardGridListAdapter.swapList(gridArrayList)



                }
            }


        }
    }




    /**
     * The sheet gives two paths. Typing a code opens the code-entry sheet; scanning goes through
     * the camera permission request before the scanner opens.
     */
    private fun openScanBottomSheet() {
        val bottomSheet = ScanCodeActionSheetFragment.newInstance(
            onTypeTap = {
                openEnterCodeBottomSheet()
            },
            onScanTap = {
                CameraPermission()
            }

        )
        // The sheet is shown on the child fragment manager, so it is tied to this fragment's
        // lifecycle. The tag is empty.
        bottomSheet.show(childFragmentManager, "")
    }

    private fun openEnterCodeBottomSheet() {
        val bottomSheet = EnterCodeNumberActionSheetFragment.newInstance(
            onEnterCodeClick = {
                BarCodeDetailsActivity.code = it
                startActivity(Intent(requireContext(), BarCodeDetailsActivity::class.java))
            }

        )
        bottomSheet.show(childFragmentManager, "")
    }


    /**
     * PermissionX shows a reason dialog for a denial that can be retried, and a dialog pointing to
     * settings for a permanent denial. The scanner starts only when every requested permission is
     * granted. On denial nothing further happens.
     */
    private fun CameraPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                scope.showRequestReasonDialog(deniedList, getString(R.string.permission_continue), getString(R.string.allow), getString(R.string.deny))
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.permission_settings), getString(R.string.allow))
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    startActivity(Intent(requireContext(), BarCodeScanActivity::class.java))
                }
            }
    }

}
