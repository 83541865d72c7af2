/*
 * Shows the activity_proceed screen, titles its included header with the richieste_tari string,
 * and makes the header's back icon behave like the system back button.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.app.riciclario.R

class ProceedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proceed)

        // Each lookup searches only inside the header view, so tvTitle and ivBack resolve to the
        // header's own widgets.
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.richieste_tari)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
    }
}
