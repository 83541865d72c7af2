/*
 * Shows a paginated wall of reuse listings, filtered by category and distance, with a live text
 * filter over the items already loaded. Category and listing requests go through
 * ReuseWallViewModel, and their LiveData results are observed on this activity's lifecycle. Each
 * page of listings is appended to wallList, and the whole list is handed to the adapter. The
 * fields isLoading, isLastPage and currentPage are shared by the scroll listener, the request
 * method and the two filter sheets. A filter change resets them and clears wallList before page 0
 * is requested again.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.ReuseWallAdapter
import com.app.riciclario.BottomSheet.CategoriesActionSheetFragment
import com.app.riciclario.BottomSheet.MoreActionSheetFragment
import com.app.riciclario.BottomSheet.SeekBarActionSheetFragment
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.FormDataList
import com.app.riciclario.RetrofitResModel.WallList
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.PaginationScrollListener
import com.app.riciclario.Utility.hideKeyboard
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReuseWallViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_reuse_wall.*

class ReuseWallActivity : AppCompatActivity() {

    private lateinit var reuseWallAdapter: ReuseWallAdapter
    var user : UserDataRes? = null
    // Created on first use, so the ViewModel is only looked up once onCreate starts making
    // requests.
    private val reuseWallViewModel: ReuseWallViewModel by lazy {
        ViewModelProvider(this).get(ReuseWallViewModel::class.java)
    }
    var isLoading = false
    var isLastPage = false
    private var currentPage = 0
    // Starts with a local "all categories" entry with id "0", added in onCreate; server categories
    // are appended after it by getCategories.
    var formDataList : ArrayList<FormDataList> = ArrayList()
    // The default "0" matches the id of the seeded "all categories" entry.
    var selectId: String = "0"
    var selectKM: Int = 1_000_000
    val wallList : ArrayList<WallList> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reuse_wall)

        user = Auth.user(this)

        ivBack.setOnClickListener {
            onBackPressed()
        }

        ivMore.setOnClickListener {
            openMoreBottomSheet()
        }

        val linearLayoutManager = LinearLayoutManager(this)
        rvWall.layoutManager  = linearLayoutManager

        // The tapped item's id goes to the next screen through BookReuseActivity.id rather than an
        // Intent extra, and it is set before startActivity.
        reuseWallAdapter = ReuseWallAdapter {
            BookReuseActivity.id = it.id
            startActivity(Intent(this, BookReuseActivity::class.java) )
        }

        rvWall.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            // The loading flag is raised and the page advanced before the request, so further
            // scroll events do nothing until the response or the offline path clears isLoading.
            override fun loadMoreItems() {
                this@ReuseWallActivity.isLoading = true
                this@ReuseWallActivity.currentPage += 1
                getSelectList(selectId, this@ReuseWallActivity.currentPage)
            }

            // Becomes true once a page comes back empty, and stays true until a category or
            // distance change resets it.
            override fun isLastPage(): Boolean {
                return this@ReuseWallActivity.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@ReuseWallActivity.isLoading
            }
        })

        etSearchWall.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideKeyboard()
                return@OnEditorActionListener true
            }
            false
        })

        etSearchWall.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Filters only the listings already held by the adapter; no server request is made
                // for the search text.
                reuseWallAdapter.filter.filter(p0)
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        ImgClose.setOnClickListener() {
            etSearchWall.setText("")
            etSearchWall.hint = getString(R.string.search)
            reuseWallAdapter.filter.filter("")
            it.hideKeyboard()
        }

        val data = FormDataList()
        data.id = "0"
        data.answer = getString(R.string.all_categories)
        formDataList.add(data)

        // Both calls are asynchronous, so the adapter attached below is filled later, when the
        // select result arrives.
        getCategories()
        getSelectList(selectId,currentPage)

        rvWall.adapter = reuseWallAdapter

    }

    private fun getCategories() {
        if (isConnected(this)) {} else {
            val msg = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this,msg)
            return
        }

        val informationData = ParamsData.InformationData()
        // The request body is empty here; only the common envelope fields are sent.
        val data: MutableMap<String, Any> = HashMap()
        val toServer: MutableMap<String, Any> = HashMap()
        toServer["lang"] = informationData.GetParam("lang").toString()
        toServer["idUser"] = informationData.GetParam("deviceId").toString()
        toServer["authKey"] = informationData.GetParam("authKey").toString()
        toServer["data"] = data
        val gson = Gson()
        val hashMap = HashMap<String, String>()
        // The whole envelope is serialized to JSON and sent as a single "toServer" field.
        hashMap["toServer"] = gson.toJson(toServer)
        reuseWallViewModel.categories(hashMap).observe(this) { it ->
            if (it != null && it.success == 1) {
                // Only a success value of 1 adds anything; on any other result the sheet offers
                // only "all categories".
                formDataList.addAll(it.formDataList)
            }
        }
    }

    private fun getSelectList(idCategory : String,currentPage : Int) {
        if (isConnected(this)) {} else {
            val msg = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this,msg)
            isLoading = false
            // Rolls back the increment made by loadMoreItems so the next scroll retries the same
            // page, for example 3 goes back to 2.
            if (currentPage > 0) this.currentPage--
            return
        }

        // The progress indicator is shown only for the first page; later pages load while the list
        // stays visible.
        if (currentPage == 0)
            UtilityData.progressShow(this)

        val informationData = ParamsData.InformationData()
        val data: MutableMap<String, Any> = HashMap()
        data["idCategory"] = idCategory
        data["Latitude"] = "${user?.latitude}"
        data["Longitude"] = "${user?.longitude}"
        data["MaxRay"] = selectKM.toString()
        data["page"] = currentPage.toString()
        // Pages hold up to 20 items, and the page index counts from 0.
        data["limit"] = "20"
        val toServer: MutableMap<String, Any> = HashMap()
        toServer["lang"] = informationData.GetParam("lang").toString()
        toServer["idUser"] = informationData.GetParam("deviceId").toString()
        toServer["authKey"] = informationData.GetParam("authKey").toString()
        toServer["data"] = data
        val gson = Gson()
        Log.e("json---", "" + gson.toJson(data))
        val hashMap = HashMap<String, String>()
        hashMap["toServer"] = gson.toJson(toServer)
        reuseWallViewModel.select(hashMap).observe(this) { it ->
            isLoading = false
            if (it != null && it.success == 1) {
                if (it.wallList != null && it.wallList.size != 0) {

                    // Pages accumulate in wallList, and the adapter always receives the full list
                    // so far, not just the new page.
                    it.wallList?.let { it1 -> wallList.addAll(it1) }
                    reuseWallAdapter.swapList(wallList)

                    tvError.visibility = View.GONE
                    rvWall.visibility = View.VISIBLE
                } else {
                    // currentPage here is the parameter captured for this request. An empty first
                    // page shows the error text, while an empty later page keeps the list already
                    // shown.
                    if (currentPage == 0) {
                        tvError.visibility = View.VISIBLE
                        rvWall.visibility = View.GONE
                    }else
                    {
                        tvError.visibility = View.GONE
                        rvWall.visibility = View.VISIBLE
                    }
                    reuseWallAdapter.swapList(wallList)
                    // Any empty page ends pagination for the current filter.
                    isLastPage = true
                }
                Log.e("currentPage", "" + currentPage)
            }
        }
    }

    private fun openMoreBottomSheet() {
        // The four callbacks open, in turn: the add-notice screen, the category filter, the
        // distance filter and the user's own notices.
        MoreActionSheetFragment.newInstance(
            {
                startActivity(Intent(this, Add_NoticesActivity::class.java))
            },
            {
                categoriesBottomSheet()
            },
            {
                seekBarBottomSheet()
            },
            {
                startActivity(Intent(this, MyNoticesActivity::class.java))
            }
        ).show(supportFragmentManager, "")
    }

    private fun categoriesBottomSheet() {
        // The current selectId is passed so the sheet can mark the active category.
        CategoriesActionSheetFragment.newInstance(formDataList, selectId) {
            this.selectId = it.id
            tvCategory.text = it.answer
            // Paging state and the accumulated list are reset so results from the previous
            // category don't mix with the new one.
            currentPage = 0
            isLastPage = false
            wallList.clear()
            getSelectList(selectId,currentPage)
        }.show(supportFragmentManager, "")
    }

    private fun seekBarBottomSheet() {
        // The stored selectKM is passed in as the sheet's starting value.
        SeekBarActionSheetFragment.newInstance(selectKM) {
            // the sheet reports kilometres, the request expects metres
            this.selectKM = it * 1000
            // Same reset as for a category change, for example a choice of 5 reloads page 0 with
            // MaxRay "5000".
            currentPage = 0
            isLastPage = false
            wallList.clear()
            getSelectList(selectId,currentPage)
        }.show(supportFragmentManager, "")
    }

}
