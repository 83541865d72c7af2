/*
 * Shows the call-services menu and then asks the server which of its three service cards to show.
 * onCreate sets the header title and back arrow, wires each card to its next screen and then
 * starts the request. getActivedCall checks the connection, sends lang, deviceId and authKey from
 * ParamsData as one JSON string through CallServicesViewModel, and shows each card only if the
 * response sets its flag. A failed or null response opens an error dialog instead.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Activity.CallReporting.CallReporting1Activity
import com.app.riciclario.Activity.OthersReports.OthesReports1Activity
import com.app.riciclario.Activity.Pruning.Pruning1Activity
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.CallServiceResponse
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CallServicesViewModel
import com.google.gson.Gson

import java.util.HashMap

class CallServicesActivity : AppCompatActivity() {
    /**
     * Built on first access, which is the getActivedCall call at the end of onCreate, and scoped
     * to this activity by ViewModelProvider.
     */
    private val callServicesViewModel: CallServicesViewModel by lazy {
        ViewModelProvider(this)[CallServicesViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_services)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.call_services)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // Unlike the other two cards, this one does not open a screen directly but asks the user
        // first through dialogBuiky.
        findViewById<CardView>(R.id.cardBulky).setOnClickListener {
            dialogBuiky()
        }

        findViewById<CardView>(R.id.cardPruning).setOnClickListener {
            startActivity(Intent(this@CallServicesActivity, Pruning1Activity::class.java))
        }

        findViewById<CardView>(R.id.cardOther).setOnClickListener {
            startActivity(Intent(this@CallServicesActivity, OthesReports1Activity::class.java))
        }
        // Runs after the listeners are set, so until a response arrives the cards keep the
        // visibility the layout gives them and can already be tapped.
        getActivedCall()
    }

    /**
     * The positive button opens CallReporting1Activity and the negative button opens
     * ReuseWallActivity, and each dismisses the dialog first.
     */
    private fun dialogBuiky() {
        IOSDialog.Builder(this).title(getString(R.string.try_the_riciclario))
            .message(getString(R.string.someone_could_serve)).positiveButtonText(
                R.string.send_reporting
            ).negativeButtonText(R.string.open_the_notice).positiveClickListener { dialog ->
                dialog.dismiss()
                startActivity(
                    Intent(
                        this@CallServicesActivity,
                        CallReporting1Activity::class.java
                    )
                )
            }.negativeClickListener { dialog ->
                dialog.dismiss()
                startActivity(Intent(this@CallServicesActivity, ReuseWallActivity::class.java))
            }.build().show()
    }

    private fun getActivedCall() {
        // When offline only a toast is shown and no request is sent, so the card visibility is
        // left unchanged.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
        } else {
            UtilityData.progressShow(this)
            val inf = ParamsData.InformationData()
            val map = HashMap<String, String>()
            // toString on a null parameter gives the text "null", so each key is always present in
            // the map.
            map["lang"] = inf.GetParam("lang").toString()
            map["deviceId"] = inf.GetParam("deviceId").toString()
            map["authKey"] = inf.GetParam("authKey").toString()
            val gson = Gson()
            // This produces one flat object with the three keys, and HashMap does not fix their
            // order.
            val jsonObj = gson.toJson(map)
            val serviceActive = callServicesViewModel.getActivedCall(jsonObj)
            // observeForever delivers results whatever the activity's lifecycle state is.
            serviceActive.observeForever(Observer<CallServiceResponse> { resource ->
                if (resource != null && resource.success) {
                    // A missing flag counts as false because null is not equal to true. For
                    // example, bulky=true, pruning=false and a null extraordinary show only the
                    // bulky card, and a null data object hides all three.
                    findViewById<CardView>(R.id.cardBulky).visibility =
                        if (resource.data?.bulky == true) View.VISIBLE else View.GONE
                    findViewById<CardView>(R.id.cardPruning).visibility =
                        if (resource.data?.pruning == true) View.VISIBLE else View.GONE
                    findViewById<CardView>(R.id.cardOther).visibility =
                        if (resource.data?.extraordinary == true) View.VISIBLE else View.GONE

                } else {
                    // This runs both for a null response and for success=false.
                    UtilityData.dialogError(this, resource?.errMess.toString())
                }
            })
        }
    }
}
