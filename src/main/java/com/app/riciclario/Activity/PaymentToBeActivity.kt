/*
 * Shows a paged list of invoices, requested with state "1" for the user's current contract, and
 * loads one more page each time the RecyclerView is scrolled far enough. onCreate reads the stored
 * user and sends them to ContractsActiveActivity first when their contract id is empty. It also
 * wires the adapter's two row callbacks (open the PDF, open the bill details) and requests page 0.
 * getPaymentMade turns the user fields and page number into one JSON "toServer" value, and its
 * observer appends each returned page to the shared invoices list. isLoading, isLastPage and
 * currentPage gate the scroll listener, and the result launcher resets them and reloads from page
 * 0 when the contract screen returns OK.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.PaymentMadeAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.invoices
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.PaginationScrollListener
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.PaymentMadeViewModel
import com.google.gson.Gson

class PaymentToBeActivity : AppCompatActivity() {

    /**
     * isLoading and isLastPage are read by the scroll listener to decide whether another page may
     * be requested; currentPage is the zero-based page last asked for.
     */
    var isLoading = false
    var isLastPage = false
    var currentPage = 0

    private val paymentMadeViewModel by lazy { ViewModelProvider(this)[PaymentMadeViewModel::class.java] }
    var user: UserDataRes? = null
    /**
     * Accumulates every invoice loaded so far across pages; the adapter is handed this same list
     * on each update.
     */
    var invoices: ArrayList<invoices> = ArrayList()
    private lateinit var paymentMadeAdapter: PaymentMadeAdapter

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            //  reload the user and restart the list from the first page
            user = Auth.user(this)
            invoices.clear()
            currentPage = 0
            isLastPage = false
            getPaymentMade(currentPage)
        } else if (it.resultCode == RESULT_CANCELED) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_to_be)

        user = Auth.user(this)
        // Only an empty contract id redirects; with a null user the comparison is null == "",
        // which is false, so no redirect happens.
        if (user?.contractId == "") {
            // The static code is set before each launch: 0 here, 1 from the file icon.
            ContractsActiveActivity.code = 0
            val intent = Intent(this, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.ivFile).setOnClickListener {
            ContractsActiveActivity.code = 1
            val intent = Intent(this, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPayment).layoutManager = layoutManager
        // The first callback passes the row's pdf_id to getPDFUrl; the second stores invoice_id as
        // a string in BillDetailsActivity.id before starting that screen.
        paymentMadeAdapter = PaymentMadeAdapter({
            getPDFUrl(it.pdf_id)
        }, {
            BillDetailsActivity.id = it.invoice_id.toString()
            startActivity(Intent(this, BillDetailsActivity::class.java))
        })

        //  set add scroll listener in recyclerview for pagination
        findViewById<RecyclerView>(R.id.rvPayment).addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // The flag and page number are raised before the request so the listener does not
                // ask for the same page again while it is in flight.
                isLoading = true
                currentPage += 1
                Log.e("currentPage", "" + currentPage)
                getPaymentMade(currentPage)
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        // Page 0 is requested before the adapter is attached; the observer fills the list in when
        // the reply arrives.
        getPaymentMade(currentPage)

        findViewById<RecyclerView>(R.id.rvPayment).adapter = paymentMadeAdapter
    }

    private fun getPaymentMade(pageNumber: Int) {
        if (!isConnected(this)) {
            val s = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this, s)
            isLoading = false
            // Undoes the increment made in loadMoreItems. For example, scrolling to page 2 while
            // offline puts currentPage back to 1, so the next scroll retries page 2.
            if (pageNumber > 0) currentPage--
            return
        }
        // Page 0 uses the full-screen progress from UtilityData and hides the inline bar; later
        // pages show only the inline bar.
        if (pageNumber == 0) {
            UtilityData.progressShow(this)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        } else
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        val info = ParamsData.InformationData()
        info.AddParam("ws", user?.ws.toString())
        info.AddParam("jwt", user?.jwt.toString())
        info.AddParam("iduser", user?.iduser.toString())
        info.AddParam("state","1")
        info.AddParam("page", pageNumber)
        info.AddParam("contract_id",user?.contractId.toString())
        // The whole parameter object is serialized to JSON and sent as a single form value under
        // "toServer".
        val json = Gson().toJson(info)

        val body: HashMap<String, String> = HashMap()
        body["toServer"] = json.toString()
        val detailsLiveData = paymentMadeViewModel.getPaymentMade(body)

        // Each call observes a new LiveData with a new observer; any reply clears isLoading and
        // hides the inline bar.
        detailsLiveData.observeForever {
            isLoading = false
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            if (it != null && it.success) {
                // A missing or empty page marks the end of the list, but the adapter is still
                // refreshed so an empty first page is shown too.
                if (it.data == null || it.data.invoices == null || it.data.invoices.size == 0) {
                    isLastPage = true
                    paymentMadeAdapter.swapList(invoices, true)
                    return@observeForever
                }
                if (it.data.invoices != null) {
                    invoices.addAll(it.data.invoices)
                    paymentMadeAdapter.swapList(invoices, true)
                    return@observeForever
                }
            } else {
                // A null or unsuccessful reply also stops further paging.
                isLastPage = true
            }
        }
    }


    private fun getPDFUrl(id: Int) {
        if (!isConnected(this)) {
            val s = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this, s)
            return
        }

        UtilityData.progressShow(this)

        val info = ParamsData.InformationData()
        info.AddParam("ws", user?.ws.toString())
        info.AddParam("jwt", user?.jwt.toString())
        info.AddParam("iduser", user?.iduser.toString())
        info.AddParam("pdf_id", id)

        val json = Gson().toJson(info)

        val body: HashMap<String, String> = HashMap()
        body["toServer"] = json.toString()
        val detailsLiveData = paymentMadeViewModel.getPdfUrl(body)

        detailsLiveData.observeForever {
            // On success the returned pdf address is opened with ACTION_VIEW, so any app that
            // handles that Uri can show it; a failed reply does nothing here.
            if (it != null) {
                if (it.success) {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(it.data?.pdf))
                    startActivity(browserIntent)
                }
            }
        }
    }
}
