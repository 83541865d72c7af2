package com.app.riciclario.Activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CompostingViewModel
import com.google.gson.Gson

import java.util.Locale

/**
 * Form screen that runs in one of two modes chosen by the companion flag isLookComposter: a
 * compost request or an inscription. The five text fields and the consent checkbox gate the send
 * button, and the send goes through CompostingViewModel. A success dialog then closes the screen.
 */
class LookComposterActivity : AppCompatActivity() {

    /**
     * Set from Auth.user in onCreate and may be null. Its iduser controls the code row and the
     * iduser payload entry, and its latitude and longitude feed the geocoded address.
     */
    var user: UserDataRes? = null

    /**
     * Created on first access and scoped to this activity, so all three API calls share one view
     * model instance.
     */
    private val compostingViewModel: CompostingViewModel by lazy {
        ViewModelProvider(this)[CompostingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_composter)
        user = Auth.user(this)
        // The flag is read only here and in the send handler, so the caller must set it before
        // starting the activity.
        if (isLookComposter)
            findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.compost_request_btn)
        else
            findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.iscrizioni)

        // Only an exactly empty iduser hides the code row. A null user yields null here, which is
        // not equal to "", so the row stays visible.
        if (user?.iduser=="")
            findViewById<LinearLayout>(R.id.llCode).visibility=View.GONE
        else
            findViewById<LinearLayout>(R.id.llCode).visibility=View.VISIBLE

        // A null user gives the text "null", because toString is called on the nullable value.
        findViewById<TextView>(R.id.tvId).text = user?.iduser.toString()
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvPrivancy).setOnClickListener {
            startActivity(Intent(this, InformationConditionActivity::class.java))
        }
        // Checking the box only enables send if every field is also filled (checkValidation).
        // Unchecking always disables it without checking the fields.
        findViewById<CheckBox>(R.id.check1).setOnCheckedChangeListener { compoundButton, b ->
            if (b)
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            else
                findViewById<Button>(R.id.btnSend).isEnabled = false
        }

        // Each of the five fields runs the same full validation on every edit, so the button state
        // follows the current contents of all fields, not just the one being typed in.
        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        findViewById<EditText>(R.id.etLastName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        findViewById<EditText>(R.id.etPhoneNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        findViewById<EditText>(R.id.etDes).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        findViewById<EditText>(R.id.etEmail).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // The same button sends to a different endpoint depending on the mode flag. Request mode
        // sends an address but no email, and inscription mode sends the email with an empty
        // address.
        findViewById<Button>(R.id.btnSend).setOnClickListener {
            if (isLookComposter)
                requestInfoApi()
            else
                requestInscriptionApi()
        }
        // Runs on every creation, so the heading and description texts are fetched again each time
        // the screen is built.
        getDynamicStringsApi()
    }


    /**
     * Cannot be cancelled, so the user must tap OK. OK calls onBackPressed and then dismisses,
     * which leaves the screen after a successful send.
     */
    fun dialogok() {
        val builder = AlertDialog.Builder(this).apply {
            setTitle("Richiesta inviata")
            setMessage("La tua richiesta è inviata correttamente")
            setPositiveButton("OK") { dialog, _ ->
                onBackPressed()
                dialog.dismiss()
            }
            setCancelable(false)
        }
        builder.create().show()
    }

    /**
     * Asks Geocoder for at most one result at the user's coordinates and returns that result's
     * first address line. No result or any exception returns a fixed placeholder text instead.
     * This includes the NullPointerException from user!! when user is null, because it is caught
     * like any other exception.
     */
    fun getAddressFromLatLng(): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        return try {
            val addresses = geocoder.getFromLocation(user!!.latitude, user!!.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                addresses[0].getAddressLine(0) // Full address string
            } else {
                "Address not found"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "Error fetching address"
        }
    }

    /**
     * Returns true only when all five fields have length above zero and check1 is checked.
     * TextUtils.isEmpty does not trim, so a field holding just " " counts as filled.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString()))
            return false
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etLastName).text.toString()))
            return false
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNumber).text.toString()))
            return false
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etDes).text.toString()))
            return false
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etEmail).text.toString()))
            return false
        else if (!findViewById<CheckBox>(R.id.check1).isChecked)
            return false
        else
            return true
    }

    /**
     * Without a connection it only shows a toast and sends nothing. Otherwise it asks the server
     * for two named strings and fills the heading and description views with them.
     */
    @SuppressLint("SetTextI18n")
    private fun getDynamicStringsApi() {
        val context: Context = this@LookComposterActivity
        if (!isConnected(context)) {
            val msgNoInternet = resources.getString(R.string.error_no_internet)
            UtilityData.toast(context, msgNoInternet)
            return
        }
        val model = ParamsData.InformationData()
        val list= arrayListOf<String>()
        list.add("stringCompostRequestTitle")
        list.add("stringCompostRequestMessage")
        // The two keys are sent as one list under StringKeyList. The success handler reads the
        // fields with matching names from dynamicStrings.
        model.AddParam("StringKeyList",list)
        val params = Gson().toJson(model)
        Log.e("json", "" + params)
        val hashMap = HashMap<String, String>()
        // The whole request travels as a single form value: the Gson JSON of the model is stored
        // under the one key toServer.
        hashMap["toServer"] = params.toString()
        val response = compostingViewModel.getDynamicStringsApi(hashMap)

        response.observeForever {
            if (it != null && it.success) {
                // toString turns a missing title into the text "null". The description below is
                // set without toString, so a missing description is passed to setText as null.
                findViewById<TextView>(R.id.tvLook).text=it.data?.dynamicStrings?.stringCompostRequestTitle.toString()

                findViewById<TextView>(R.id.tvDesc).text=it.data?.dynamicStrings?.stringCompostRequestMessage
            }


        }
    }

    /**
     * Progress is shown before the request and dismissed in the observer whatever the outcome.
     * Each call attaches a new observer to the LiveData returned for that call.
     */
    private fun requestInscriptionApi() {
        val context: Context = this@LookComposterActivity
        if (!isConnected(context)) {
            val msgNoInternet = resources.getString(R.string.error_no_internet)
            UtilityData.toast(context, msgNoInternet)
            return
        }
        UtilityData.progressShow(context)
        val model = ParamsData.InformationData()
        model.AddParam("Name", findViewById<EditText>(R.id.etName).text.toString())
        model.AddParam("Surname", findViewById<EditText>(R.id.etLastName).text.toString())
        model.AddParam("Phone", findViewById<EditText>(R.id.etPhoneNumber).text.toString())
        model.AddParam("Email", findViewById<EditText>(R.id.etEmail).text.toString())
        model.AddParam("Description", findViewById<EditText>(R.id.etDes).text.toString())
        // Inscription mode sends an empty Address rather than geocoding the user's position.
        model.AddParam("Address", "")
        // Adds iduser 0 only when iduser is exactly empty. Otherwise the payload has no iduser key
        // at all.
        if (user?.iduser=="")
        model.AddParam("iduser", 0)


        val params = Gson().toJson(model)
        Log.e("json", "" + params)
        val hashMap = HashMap<String, String>()
        hashMap["toServer"] = params.toString()
        val response = compostingViewModel.requestInscriptionApi(hashMap)

        response.observeForever {
            UtilityData.dismissProgress()

            // A null response and a response with success false both show errMess as a toast. For
            // a null response, the text shown is "null".
            if (it == null || !it.success)
                UtilityData.toast(this@LookComposterActivity, it?.errMess.toString())
            else
                dialogok()
            Log.e("success", "" + it?.success)
        }
    }

    /**
     * Same flow as the inscription call, but it sends the geocoded address and no Email. The email
     * field is still required by checkValidation before send is enabled.
     */
    private fun requestInfoApi() {
        val context: Context = this@LookComposterActivity
        if (!isConnected(context)) {
            val msgNoInternet = resources.getString(R.string.error_no_internet)
            UtilityData.toast(context, msgNoInternet)
            return
        }
        UtilityData.progressShow(context)
        val model = ParamsData.InformationData()
        model.AddParam("Name", findViewById<EditText>(R.id.etName).text.toString())
        model.AddParam("Surname", findViewById<EditText>(R.id.etLastName).text.toString())
        model.AddParam("Phone", findViewById<EditText>(R.id.etPhoneNumber).text.toString())
        model.AddParam("Description", findViewById<EditText>(R.id.etDes).text.toString())
        // The geocoder lookup runs here, inside the click handler, before the request is built.
        // Its placeholder texts are sent as the address if the lookup finds nothing or fails.
        model.AddParam("Address", getAddressFromLatLng())
        if (user?.iduser=="")
            model.AddParam("iduser", 0)


        val params = Gson().toJson(model)
        Log.e("json", "" + params)
        val hashMap = HashMap<String, String>()
        hashMap["toServer"] = params.toString()
        val response = compostingViewModel.requestInfoApi(hashMap)

        response.observeForever {
            UtilityData.dismissProgress()

            if (it == null || !it.success)
                UtilityData.toast(this@LookComposterActivity, it?.errMess.toString())
            else
                dialogok()
            Log.e("success", "" + it?.success)
        }
    }

    /**
     * Static flag, so it is shared by every instance and keeps its last value for the life of the
     * process until a caller sets it again.
     */
    companion object {
        // true: compost request screen, false: inscription screen
        var isLookComposter: Boolean = true
    }
}
