/*
 * Shows the composting menu screen, hiding or showing its buttons from three companion flags that
 * are set before the screen opens. Each button opens another activity or a browser page, or swaps
 * this layout's llComposting panel for llAlbo. The back arrow swaps llAlbo back, or leaves the
 * screen if llComposting is already visible. On creation it asks the view model for composting
 * info. A success response fills the WebView with the returned HTML, loads the image and keeps its
 * URL in imgName for the guide screen.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CompostingViewModel
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import java.util.HashMap

class CompostingActivity : AppCompatActivity() {
    /**
     * Lazy, so the provider is only queried on first use inside getInfoCompostApi, after onCreate
     * has set up the activity.
     */
    private val compostingViewModel by lazy { ViewModelProvider(this).get(CompostingViewModel::class.java) }

    /**
     * The flags are read only in onCreate, so changing them while the screen is open has no effect
     * until it is created again.
     */
    companion object {
        var compostRequests = false
        var compostQuestionaries = true
        var compostGuides = false
    }

    /**
     * Stays at its initial value until a successful response arrives, so opening the guide earlier
     * passes that value on.
     */
    var imgName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_composting)

        val activity = this@CompostingActivity
        val tvTitle = findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.menu_compost)

        Log.e("CompostRequests", "" + compostRequests)
        Log.e("CompostQuestionaries", "" + compostQuestionaries)
        Log.e("CompostGuides", "" + compostGuides)
        val btnLook = findViewById<Button>(R.id.btnLook)
        btnLook.visibility = if (compostRequests) View.VISIBLE else View.GONE
        val btnAlbo = findViewById<Button>(R.id.btnAlbo)
        // btnAlbo and btnReport share the compostQuestionaries flag, so they always appear or hide
        // together.
        btnAlbo.visibility = if (compostQuestionaries) View.VISIBLE else View.GONE
        val btnGuida = findViewById<Button>(R.id.btnGuida)
        btnGuida.visibility = if (compostGuides) View.VISIBLE else View.GONE
        val btnReport = findViewById<Button>(R.id.btnReport)
        btnReport.visibility = if (compostQuestionaries) View.VISIBLE else View.GONE

        // Back leaves the screen only from the main section; otherwise it closes the register panel
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            if (activity.findViewById<LinearLayout>(R.id.llComposting).visibility == View.VISIBLE) {
                onBackPressed()
            } else {
                activity.findViewById<LinearLayout>(R.id.llComposting).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.llAlbo).visibility = View.GONE
            }
        }
        findViewById<Button>(R.id.btnLook).setOnClickListener {
            // Both this button and btniscrizioni open the same activity, and this static flag
            // chooses its mode, so it must be set before startActivity.
            LookComposterActivity.isLookComposter = true
            startActivity(Intent(activity, LookComposterActivity::class.java))
        }
        findViewById<Button>(R.id.btniscrizioni).setOnClickListener {
            LookComposterActivity.isLookComposter = false
            startActivity(Intent(activity, LookComposterActivity::class.java))
        }
        findViewById<Button>(R.id.btnReport).setOnClickListener {
            startActivity(Intent(activity, SelfReportActivity::class.java))
        }
        findViewById<Button>(R.id.btnGuida).setOnClickListener {
            // If ParamsData.user is null, string concatenation puts the text "null" into the idz
            // parameter.
            val url =
                Config.PORTAL_SERVICE_URL + "wf/appcompostfaq?idz=" + ParamsData.user?.getZoneID() + "&idu=" + UtilityData.getDeviceId()
            // LoadWebActivity takes its input from these static fields rather than from Intent
            // extras, so all three are set before it starts.
            LoadWebActivity.url = url
            LoadWebActivity.imgUrl = activity.imgName
            LoadWebActivity.titleStr =
                activity.getString(R.string.guida_al_compostaggio)
            startActivity(Intent(activity, LoadWebActivity::class.java))
        }
        findViewById<Button>(R.id.btnAlbo).setOnClickListener {
            activity.findViewById<LinearLayout>(R.id.llComposting).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.llAlbo).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnAutom).setOnClickListener {
            val url =
                "https://portal.service.example/app/survey?idz=" + ParamsData.user?.getZoneID() + "&idu=" + UtilityData.getDeviceId()
            // ACTION_VIEW hands the survey URL to whatever app handles web links, not to this
            // app's web screen.
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        getInfoCompostApi()
    }

    private fun getInfoCompostApi() {
        // The offline check returns before the progress dialog is shown.
        if (!isConnected(this@CompostingActivity)) {
            UtilityData.toast(
                this@CompostingActivity,
                resources.getString(R.string.error_no_internet)
            )

            return
        }
        UtilityData.progressShow(this@CompostingActivity)
        val data = ParamsData.InformationData()
        val map: MutableMap<String, String?> = HashMap()
        // The "" + prefix turns a missing parameter into the string "null" instead of a null
        // value.
        map["lang"] = "" + data.GetParam("lang")
        map["authKey"] = "" + data.GetParam("authKey")
        map["idUser"] = "" + data.GetParam("deviceId")
        map["data"] = ""
        val gson = Gson()
        // The map is serialised to a JSON object such as {"lang":"it",...}, and that whole string
        // becomes the single value of the "toServer" entry.
        val toServer = gson.toJson(map)
        Log.e("json---", "" + toServer)

        val hashMap = HashMap<String, String>()
        hashMap["toServer"] = toServer

        val model = compostingViewModel.infoCompostApi(hashMap)
        // The callback runs for every value the LiveData emits. Only success == 1 updates the
        // views, while null or failed responses just reach the log line.
        model.observeForever { response ->
            if (response != null && response.getSuccess() == 1) {
                val webView: WebView = findViewById(R.id.webview)
                val webSettings = webView.settings
                // JavaScript is enabled so scripts inside the returned HTML run. The null base URL
                // means the content loads with no origin of its own.
                webSettings.javaScriptEnabled = true
                webView.loadDataWithBaseURL(
                    null,
                    response.getContent().toString(),
                    "text/html",
                    "utf-8",
                    null
                )
                Picasso.get().load(response.getImg()).into(findViewById<ImageView>(R.id.imageComposting))
                // Kept so the guide button can pass the same image to LoadWebActivity.
                imgName=response.getImg().toString()
            }
            Log.e("success", "" + response?.getImg())
        }

    }

}
