/*
 * Loads one page of HTML content from the server and shows it in a web view under a header. The
 * title and the content id come from the companion fields, which are shared across instances and
 * must be set before the activity starts. onCreate sets up the header and calls getContents.
 * getContents checks the connection, wraps the serialized request under the "toServer" key, and
 * asks the view model for the content. A successful reply is rendered as HTML.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.R
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.TechAssistanceViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_technical_assistance.*
import java.util.HashMap

class TechnicalAssistanceActivity : AppCompatActivity() {

    /**
     * The view model is created lazily on first use, inside getContents, and ViewModelProvider
     * scopes it to this activity.
     */
    private val techAssistanceViewModel: TechAssistanceViewModel by lazy {
        ViewModelProvider(this).get(TechAssistanceViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_technical_assistance)

        // titleStr is read from the companion object, so whatever was last assigned there becomes
        // the title, or an empty title if nothing was set.
        header.findViewById<TextView>(R.id.tvTitle).text = titleStr
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        getContents()
    }


    private fun getContents() {

        // When offline, only a toast is shown and no progress indicator or request is started.
        if (!isConnected(this)) {
            UtilityData.toast(this, getResources().getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)

        val credentials = ParamsData.InformationData()
        // typeContent is always "0" here, and only idContent varies between calls.
        credentials.AddParam("typeContent","0")
        // Without a garbage id the default content is requested
        if (GarbageId.equals(""))
        credentials.AddParam("idContent","146")
        else
            credentials.AddParam("idContent",GarbageId.toString())

        val jsonStringSend: String = Gson().toJson(credentials)

        Log.e("json", "" + jsonStringSend)
        val params: MutableMap<String, String> =
            HashMap()
        params.put(
            "toServer",
            jsonStringSend.toString()
        )

        val clsGetContents =
            techAssistanceViewModel.getContents(params)
        // A null reply, or one whose success flag is false, leaves the web view untouched.
        clsGetContents.observeForever {
            if (it != null) {
                if (it.success) {
                    // JavaScript is switched on before loading, so scripts inside the returned
                    // HTML can run.
                    webview.getSettings().setJavaScriptEnabled(true);
                    // With a null base URL and a null history URL, the HTML is loaded as a
                    // standalone page.
                    webview.loadDataWithBaseURL(null,it.data?.htmlContent.toString(),"text/html", "utf-8",null);
                }
            }
        }
    }

    companion object
    {
        // These fields outlive any single activity instance and keep their values until
        // reassigned.
        var titleStr=""
        // An empty GarbageId selects the fixed idContent, and any other value is sent as it is.
        var GarbageId=""

    }
}
