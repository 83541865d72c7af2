/*
 * Shows the user's reports as a paged list. Page 0 loads in onCreate, and further pages load as
 * the user scrolls. The PaginationScrollListener reads isLoading and isLastPage and calls
 * loadMoreItems, which advances currentPage and calls getMyCommunications. Each response appends
 * its items to communicationsList and hands the whole list to the adapter. Tapping a row stores
 * its id in ReportDetailsActivity.id before starting that screen.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.ReportStatusAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.CommunicationsList
import com.app.riciclario.Utility.PaginationScrollListener
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReportViewModel
import com.google.gson.Gson
import java.util.HashMap

class ReportStatusActivity : AppCompatActivity() {

    /**
     * Resolved on first use, which happens inside getMyCommunications once onCreate has set up the
     * views.
     */
    private val reportViewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }
    /**
     * Collects the items from every page loaded so far; swapList is always given this same growing
     * list.
     */
    var communicationsList = arrayListOf<CommunicationsList>()
    private lateinit var reportStatusAdapter: ReportStatusAdapter

    /**
     * These three fields are shared by the scroll listener and the response callback, which
     * together decide when another page may be requested.
     */
    var isLoading = false
    var isLastPage = false
    var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_status)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.report_status)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        val layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rvReportStatus).layoutManager = layoutManager
        reportStatusAdapter = ReportStatusAdapter { communication: CommunicationsList ->
            Log.e("IdCommunication", "" + communication.idCommunication)
            // The id reaches the details screen through this field rather than through Intent
            // extras, so it must be set before startActivity.
            ReportDetailsActivity.id = communication.idCommunication.toString()
            startActivity(Intent(this@ReportStatusActivity, ReportDetailsActivity::class.java))
        }

        findViewById<RecyclerView>(R.id.rvReportStatus).addOnScrollListener(object : PaginationScrollListener(layoutManager) {

            override fun loadMoreItems() {
                // Set before the request goes out, so further scroll events during the load do not
                // request the same page twice.
                isLoading = true
                currentPage++
                Log.e("currentPage", "" + currentPage)
                getMyCommunications(currentPage)
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        getMyCommunications(0)
        findViewById<RecyclerView>(R.id.rvReportStatus).adapter = reportStatusAdapter
    }

    fun getMyCommunications(page: Int) {
        if (!isConnected(this)) {
            UtilityData.toast(this@ReportStatusActivity, resources.getString(R.string.error_no_internet))
            isLoading = false
            // Undoes the increment from loadMoreItems so the next scroll retries the same page.
            // For example, currentPage goes from 2 to 3, the device is offline, and it returns to
            // 2.
            if (page > 0) currentPage--
            return
        } else {
            // The first page shows the full-screen progress dialog, while later pages use the
            // inline progress bar.
            if (page == 0) {
                UtilityData.progressShow(this)
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            } else
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }

        val obj = ParamsData.InformationData()
        // The page number is serialised with Gson and sent as the single "toServer" map value.
        obj.AddParam(
            "page",
            page
        )
        val json = Gson().toJson(obj)
        Log.e("json", "" + json);
        val map = HashMap<String, String>()
        map["toServer"] = json.toString()
        // Each call registers a new observer. Whatever the outcome, the callback clears isLoading
        // and hides the inline bar.
        reportViewModel.getMyCommunications(map).observeForever { response ->
            isLoading = false
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

            if (response != null) {
                if (response.success) {
                    // No (more) items: stop paging and show the error text if nothing was loaded at all
                    if (response.data == null || response.data.communicationsList == null || response.data.communicationsList.size == 0) {
                        // An empty page ends paging. On page 0 the error text replaces the list;
                        // on later pages the rows already loaded stay visible.
                        isLastPage = true
                        reportStatusAdapter.swapList(communicationsList)
                        if (page == 0) {
                            findViewById<TextView>(R.id.tvError).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.rvReportStatus).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tvError).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.rvReportStatus).visibility = View.VISIBLE
                        }
                    } else {
                        // Appends rather than replaces. For example, two pages of 10 items each
                        // leave 20 rows.
                        communicationsList.addAll(response.data.communicationsList)
                        reportStatusAdapter.swapList(communicationsList)
                    }
                } else isLastPage = true
            } else {
                // A null response, like a false success flag, also stops paging, so no further
                // loads are attempted after it.
                isLastPage = true
            }
        }
    }


}
