/*
 * Lists reminders and news in two tabs, fetching pages from a server through a view model and
 * appending each page to one shared list that the adapter shows. Choosing a tab, running a search
 * or closing the search bar resets the page to 0 and clears the list before requesting. While
 * scrolling, the listener asks for the next page only when no load is running and the last page
 * has not been reached. currentPage, isLoading, isLastPage and tabSelect are shared between the
 * listeners and getNotification. Tapping an item stores its title and id in static fields of a
 * detail screen, then opens that screen.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.ReminderNewsAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.NotificationsList
import com.app.riciclario.Utility.PaginationScrollListener
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Utility.hideKeyboard
import com.app.riciclario.Viewmodel.ReminderViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.util.HashMap

class ReminderAndNewsActivity : AppCompatActivity() {
    /**
     * Because the view model is lazy, it is created on first use, after the activity already
     * exists.
     */
    private val reminderViewModel: ReminderViewModel by lazy { ViewModelProvider(this).get(ReminderViewModel::class.java) }
    private lateinit var reminderNewsAdapter: ReminderNewsAdapter
    /**
     * Zero-based page index sent as "pagecount". The scroll listener increments it before each
     * request, and getNotification decrements it again when the device is offline.
     */
    var currentPage = 0
    /**
     * Set to true when a response has no items, and cleared only when a page-0 request starts.
     */
    var isLastPage = false
    /**
     * Set to true by the scroll listener before a request and cleared when the response arrives or
     * the offline check fails, so at most one next-page load runs at a time.
     */
    var isLoading = false
    /**
     * The reminder tab is added first and the news tab second, so 0 means reminders and 1 means
     * news. Next-page loads use this value.
     */
    var tabSelect = 0
    val notificationsList: ArrayList<NotificationsList> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder_and_news)

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.reminder_news)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rlSearch).visibility =
                if (findViewById<RelativeLayout>(R.id.rlSearch).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        findViewById<TabLayout>(R.id.tab).addTab(
            findViewById<TabLayout>(R.id.tab).newTab().setText(getString(R.string.remider)))
        findViewById<TabLayout>(R.id.tab).addTab(
            findViewById<TabLayout>(R.id.tab).newTab().setText(getString(R.string.news)))
        findViewById<TabLayout>(R.id.tab).tabGravity = TabLayout.GRAVITY_FILL
        findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Selecting a tab clears the search text, so the new tab loads page 0 without a filter
            // and without a progress dialog.
            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewById<EditText>(R.id.etSearch).setText("")
                findViewById<EditText>(R.id.etSearch).hint = getString(R.string.search)
                currentPage = 0
                notificationsList.clear()
                tabSelect = tab.position
                getNotification(tab.position, false, false, currentPage)
                Log.e("position", "" + tab.position)

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvNoti).layoutManager = layoutManager
        // The adapter callback's isNews flag picks the target screen. Title and id are passed
        // through that activity's static fields, so they must be set before startActivity.
        reminderNewsAdapter =
            ReminderNewsAdapter({ notification: NotificationsList, isNews: Boolean ->
                if (isNews) {
                    TechnicalAssistanceActivity.titleStr = notification.title
                    TechnicalAssistanceActivity.GarbageId = notification.idContent
                    startActivity(Intent(this, TechnicalAssistanceActivity::class.java))

                } else {
                    AvailableDetailsActivity.titleStr = notification.title
                    AvailableDetailsActivity.garbageId = notification.idContent
                    startActivity(Intent(this, AvailableDetailsActivity::class.java))

                }

            })
        findViewById<RecyclerView>(R.id.rvNoti).addOnScrollListener(object :
            PaginationScrollListener(layoutManager) {
            // For example, if page 2 is showing, page 3 is requested for tabSelect. Because
            // isSearch is true, the current search text is also sent; it is an empty string when
            // no search is active.
            override fun loadMoreItems() {
                isLoading = true
                currentPage++
                Log.e("currentPage", "" + currentPage)
                getNotification(tabSelect, false, true, currentPage)

            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

        })
        findViewById<RecyclerView>(R.id.rvNoti).adapter = reminderNewsAdapter
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(TextView.OnEditorActionListener { view, action, event ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                // Queries shorter than five characters, such as "abcd", only show an error toast.
                // The keyboard is hidden in both cases.
                if (findViewById<EditText>(R.id.etSearch).text.length >= 5) {
                    currentPage = 0
                    notificationsList.clear()
                    // Passing true for isLoad shows a progress dialog for a fresh search.
                    getNotification(findViewById<TabLayout>(R.id.tab).selectedTabPosition, true, true, currentPage)
                } else {
                    UtilityData.toast(this, getString(R.string.error_search_minchars))
                }
                view.hideKeyboard()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        // Closing the search clears the query and reloads page 0 of the current tab without a
        // filter.
        findViewById<ImageView>(R.id.ImgClose).setOnClickListener {
            findViewById<EditText>(R.id.etSearch).setText("")
            findViewById<EditText>(R.id.etSearch).hint = getString(R.string.search)
            findViewById<RelativeLayout>(R.id.rlSearch).visibility = View.GONE
            it.hideKeyboard()
            notificationsList.clear()
            currentPage = 0
            getNotification(findViewById<TabLayout>(R.id.tab).selectedTabPosition, false, false, 0)

        }

        // The first load uses the reminder tab with a progress dialog, which matches tabSelect's
        // starting value.
        getNotification(0, true, false, currentPage)
    }

    /**
     * The currentPage parameter hides the field of the same name, which is why the offline branch
     * writes this.currentPage.
     */
    fun getNotification(type: Int, isLoad: Boolean, isSearch: Boolean, currentPage: Int) {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            isLoading = false
            // Rolling the page back lets the next scroll retry the same page, for example going
            // from 3 back to 2 so that page 3 is requested again.
            if (currentPage > 0) this.currentPage--
            return
        }
        if (isLoad) {
            UtilityData.progressShow(this)
        }
        // Starting again from page 0, after a tab change or a search, allows paging again after an
        // earlier response ended the list.
        if (currentPage == 0) isLastPage = false
        val inputs = ParamsData.InformationData()
        inputs.AddParam("type", type)
        inputs.AddParam("pagecount", currentPage)
        if (isSearch) {
            inputs.AddParam("searchQuery", findViewById<EditText>(R.id.etSearch).text.toString())
        }
        // The parameters are serialised to JSON and sent as one string under the key "toServer".
        val json = Gson().toJson(inputs)
        Log.e("json", "" + json)
        val params = HashMap<String, String>()
        params["toServer"] = json
        val response = reminderViewModel.getNotification(params)
        // Each call observes a new LiveData returned by the view model. isLoading is cleared for
        // any response, including null or unsuccessful ones.
        response.observe(this) {
            isLoading = false
            if (it != null) {
                if (it.success) {
                    val isEmpty = it.data?.notificationsList?.isEmpty()
                    // A missing or empty list means there is nothing more to load
                    if (isEmpty != false) {
                        // A non-zero type puts the adapter in news mode. An empty first page still
                        // swaps in the cleared list, so the screen shows no items instead of the
                        // previous tab's items.
                        reminderNewsAdapter.swapList(notificationsList, type != 0)
                        isLastPage = true
                    } else {
                        // New items are appended to the existing pages and the whole list is
                        // handed to the adapter again.
                        it.data?.notificationsList?.let { it1 -> notificationsList.addAll(it1) }
                        reminderNewsAdapter.swapList(notificationsList, type != 0)
                    }
                }
            }
        }
    }
}
