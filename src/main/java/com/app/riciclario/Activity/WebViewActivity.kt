/*
 * Switches the app locale to the stored language, then shows the page from the "url" extra in a
 * WebView with JavaScript on.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import java.util.Locale

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lang = Auth.getLang(this)

        // Runs before setContentView so the inflated layout uses the chosen language. A missing
        // language reaches setLocale as the text "null".
        setLocale(this, lang.toString())
        setContentView(R.layout.activity_webview)
        findViewById<TextView>(R.id.tvTitle).text = "RICICLARIO"
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        val webView: WebView = findViewById(R.id.webview)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // Without a "url" extra the WebView stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    /**
     * Changes the process-wide default Locale and updates the activity's Resources configuration,
     * so later string lookups use languageCode.
     */
    fun setLocale(activity: Activity, languageCode: String?) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources: Resources = activity.getResources()
        val config: Configuration = resources.getConfiguration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
