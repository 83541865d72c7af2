/*
 * Shows a reservation form for a collection item whose id, icon, name and date are put in the
 * companion object before the screen opens, and sends the user's name, surname, address and phone
 * to the server. Four text watchers re-run checkValidation on each edit, so the send button is
 * enabled only while all four fields are non-empty. reserve packs the fields into
 * ParamsData.InformationData, turns it into JSON with Gson and sends it through
 * CollectionsViewModel under a "toServer" key. When the response reports success, a confirmation
 * dialog sets up the result, and its OK button leaves the screen.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CollectionsViewModel
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_book_collection.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class BookCollectionActivity : AppCompatActivity() {

    /**
     * Companion fields live for the whole process and are shared by every instance, so the caller
     * must set them before starting the activity, and they keep old values until they are
     * overwritten.
     */
    companion object {
        var id: String = ""
        var icon: String = ""
        var name: String = ""
        var date: String = ""
    }

    /**
     * Created lazily on first use in reserve, and scoped to this activity so the same view model
     * survives configuration changes.
     */
    private val collectionsViewModel by lazy { ViewModelProvider(this).get(CollectionsViewModel::class.java) }
    var user: UserDataRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_collection)
        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.send_a_reservation)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        // Only read in reserve, to decide the isLoggedIn flag.
        user = Auth.user(this)
        tvName.text = name
        // The stored date must match yyyy-MM-dd HH:mm:ss; otherwise the parser returns null and
        // the date view is left empty.
        tvDate.text = parseDateToddMMyyyy(date)

        Picasso.get().load(icon).into(imgIcon)

        // The same validation is attached to all four fields; the button state changes only after
        // a field is edited, so before any typing it comes from the layout.
        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enable = checkValidation()
                btnSend.isEnabled = enable
            }

        })

        etLName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enable = checkValidation()
                btnSend.isEnabled = enable
            }

        })

        etAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enable = checkValidation()
                btnSend.isEnabled = enable
            }

        })

        etMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enable = checkValidation()
                btnSend.isEnabled = enable
            }

        })

        btnSend.setOnClickListener { reserve() }
    }

    /**
     * Not cancelable, so the user must press OK; OK calls onBackPressed, which finishes the
     * activity and delivers the RESULT_OK set in reserve.
     */
    fun dialogok() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Prenotazione inviata")
        dialog.setMessage(R.string.the_collection_reservation)
        dialog.setPositiveButton("OK") { dialogInterface, i ->
            onBackPressed()
            dialogInterface.dismiss()
        }
        dialog.setCancelable(false)
        dialog.create().show()
    }

    //    date: yyyy-MM-dd HH:mm:ss
    fun parseDateToddMMyyyy(time: String?): String? {
        // Both formatters use the default locale, so the MMM month abbreviation in the output
        // follows the device language.
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val outputPattern = "dd-MMM-yyyy"
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)
        var date: Date? = null
        var str: String? = null
        try {
            // Only ParseException is caught; a string that does not match the input pattern leaves
            // str null, so the caller gets null instead of a formatted date.
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }

    private fun reserve() {
        // When offline it returns before the progress indicator is shown, and nothing is sent.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        } else {
            UtilityData.progressShow(this)
        }

        val data = ParamsData.InformationData()

        //params
        if (user?.iduser == "") {
            // The flag is false only when the user's iduser is exactly the empty string.
            data.AddParam("isLoggedIn", false)

        } else {
            data.AddParam("isLoggedIn", true)
        }
        // The item id comes from the companion object set by the caller.
        data.AddParam("GarbageId", id)
        data.AddParam("UserName", etName.text.toString())
        data.AddParam("UserSecondName", etLName.text.toString())
        data.AddParam("UserAddress", etAddress.text.toString())
        data.AddParam("Phone", etMobile.text.toString())


        // Gson serializes the InformationData object's fields, and the resulting JSON string goes
        // to the server as one form value under "toServer".
        val res = Gson().toJson(data)
        Log.e("json", "" + res)
        val values = java.util.HashMap<String, String>()
        values["toServer"] = res.toString()
        val successResponse = collectionsViewModel.reserve(values)

        // The observer is bound to this activity's lifecycle, so it stops receiving after the
        // activity is destroyed; a null response or success false both lead to the error dialog.
        successResponse.observe(this) { response ->
            if (response != null && response.success) {
                //success
                val intent = Intent()
                // The result is set before the dialog so that a caller waiting for a result gets
                // RESULT_OK once OK finishes the activity; the intent carries no extras.
                setResult(Activity.RESULT_OK, intent)
                dialogok()
            } else {
                //error
                UtilityData.dialogError(this, response?.errMess.toString())
            }
        }
    }

    /**
     * Fields are checked in order and the first empty one returns false; TextUtils.isEmpty checks
     * only length, so whitespace-only text counts as filled.
     */
    private fun checkValidation(): Boolean {
        val nome = etName.text.toString()
        if (TextUtils.isEmpty(nome)) {
            return false
        }

        val cognome = etLName.text.toString()
        if (TextUtils.isEmpty(cognome)) {
            return false
        }

        val indirizzo = etAddress.text.toString()
        if (TextUtils.isEmpty(indirizzo)) {
            return false
        }

        val telefono = etMobile.text.toString()
        if (TextUtils.isEmpty(telefono)) {
            return false
        }

        return true
    }

}
