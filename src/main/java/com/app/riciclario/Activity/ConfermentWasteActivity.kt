/*
 * Shows a paged list of waste takings for the user's current contract and sends the user to
 * ContractsActiveActivity to pick a contract when none is stored. Pages are fetched through
 * ConfWasteViewModel as the RecyclerView scrolls, driven by PaginationScrollListener reading the
 * shared currentPage, isLoading and isLastPage flags. Each response is appended to one accumulated
 * list that is handed whole to the adapter. When a contract is picked, the stored user is reread
 * and paging restarts from page 0.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.ConfWasteAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.ConfWasteResponse
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.PaginationScrollListener
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ConfWasteViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_conferment_waste.*

import java.util.HashMap

class ConfermentWasteActivity : AppCompatActivity() {
    /**
     * Paging state shared with the scroll listener: currentPage is the last page asked for, and
     * isLoading and isLastPage make the listener hold off on asking for more.
     */
    var currentPage: Int = 0
    var isLoading = false
    var isLastPage = false
    private lateinit var confWasteAdapter: ConfWasteAdapter
    private val confWasteViewModel: ConfWasteViewModel by lazy {
        ViewModelProvider(this).get(ConfWasteViewModel::class.java)
    }
    /**
     * Holds every page loaded so far, in arrival order; swapList always gets this whole list, not
     * only the newest page.
     */
    var takings = ArrayList<com.app.riciclario.RetrofitResModel.takings>()
    var user: UserDataRes?=null

    /// register activity result
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A contract was chosen, so the stored user is reread to get its new contractId, and
            // the list and paging state are reset before reloading page 0.
            user = Auth.user(this)
            takings.clear()
            currentPage = 0
            isLastPage = false
            getConfermentWaste(0)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // The picker reports RESULT_CANCELED on back only when it was opened with code 0, so
            // this screen closes rather than showing a list with no contract. A picker opened with
            // code 1 returns 1, which matches neither branch, so nothing changes.
            onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conferment_waste)

        user = Auth.user(this)
        // For a null user, Kotlin's nullable equals returns false, so the picker is not forced
        // open.
        if (user?.contractId.equals("")){
            // Must be set before launching, because the picker's onBackPressed turns this value
            // into its result code.
            ContractsActiveActivity.code = 0
            val intent = Intent(this, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        ivFile.setOnClickListener {
            ContractsActiveActivity.code = 1
            val intent = Intent(this, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        ivBack.setOnClickListener {
            onBackPressed()
        }

        val linearLayoutManager = LinearLayoutManager(this)
        rvWaste.layoutManager = linearLayoutManager
        confWasteAdapter = ConfWasteAdapter { type ->

        }
        rvWaste.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Stays true until the response observer clears it, which keeps the listener from
                // asking for the same next page twice.
                this@ConfermentWasteActivity.isLoading = true
                currentPage += 1
                Log.e("currentPage", "" + currentPage)
                getConfermentWaste(currentPage)
            }

            override fun isLastPage(): Boolean {
                return this@ConfermentWasteActivity.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@ConfermentWasteActivity.isLoading
            }
        })
        // Runs even when the picker was just opened above, using whatever contractId the stored
        // user holds at that moment.
        getConfermentWaste(0)

        rvWaste.adapter = confWasteAdapter
    }

    private fun getConfermentWaste(page: Int) {
        if (!isConnected(this)) {
            val msg: String = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this, msg)
            isLoading = false
            // Undoes the listener's increment so the next scroll asks for the same page again, for
            // example 3 falls back to 2.
            if (page > 0) currentPage--
            return
        }
        // The first page uses the full-screen progress helper, while later pages only show the
        // inline bar under the list.
        if (page == 0){
            UtilityData.progressShow(this)
            progressBar.visibility = View.GONE
        }else{
            progressBar.visibility = View.VISIBLE
        }
        // All fields are serialized to a single JSON string sent as "toServer". A null user makes
        // each value the literal text "null" through toString.
        val params = ParamsData.InformationData()
        params.AddParam("ws", user?.ws.toString())
        params.AddParam("jwt", user?.jwt.toString())
        params.AddParam("iduser", user?.iduser.toString())
        params.AddParam("state", "0")
        params.AddParam("page", page)
        params.AddParam("contract_id", user?.contractId.toString())
        val json = Gson().toJson(params)
        val map = HashMap<String, String>()
        map["toServer"] = json.toString()
        val result: LiveData<ConfWasteResponse> = confWasteViewModel.getConfWaste(map)

        result.observeForever { response ->
            isLoading = false
            progressBar.visibility = View.GONE
            if (response != null) {
                if (response.success) {
                    val takings = response.data?.takings
                    // An empty page marks the end. If it is page 0 the error text replaces the
                    // list, but on later pages the rows already loaded stay visible.
                    if (takings == null || takings.size == 0) {
                        isLastPage = true
                        confWasteAdapter.swapList(this.takings)
                        if (page == 0) {
                            tvError.visibility = View.VISIBLE
                            rvWaste.visibility = View.GONE
                        } else {
                            tvError.visibility = View.GONE
                            rvWaste.visibility = View.VISIBLE
                        }
                    } else {
                        this.takings.addAll(takings)
                        confWasteAdapter.swapList(this.takings)
                        tvError.visibility = View.GONE
                        rvWaste.visibility = View.VISIBLE
                    }
                } else {
                    // A failed or null response also stops further paging.
                    isLastPage = true
                }
            } else {
                isLastPage = true
            }
        }
    }
}
