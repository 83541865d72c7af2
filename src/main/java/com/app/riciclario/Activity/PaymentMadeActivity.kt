/*
 * Shows a paged list of the user's invoices and opens an invoice's PDF when a row is tapped. Each
 * page is requested through PaymentMadeViewModel with the request parameters packed as JSON under
 * one "toServer" key. Results are added to the shared invoices list, and the whole list is handed
 * to the adapter again. PaginationScrollListener drives paging through the isLoading, isLastPage
 * and currentPage fields. Returning from ContractsActiveActivity with RESULT_OK clears that state
 * and reloads from page 0.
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

class PaymentMadeActivity : AppCompatActivity() {

    private lateinit var paymentMadeAdapter: PaymentMadeAdapter
    private val paymentMadeViewModel by lazy {
        ViewModelProvider(this)[PaymentMadeViewModel::class.java]
    }
    /**
     * isLoading and isLastPage are read by the scroll listener to decide whether another page may
     * be requested; currentPage is the zero-based page last asked for.
     */
    var isLoading = false
    var isLastPage = false
    var currentPage = 0
    var invoices: ArrayList<invoices> = arrayListOf()
    var user: UserDataRes? = null

    /**
     * Registering the launcher as a property initializer means it is registered before the
     * activity is started, which the Activity Result API requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The user is read again so the reload uses whatever Auth now returns, and all
                // paging state is reset before page 0 is fetched.
                user = Auth.user(this)
                invoices.clear()
                currentPage = 0
                isLastPage = false
                getPaymentMade(currentPage)
            } else if (result.resultCode == RESULT_CANCELED) {
                onBackPressed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_made)

        user = Auth.user(this)

        // A null user skips this branch, because null == "" is false in Kotlin; only an empty
        // contractId opens the contract screen at startup.
        if (user?.contractId == "") {
            ContractsActiveActivity.code = 0
            resultLauncher.launch(Intent(this, ContractsActiveActivity::class.java))
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.ivFile).setOnClickListener {
            ContractsActiveActivity.code = 1
            resultLauncher.launch(Intent(this, ContractsActiveActivity::class.java))
        }

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPayment).layoutManager = layoutManager
        // The first callback handles a tapped row by requesting that invoice's PDF link.
        paymentMadeAdapter = PaymentMadeAdapter(
            { data ->
                getPDFUrl(data.pdf_id)
            },
            {
            }
        )

        findViewById<RecyclerView>(R.id.rvPayment).addOnScrollListener(object :
            PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // isLoading is set before the request so the listener asks for no further page
                // until the observer clears it.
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

        getPaymentMade(currentPage)

        findViewById<RecyclerView>(R.id.rvPayment).adapter = paymentMadeAdapter
    }

    fun getPaymentMade(page: Int) {

        // When offline, the page increment is rolled back so the next scroll retries the same
        // page. For example, currentPage 2 becomes 3 in loadMoreItems and returns to 2 here.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            isLoading = false
            if (page > 0) currentPage--
            return
        } else {
            // The first page uses the full-screen progress from UtilityData, while later pages
            // show only the inline progress bar.
            if (page == 0) {
                UtilityData.progressShow(this)
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            } else {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }

            val informationData = ParamsData.InformationData()
            // If user is null, each toString() call yields the text "null", not an empty value.
            informationData.AddParam("ws", user?.ws.toString())
            informationData.AddParam("jwt", user?.jwt.toString())
            informationData.AddParam("iduser", user?.iduser.toString())
            informationData.AddParam("state", "0")
            informationData.AddParam("page", page)
            informationData.AddParam("contract_id", user?.contractId.toString())

            val gson = Gson()
            val json = gson.toJson(informationData)

            val params: MutableMap<String, String> =
                HashMap()
            // The whole parameter object goes to the server as one JSON string.
            params["toServer"] = json.toString()

            paymentMadeViewModel.getPaymentMade(params)
                .observeForever {
                   isLoading = false
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    // Any response clears the loading flag. A failed or null response sets
                    // isLastPage, which stops further paging.
                    if (it != null && it.success) {
                        // A missing or empty invoice list means there are no more pages. The
                        // adapter still receives the list gathered so far.
                        if (it.data?.invoices == null || (it.data?.invoices != null && it.data?.invoices!!.size == 0)) {
                            isLastPage = true
                            paymentMadeAdapter.swapList(invoices, false)
                        } else {
                            // New rows are added to the accumulated list, and the full list is
                            // passed to the adapter again.
                            invoices.addAll(it.data?.invoices!!)
                            paymentMadeAdapter.swapList(invoices, false)
                        }
                    } else {
                        isLastPage = true
                    }
                }
        }
    }

    /**
     * Sends the tapped invoice's pdf_id and, on success, opens the returned address with an
     * ACTION_VIEW intent. A failed response does nothing.
     */
    private fun getPDFUrl(invoiceId: Int) {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        } else {
            UtilityData.progressShow(this)
            val informationData = ParamsData.InformationData()
            informationData.AddParam("ws", user?.ws.toString())
            informationData.AddParam("jwt", user?.jwt.toString())
            informationData.AddParam("iduser", user?.iduser.toString())
            informationData.AddParam("pdf_id", invoiceId)

            val gson = Gson()
            val json = gson.toJson(informationData)

            val params: MutableMap<String, String> =
                HashMap()
            params["toServer"] = json.toString()

            paymentMadeViewModel.getPdfUrl(params)
                .observeForever {
                    if (it != null && it.success) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.data?.pdf))
                        startActivity(browserIntent)
                    }
                }
        }
    }
}
