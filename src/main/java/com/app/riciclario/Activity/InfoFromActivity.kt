/*
 * Shows server-supplied information content in a WebView. onCreate sets the header title and back
 * action, then getInfoFrom checks connectivity, shows a progress indicator, builds one JSON
 * payload from the language, device id, auth key and an empty data map, and observes the view
 * model's result. The HTML is loaded only when a non-null response reports success equal to 1.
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
import com.app.riciclario.Viewmodel.InfoFromViewModel
import com.google.gson.Gson

class InfoFromActivity : AppCompatActivity() {

    /**
     * Created on first use, so the ViewModelProvider lookup happens inside getInfoFrom, after
     * setContentView, and the view model is scoped to this activity.
     */
    private val infoFromViewModel: InfoFromViewModel by lazy {
        ViewModelProvider(this).get(
            InfoFromViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_from)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.information_from)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        getInfoFrom()
    }

    private fun getInfoFrom() {
        // With no connection the user only sees a toast, and neither the request nor the progress
        // indicator is started.
        if (!isConnected(this@InfoFromActivity)) {
            UtilityData.toast(this@InfoFromActivity, resources.getString(R.string.error_no_internet))
            return
        }

        UtilityData.progressShow(this@InfoFromActivity)
        val data = hashMapOf<String, Any?>()
        val params = ParamsData.InformationData()
        val sendData = hashMapOf<String, Any?>()
        sendData["lang"] = params.GetParam("lang").toString()
        sendData["idUser"] = params.GetParam("deviceId").toString()
        sendData["authKey"] = params.GetParam("authKey").toString()
        sendData["data"] = data

        val gson = Gson()

        val request = hashMapOf<String, String>()
        // The request carries a single entry whose value is the whole map serialised by Gson, with
        // the empty data map written as {}.
        request["toServer"] = gson.toJson(sendData)

        val getInfoFrom = infoFromViewModel.getInfoFrom(request)
        getInfoFrom.observe(this) { response ->
            if (response != null) {
                // Any other success value, or a null response, leaves the WebView untouched.
                if (response.success == 1) {
                    findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
                    findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, response.content, "text/html", "utf-8", null)

                }
            }
        }
    }

}
