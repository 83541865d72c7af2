/*
 * Loads server-supplied HTML into a WebView under a header titled with the informationcondition
 * string. getContents runs the same sequence as the information screen: a connectivity check that
 * toasts and stops on failure, a progress indicator, then one JSON string under toServer that
 * holds lang, the device id as idUser, authKey and an empty data map.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.InformationCondiViewModel
import com.google.gson.Gson

class InformationConditionActivity : AppCompatActivity() {
    /**
     * Resolved lazily through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes.
     */
    private val informationCondiViewModel: InformationCondiViewModel by lazy {
        ViewModelProvider(this).get(
            InformationCondiViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_condition)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.informationcondition)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        getContents()
    }

    private fun getContents() {
        if (!isConnected(this@InformationConditionActivity)) {
            UtilityData.toast(this@InformationConditionActivity, resources.getString(R.string.error_no_internet))
            return
        }

        UtilityData.progressShow(this@InformationConditionActivity)
        val params = ParamsData.InformationData()

        val data = hashMapOf<String, Any?>()
        val sendData = hashMapOf<String, Any?>()
        sendData["lang"] = params.GetParam("lang").toString()
        // The device identifier is sent in the idUser field, and each GetParam result goes through
        // toString, so every value in the map is a string.
        sendData["idUser"] = params.GetParam("deviceId").toString()
        sendData["authKey"] = params.GetParam("authKey").toString()
        sendData["data"] = data

        val gson = Gson()

        val request = hashMapOf<String, String>()
        request["toServer"] = gson.toJson(sendData)

        val getInfoprivacy = informationCondiViewModel.getInfoprivacy(request)
        // Every emitted value is rendered without checking a success flag: a null response loads
        // an empty string, which gives a blank page.
        getInfoprivacy.observe(this) { response ->
            findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.webview).loadDataWithBaseURL(
                null,
                response?.content ?: "",
                "text/html",
                "utf-8",
                null
            )
        }

    }
}
