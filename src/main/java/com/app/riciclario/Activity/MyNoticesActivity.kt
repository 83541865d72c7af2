/*
 * Shows a paged list of notices fetched from the server through ReuseWallViewModel, and lets the
 * user act on each one. onCreate wires the RecyclerView's PaginationScrollListener to advance
 * currentPage and call getNoticsList, which posts a Gson-encoded "toServer" request and appends
 * the returned items to myWallList before handing it to the adapter. Tapping an item opens an
 * action sheet whose choices lead to confirmation dialogs, then to setBulky or setCash. A
 * successful action resets the paging state and reloads from page 0. The scroll listener and the
 * response callbacks share isLoading, isLastPage and currentPage.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.MyNoticesAdapter
import com.app.riciclario.BottomSheet.NoticesTypeActionSheetFragment
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.myWallList
import com.app.riciclario.Utility.PaginationScrollListener
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReuseWallViewModel
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_my_notices.*

import java.util.ArrayList
import java.util.HashMap

class MyNoticesActivity : AppCompatActivity() {

    /**
     * Lazy, so the provider is only asked on first use, once the activity exists.
     */
    private val reuseWallViewModel by lazy {
        ViewModelProvider(this)[ReuseWallViewModel::class.java]
    }

    private lateinit var myNoticesAdapter: MyNoticesAdapter


    /**
     * isLoading and isLastPage are read by the scroll listener to decide whether it may request
     * another page. currentPage is the last page requested, starting at 0.
     */
    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    var currentPage = 0

    /**
     * Accumulates every page received and is cleared only when page 0 succeeds, so swapList always
     * gets the whole list loaded so far.
     */
    val myWallList = ArrayList<myWallList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_notices)

        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.my_notices)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        val linearLayoutManager = LinearLayoutManager(this)
        rvNotices.layoutManager = linearLayoutManager

        myNoticesAdapter = MyNoticesAdapter {
            openMoreBottomSheet(it)
        }

        rvNotices.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Set before the request so further scrolling does not start a second load while
                // this one is pending. It is cleared in the response callback or in the offline
                // branch of getNoticsList.
                this@MyNoticesActivity.isLoading = true
                this@MyNoticesActivity.currentPage += 1
                getNoticsList(this@MyNoticesActivity.currentPage)
            }

            override fun isLastPage(): Boolean {
                return this@MyNoticesActivity.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@MyNoticesActivity.isLoading
            }
        })

        getNoticsList(0)

        rvNotices.adapter = myNoticesAdapter
    }


    private fun openMoreBottomSheet(wallList: myWallList) {

        val sheet = NoticesTypeActionSheetFragment.newInstance(
            wallList.title.toString(),
            { dialogRemove(wallList) },
            { dialogPickedUp(wallList) },
            {
                // The id goes to BookReuseActivity through a shared field on that class rather
                // than an Intent extra, so it must be set before startActivity.
                BookReuseActivity.id = wallList.id
                startActivity(
                    Intent(
                        this,
                        BookReuseActivity::class.java
                    )
                )
            }
        )
        sheet.show(supportFragmentManager, "")
    }


    private fun dialogRemove(wallList: myWallList) {
        IOSDialog.Builder(this)
            .title(getString(R.string.wall_opt_to_bulky))
            .message(getString(R.string.wall_opt_to_bulky_message))
            .cancelable(true)
            .positiveButtonText(getString(R.string.yes_confirm))
            .negativeButtonText(getString(R.string.cancel))
            .positiveClickListener { dialog ->
                dialog.dismiss()
                // The bulky request is sent only after the user confirms.
                setBulky(wallList)
            }
            .negativeClickListener { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun dialogPickedUp(wallList: myWallList) {
        IOSDialog.Builder(this)
            .title(getString(R.string.flag_as_picked_up))
            .message(getString(R.string.wall_opt_cash_message))
            .cancelable(true)
            .positiveButtonText(getString(R.string.yes_confirm))
            .negativeButtonText(getString(R.string.cancel))
            .positiveClickListener { dialog ->
                dialog.dismiss()
                setCash(wallList)
            }
            .negativeClickListener { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Called only from setCash, when its response is null or not successful.
     */
    private fun dialogError() {
        IOSDialog.Builder(this)
            .title(getString(R.string.error_msg))
            .message(getString(R.string.server_error))
            .cancelable(true)
            .positiveButtonText(getString(R.string.Close))
            .positiveClickListener { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * When offline, the page counter is rolled back so the next scroll retries the same page. For
     * example, if loading page 3 fails, currentPage drops back to 2, and the next loadMoreItems
     * raises it to 3 again.
     */
    fun getNoticsList(page: Int) {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            isLoading = false
            if (page > 0) currentPage--
            return
        }

        // The blocking progress indicator is shown only for the first page; later pages load while
        // the list stays usable.
        if (page == 0) {
            UtilityData.progressShow(this)
        }

        val data = ParamsData.InformationData()

        val innerObject: MutableMap<String, Any> = HashMap()
        // Each request asks for 20 items, with page and limit sent as strings.
        innerObject["page"] = page.toString()
        innerObject["limit"] = "20"

        val map: MutableMap<String, Any> = HashMap()
        map["lang"] = data.GetParam("lang").toString()
        map["idUser"] = data.GetParam("deviceId").toString()
        map["authKey"] = data.GetParam("authKey").toString()
        map["data"] = innerObject

        val mJson = Gson()
        val q: MutableMap<String, String> = HashMap()
        // The whole envelope, including the nested data map, is serialized to a single JSON string
        // under the one "toServer" key.
        q["toServer"] = mJson.toJson(map)

        reuseWallViewModel.getMyNotices(q).observeForever {
            // Cleared on any response, even a failed one, so scrolling can trigger another
            // attempt.
            isLoading = false
            if (it != null) {
                if (it.success == 1) {
                    // A page-0 load replaces the list rather than appending, which is what makes
                    // the reloads after setBulky and setCash show fresh data.
                    if (page == 0) myWallList.clear()
                    if (it.myWallList != null && it.myWallList.size != 0) {
                        myWallList.addAll(it.myWallList)
                        myNoticesAdapter.swapList(myWallList)
                    } else {
                        // An empty first page means there are no notices, so the error text
                        // replaces the list. An empty later page only marks the end, so the list
                        // stays visible.
                        if (page == 0) {
                            tvError.visibility = View.VISIBLE
                            rvNotices.visibility = View.GONE
                        }else{
                            tvError.visibility = View.GONE
                            rvNotices.visibility = View.VISIBLE
                        }
                        myNoticesAdapter.swapList(myWallList)
                        // The end of the data is detected only by an empty page. A non-empty page,
                        // even one shorter than 20 items, leaves isLastPage false.
                        isLastPage = true
                    }
                }
            }
        }
    }

    /**
     * Sends only the notice id in the data map. On success it reloads the list from the start; a
     * failed or null response is ignored without any message.
     */
    private fun setBulky(wallList: myWallList) {

        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        val data = ParamsData.InformationData()

        val innerObject: MutableMap<String, Any> = HashMap()
        innerObject["id"] = wallList.id.toString()

        val map: MutableMap<String, Any> = HashMap()
        map["lang"] = data.GetParam("lang").toString()
        map["idUser"] = data.GetParam("deviceId").toString()
        map["authKey"] = data.GetParam("authKey").toString()
        map["data"] = innerObject

        val mJson = Gson()
        val q: MutableMap<String, String> = HashMap()
        q["toServer"] = mJson.toJson(map)

        reuseWallViewModel.setBulky(q).observeForever {
            if (it != null) {
                if (it.success == 1) {
                    // getNoticsList(0) does not reset these fields itself, so they are reset here.
                    // Otherwise a previous isLastPage = true would block further paging after the
                    // reload.
                    currentPage = 0
                    isLastPage = false
                    getNoticsList(0)
                }
            }
        }
    }

    private fun setCash(wallList: myWallList) {

        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        val data = ParamsData.InformationData()

        val innerObject: MutableMap<String, Any> = HashMap()
        innerObject["id"] = wallList.id.toString()

        val map: MutableMap<String, Any> = HashMap()
        map["lang"] = data.GetParam("lang").toString()
        map["idUser"] = data.GetParam("deviceId").toString()
        map["authKey"] = data.GetParam("authKey").toString()
        map["data"] = innerObject

        val mJson = Gson()
        val q: MutableMap<String, String> = HashMap()
        q["toServer"] = mJson.toJson(map)

        // Unlike setBulky, any null or unsuccessful response here shows the error dialog.
        reuseWallViewModel.setCash(q).observeForever {
            if (it != null && it.success == 1) {
                currentPage = 0
                isLastPage = false
                getNoticsList(0)
            } else {
                dialogError()
            }
        }
    }

}
