/*
 * Lets the user create or edit a saved street address, made of a title and a location chosen on a
 * picker screen, and submits it through StreetMechanicalViewModel. The shared companion field
 * streetAddress decides the mode: null means a new entry, otherwise the form is prefilled and
 * submitting deletes that entry before adding the edited one. The picker's result fills the
 * address text and the lat and long strings that the add request sends. The submit button follows
 * checkValidation, which is re-checked on each title change and each picker result. A successful
 * add returns RESULT_OK and closes the screen.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Addresses
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.StreetMechanicalViewModel
import com.google.gson.Gson

class AddStreetMechanicalActivity : AppCompatActivity() {

    /**
     * Lazy, so the ViewModel is fetched once, on first use, after the activity exists.
     */
    private val streetMechanicalViewModel: StreetMechanicalViewModel by lazy {
        ViewModelProvider(this).get(StreetMechanicalViewModel::class.java)
    }

    /**
     * lat and long keep coordinates as text; they start empty and are filled from the picker
     * result or from streetAddress.
     */
    var user: UserDataRes? = null
    var isEdit = false
    var lat = ""
    var long = ""

    companion object {
        /**
         * Set by the caller before starting this screen; being in the companion, it is shared by
         * every instance and is never cleared here.
         */
        var streetAddress: Addresses? = null
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    val address = data?.getStringExtra("android.nfc.extra.DATA")
                    // A missing extra falls back to 0.00, so lat becomes "0.0". The address text
                    // comes from the "android.nfc.extra.DATA" extra key.
                    lat = data?.getDoubleExtra("Lat", 0.00).toString()
                    long = data?.getDoubleExtra("Long", 0.00).toString()
                    findViewById<TextView>(R.id.etAddress).text = address
                    // The address label just changed, so the button state is recomputed.
                    findViewById<Button>(R.id.btnAddCar).isEnabled = checkValidation()
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_street_mechanical)
        val activity = this
        user = Auth.user(activity)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.new_address)

        if (streetAddress == null) {
            isEdit = false
        } else {
            findViewById<EditText>(R.id.etCarName).setText(streetAddress?.title)
            findViewById<TextView>(R.id.etAddress).text = streetAddress?.address
            findViewById<Button>(R.id.btnAddCar).text = getString(R.string.confirm)
            // Enabled without calling checkValidation, since both fields were just prefilled.
            findViewById<Button>(R.id.btnAddCar).isEnabled = true
            isEdit = true
            // Converted to text so edited entries go through the same string fields as picker
            // results.
            lat = streetAddress?.latitude.toString()
            long = streetAddress?.longitude.toString()
            Log.e("Latitude", streetAddress?.latitude.toString())
        }

        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity.onBackPressed()
        }

        findViewById<RelativeLayout>(R.id.rlSelectLocation).setOnClickListener {
            // The picker reads the mode and the current address from its own companion fields, so
            // these must be set before launch.
            SelectLocationStreetActivity.isEdit = isEdit
            SelectLocationStreetActivity.streetAddress = streetAddress
            val intent = Intent(activity, SelectLocationStreetActivity::class.java)
            resultLauncher.launch(intent)
        }

        findViewById<EditText>(R.id.etCarName).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnAddCar).isEnabled = checkValidation()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        findViewById<Button>(R.id.btnAddCar).setOnClickListener {
            // Editing replaces the stored address: the old entry is deleted, then added anew
            if (isEdit) {
                deleteStreet()
            } else {
                addStreetMechanical()
            }
        }
    }

    private fun addStreetMechanical() {
        val parms = ParamsData.InformationData()
        // Fields are collected in InformationData, serialized by Gson to JSON, and that JSON is
        // sent as the single "toServer" entry of a string map.
        parms.AddParam("Latitude", lat)
        parms.AddParam("Longitude", long)
        parms.AddParam("Address", findViewById<TextView>(R.id.etAddress).text.toString())
        parms.AddParam("Title", findViewById<EditText>(R.id.etCarName).text.toString())
        parms.AddParam("Description", "")
        parms.AddParam("Type", 1)
        val params = Gson().toJson(parms)

        Log.e("json", "" + params)
        val activity = this
        // When offline, a toast is shown and nothing is sent; the progress indicator appears only
        // when a request will go out.
        if (!isConnected(activity)) {
            UtilityData.toast(activity, resources.getString(R.string.error_no_internet))
            return
        } else
            UtilityData.progressShow(activity)


        val param = HashMap<String, String>()
        param["toServer"] = params.toString()

        streetMechanicalViewModel.addStreetMechanical(param).observeForever {
            Log.e("success", "" + it?.success)
            // Only a success value of true finishes the screen; false or a null response leaves it
            // open.
            if (it?.success == true) {
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun deleteStreet() {
        val parms = ParamsData.InformationData()
        // The delete request carries only the Id of the entry being edited.
        parms.AddParam("Id", streetAddress?.id.toString())
        val params = Gson().toJson(parms)

        Log.e("json", "" + params)
        val activity = this
        if (!isConnected(activity)) {
            UtilityData.toast(activity, resources.getString(R.string.error_no_internet))
            return
        } else
            UtilityData.progressShow(activity)


        val param = HashMap<String, String>()
        param["toServer"] = params.toString()

        streetMechanicalViewModel.deleteStreet(param).observeForever {
            Log.e("success", "" + it?.success)
            // Second step of an edit: after the delete succeeds, the add request follows, and its
            // success closes the screen.
            if (it?.success == true) {
                addStreetMechanical()
            }
        }
    }

    override fun onBackPressed() {
        // RESULT_CANCELED lets the caller tell a back press apart from a saved result.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * Returns false while the title is empty or the address label still shows the
     * select_the_location prompt. For example, a title of "Home" with no location picked yet gives
     * false, so the button stays disabled.
     */
    private fun checkValidation(): Boolean {

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etCarName).text.toString())) {
            return false
        } else if (findViewById<TextView>(R.id.etAddress).text.toString() == getString(R.string.select_the_location)) {
            return false
        }

        return true
    }
}
