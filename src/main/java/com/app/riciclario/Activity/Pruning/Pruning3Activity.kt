/*
 * Address step of the pruning flow: the user picks an address in SelectAddressActivity and
 * proceeds. The coordinates and address text come back through resultLauncher and are kept as
 * strings. Proceed copies them into the CallParamsModel held in the companion. It then sets
 * Pruning4Activity's companion fields to that object and to Pruning2Activity.others, and starts
 * that screen. After each returned address, checkValidation enables or disables proceed depending
 * on whether the placeholder text is still shown.
 */
package com.app.riciclario.Activity.Pruning

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.Activity.Report.SelectAddressActivity
import com.app.riciclario.Models.CallParamsModel
import com.app.riciclario.R

class Pruning3Activity : AppCompatActivity() {

    companion object {
        /**
         * Held in the companion, so it outlives this activity; the same instance is handed on to
         * Pruning4Activity.
         */
        var data: CallParamsModel = CallParamsModel()
    }

    var Lat = ""
    var Long = ""

    // Receives the address and coordinates picked in SelectAddressActivity
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultIntent: Intent? = result.data
            // A missing extra gives 0.0, so Lat becomes "0.0"; a null intent makes the nullable
            // chain give "null".
            Lat = resultIntent?.getDoubleExtra("Lat", 0.0).toString()
            Long = resultIntent?.getDoubleExtra("Long", 0.0).toString()
            findViewById<TextView>(R.id.tvAdd).text = resultIntent?.getStringExtra(NfcAdapter.EXTRA_DATA)
            findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            Log.e("result", Lat + Long)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pruning3)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.address)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<RelativeLayout>(R.id.rlAddress).setOnClickListener {
            resultLauncher.launch(Intent(this, SelectAddressActivity::class.java))
        }
        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            data.latitude = Lat
            data.longitude = Long
            data.location = findViewById<TextView>(R.id.tvAdd).text.toString()
            Pruning4Activity.data = data
            Pruning4Activity.isOthers = Pruning2Activity.others
            startActivity(Intent(this, Pruning4Activity::class.java))
        }
    }

    private fun checkValidation(): Boolean {
        // Valid as soon as the shown text differs from the map placeholder string, so an empty
        // returned address also counts as chosen.
        return findViewById<TextView>(R.id.tvAdd).text.toString() != getString(R.string.select_address_form_map)
    }
}
