/*
 * Collects a buyer's first name, last name, email and phone for one wall item and sends a booking
 * request for it. The companion fields are shared state the caller fills before starting the
 * screen: advertiser and Title go into the heading, and id goes into the request. Four text
 * watchers call checkValidation on every edit to switch the send button on or off. Send runs
 * bookAPI, which checks the connection, builds a nested map, turns it into a JSON string, passes
 * it to the view model and observes the reply: success closes the screen, and anything else shows
 * an error dialog.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReuseWallViewModel
import com.google.gson.Gson

class BookActivity : AppCompatActivity() {
    companion object {
        /**
         * These values belong to the class, not the instance, so they keep whatever the last
         * caller set; a null id reaches the request as the text "null" through toString().
         */
        var id: String? = ""
        var advertiser: String? = ""
        var Title: String? = ""
    }

    private val reuseWallViewModel: ReuseWallViewModel by lazy { ViewModelProvider(this).get(ReuseWallViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.book)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        // The heading string is formatted with advertiser and Title in that order, so the
        // resource's placeholders must match that order.
        findViewById<TextView>(R.id.tvBTitle).text = getString(R.string.wall_book_header, advertiser, Title)
        findViewById<EditText>(R.id.etName).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every watcher checks all four fields, not just its own, so the button turns on
                // only once each field holds at least one character.
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        findViewById<EditText>(R.id.etLName).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        findViewById<EditText>(R.id.etEmailId).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        findViewById<EditText>(R.id.etPhone).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        findViewById<Button>(R.id.btnSend).setOnClickListener {bookAPI()}
    }

    /**
     * Stops at the first empty field, for example name "Ada" with an empty last name returns
     * false. TextUtils.isEmpty checks only length, so a field holding just spaces counts as
     * filled.
     */
    private fun checkValidation(): Boolean {
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString())) return false
        else if(TextUtils.isEmpty(findViewById<EditText>(R.id.etLName).text.toString())) return false
        else if(TextUtils.isEmpty(findViewById<EditText>(R.id.etEmailId).text.toString())) return false
        else if(TextUtils.isEmpty(findViewById<EditText>(R.id.etPhone).text.toString())) return false
        return true
    }

    private fun bookAPI() {
        if (!isConnected(this@BookActivity)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
        } else {
            // A progress indicator appears before the request is built and sent.
            UtilityData.progressShow(this)
            val params = ParamsData.InformationData()
            val data = HashMap<String,Any>()
            data["id"] = id.toString()
            // Joins first and last name with one space, so "Ada" and "Lovelace" become "Ada
            // Lovelace".
            data["buyer"] = "${findViewById<EditText>(R.id.etName).text} ${findViewById<EditText>(R.id.etLName).text}"
            data["email"] = findViewById<EditText>(R.id.etEmailId).text.toString()
            data["phone"] = findViewById<EditText>(R.id.etPhone).text.toString()
            // The outer map wraps the form data with the language, device id (sent as idUser) and
            // auth key read from ParamsData.
            val input = HashMap<String, Any>()
            input["lang"] = params.GetParam("lang").toString()
            input["idUser"] = params.GetParam("deviceId").toString()
            input["authKey"] = params.GetParam("authKey").toString()
            input["data"] = data
            val gson = Gson()
            // Logs the same JSON that is sent below.
            Log.e("json---", "" + gson.toJson(input))
            val request = HashMap<String, String>()
            val bodyJson = gson.toJson(input)
            // The whole payload goes to the server as one JSON string under the single key
            // "toServer".
            request["toServer"] = bodyJson.toString()
            val liveData = reuseWallViewModel.bookItem(request)
            // The observer runs on every value the view model emits, and a null result counts as a
            // failure.
            liveData.observeForever {
                Log.e("Success", "" + it?.errMess)
                if (it != null && it.success) {
                    onBackPressed()
                } else {
                    // Uses the server's errMess when there is one, and falls back to the generic
                    // server error string otherwise.
                    UtilityData.dialogError(this, it?.errMess ?: getString(R.string.server_error))
                }
            }
        }
    }
}
