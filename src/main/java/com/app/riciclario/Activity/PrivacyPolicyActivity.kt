/*
 * Shows a consent screen whose send button becomes enabled when the first checkbox is ticked and
 * disabled when it is unticked; pressing the button opens a confirmation dialog. Confirming in the
 * dialog opens the dashboard and closes this screen, while cancelling only dismisses the dialog.
 * Tapping the policy text opens a separate conditions screen.
 */
package com.app.riciclario.Activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.app.riciclario.R

class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pricacy_policy)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvPrivancy).setOnClickListener {
            startActivity(Intent(this, InformationConditionActivity::class.java))
        }

        // The send button's enabled state follows check1: ticking it enables the button and
        // unticking it disables it again.
        findViewById<CheckBox>(R.id.check1).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<Button>(R.id.btnSend).isEnabled = true
                if (findViewById<CheckBox>(R.id.check2).isChecked) {

                }
            } else {
                findViewById<Button>(R.id.btnSend).isEnabled = false
            }
        }
        findViewById<CheckBox>(R.id.check2).setOnCheckedChangeListener { buttonView, isChecked ->
        }

        findViewById<Button>(R.id.btnSend).setOnClickListener {
            showDialogThird()
        }
    }

    fun showDialogThird() {
        // Because the dialog is not cancelable, the back key does not dismiss it and it closes
        // only through its own two buttons.
        val dialog = Dialog(this, android.R.style.Theme_Translucent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.confirm_dialog)

        // This btnSend is looked up in the dialog's layout, so it is a different view from the
        // activity's button with the same id.
        val btnSend = dialog.findViewById<Button>(R.id.btnSend)

        btnSend.setOnClickListener {

            // Calling finish() after starting the dashboard removes this screen from the back
            // stack, so pressing back from the dashboard does not return to the consent form.
            startActivity(Intent(this, DashBoardActivity::class.java))
            finish()
            dialog.dismiss()
        }

        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
