/*
 * Shows one invoice's number, customer code, issue date and its payments in a list. On creation
 * the activity loads the signed-in user, wires the back button and list layout, then requests
 * payments for the invoice whose id is held in the companion field. A successful reply fills the
 * header views and passes the payments to the adapter.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.BillPaymentAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.PaymentMadeViewModel
import com.google.gson.Gson

class BillDetailsActivity : AppCompatActivity() {
    companion object {
        /**
         * Shared by every instance and read only when the request is built, where it is sent as
         * invoice_id.
         */
        var id = ""
    }

    /**
     * When the user is null, each user?.x.toString() below sends the text "null" rather than
     * omitting the field.
     */
    var user: UserDataRes? = null
    private lateinit var billPaymentAdapter: BillPaymentAdapter
    private val paymentMadeViewModel: PaymentMadeViewModel by lazy { ViewModelProvider(this).get(PaymentMadeViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_details)
        user = Auth.user(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        findViewById<RecyclerView>(R.id.rvBillPayments).layoutManager = LinearLayoutManager(this)
        billPaymentAdapter = BillPaymentAdapter()
        getPayments()
    }

    private fun getPayments() {
        // Offline, only a toast appears; no request is made and the views stay empty.
        if (!isConnected(this@BillDetailsActivity)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
        } else {
            UtilityData.progressShow(this)
            val params = ParamsData.InformationData()
            params.AddParam("ws", user?.ws.toString())
            params.AddParam("jwt", user?.jwt.toString())
            params.AddParam("iduser", user?.iduser.toString())
            params.AddParam("state", "1")
            params.AddParam("invoice_id", id)
            params.AddParam("contract_id", user?.contractId.toString())
            // All parameters travel as one JSON string under the single "toServer" key.
            val json = Gson().toJson(params)
            Log.e("json", "" + json)
            val data = HashMap<String, String>()
            data["toServer"] = json.toString()
            val liveData = paymentMadeViewModel.getPayments(data)
            liveData.observeForever {
                // A null or unsuccessful reply leaves the screen unchanged.
                if (it != null && it.success) {
                    findViewById<TextView>(R.id.tvBillN).text = getString(R.string.bill_n) +" "+ it.data?.invoice?.invoice_number
                    findViewById<TextView>(R.id.tvClientCode).text = it.data?.invoice?.customer_code.toString()
                    findViewById<TextView>(R.id.tvIssue).text = it.data?.invoice?.invoice_date
                    it.data?.payments?.let {list->billPaymentAdapter.swapList(list)}
                    // The adapter is attached only once a successful reply has arrived.
                    findViewById<RecyclerView>(R.id.rvBillPayments).adapter = billPaymentAdapter
                }
            }
        }
    }
}
