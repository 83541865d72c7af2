/*
 * Shows a web page in a WebView under a header title, with a remote image below, all taken from
 * companion fields that callers set before launching.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.R
import com.squareup.picasso.Picasso

class LoadWebActivity : AppCompatActivity() {
    /**
     * Shared by every instance and read only in onCreate, so changing them later doesn't affect a
     * screen already shown.
     */
    companion object {
        var url: String = ""
        var titleStr: String = ""
        var imgUrl: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load_web)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = titleStr
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to another app.
        findViewById<WebView>(R.id.webview).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).loadUrl(url)

        // The address is BASE_URL, COMPOST_INFO_IMG_URL and imgUrl joined with no separator added.
        Picasso.get().load(Config.BASE_URL + Config.COMPOST_INFO_IMG_URL + imgUrl).into(findViewById<ImageView>(R.id.imageComposting))

    }
}
