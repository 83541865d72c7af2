/*
 * Collects a report's address. Tapping the address row opens SelectAddressActivity for a result,
 * and the text and coordinates it returns are shown and kept. Proceed then copies everything
 * gathered so far into ImageActivity's shared companion fields and starts it. The Proceed button's
 * enabled state is recomputed only when an OK result arrives.
 */
package com.app.riciclario.Activity.Report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Types

class AddressActivity : AppCompatActivity() {
    companion object {
        /**
         * These companion fields are shared by all instances. Proceed reads name, lName, phone and
         * email from here, but takes typesData and description from PersonalDataActivity instead.
         */
        var typesData: Types? = null
        var description=""
        var name=""
        var lName=""
        var phone=""
        var email=""
    }
    /**
     * Lat and Long hold the coordinates as text, for example 45.07 becomes "45.07". They stay
     * empty until an OK result arrives.
     */
    var Lat = ""
    var Long = ""


    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as the Activity Result API requires. Cancelled results are ignored, which keeps the
     * previous address.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (result!!.resultCode == Activity.RESULT_OK) {
            var data = result!!.data
            // The address text comes back under this exact key, so the picker must put it under
            // the same one.
            var add :String? = data?.getStringExtra("android.nfc.extra.DATA")
            // A missing result intent leaves the coordinates as the text "null"
            Lat = data?.getDoubleExtra("Lat", 0.0).toString()
            Long = data?.getDoubleExtra("Long", 0.0).toString()

            findViewById<TextView>(R.id.tvAdd).text = add

            findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()

            Log.e("result", Lat + Long)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.address)

        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<RelativeLayout>(R.id.rlAddress).setOnClickListener {
            var intent = Intent(this, SelectAddressActivity::class.java)
            resultLauncher.launch(intent)
        }

        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            Log.e("name", "--"+ name)
            ImageActivity.typesData = PersonalDataActivity.typesData
            ImageActivity.description = PersonalDataActivity.description
            ImageActivity.name = name
            ImageActivity.lName = lName
            ImageActivity.phone = phone
            ImageActivity.email = email
            ImageActivity.address = findViewById<TextView>(R.id.tvAdd).text.toString()
            ImageActivity.lat = Lat
            ImageActivity.long = Long
            startActivity(Intent(this, ImageActivity::class.java))
        }

    }

    /**
     * Valid means the shown address no longer equals the placeholder resource. Any other text,
     * including empty, passes.
     */
    private fun checkValidation(): Boolean {
        return findViewById<TextView>(R.id.tvAdd).text.toString() != getString(R.string.select_address_form_map)
    }
}
