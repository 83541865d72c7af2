/*
 * Registration form that sends the entered user data to the server through RegisterViewModel. A
 * shared TextWatcher enables the send button only while every id in fields holds text. A tap first
 * checks that the two password fields match. The town is picked in CityListActivity and sent as
 * its id. register packs all values into a ParamsData.InformationData, turns it into JSON with
 * Gson and sends it as the single "toServer" entry of a map. A success toast closes the screen;
 * any other reply toasts the server's message.
 */
package com.app.riciclario.Activity.Authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.RegisterViewModel
import com.google.gson.Gson

import java.nio.charset.Charset
import java.util.HashMap

class RegistrationActivity : AppCompatActivity() {

    private val registerViewModel: RegisterViewModel by lazy {
        ViewModelProvider(this).get(RegisterViewModel::class.java)
    }
    /**
     * Empty until a town is picked; checkValidation does not look at it, so the form can be sent
     * without one.
     */
    var cityId: String = ""

    // Receives the town picked in CityListActivity
    var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The string template turns a missing extra into the text "null", not into an
                // empty string.
                cityId = "${result.data?.getStringExtra("id")}"
                val name = result.data?.getStringExtra("name")
                findViewById<TextView>(R.id.tvCity).text = name
                Log.e("id", "" + cityId)
                Log.e("name", "" + name)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.registration)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvCity).setOnClickListener {
            resultLauncher.launch(Intent(this, CityListActivity::class.java))
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluated on every keystroke in any watched field.
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        // fields is declared below onCreate but is initialised at construction, before onCreate
        // runs, so it is ready here.
        for (id in fields) findViewById<EditText>(id).addTextChangedListener(watcher)

        findViewById<Button>(R.id.btnSend).setOnClickListener {
            // Compared as typed, before any encoding; a mismatch only shows a toast and nothing is
            // sent.
            if (text(R.id.etPassword) == text(R.id.etConPassword)) {
                register()
            } else {
                UtilityData.toast(this, getString(R.string.do_not_match))
            }
        }
    }

    /**
     * etId is read by register but is not in this list, so it can be empty without disabling the
     * send button.
     */
    private val fields = intArrayOf(R.id.etName, R.id.etLastName, R.id.etEmail, R.id.etCode,
        R.id.etUsername, R.id.etPassword, R.id.etConPassword)

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    // Base64 of the UTF-8 bytes, as login sends the password
    fun String.encode(): String {
        // Base64.DEFAULT ends the output with a line break, so "abc" becomes "YWJj" followed by a
        // newline.
        return Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
    }

    private fun register() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        val data = ParamsData.InformationData()
        data.AddParam("name", text(R.id.etName))
        data.AddParam("userSurname", text(R.id.etLastName))
        data.AddParam("email", text(R.id.etEmail))
        data.AddParam("fiscal_code", text(R.id.etCode))
        data.AddParam("id_consumer", text(R.id.etId))
        data.AddParam("username", text(R.id.etUsername))
        data.AddParam("password", text(R.id.etPassword).encode())
        // The confirmation goes as typed, not through encode().
        data.AddParam("passwordconfirm", text(R.id.etConPassword))
        data.AddParam("idTown", cityId)
        val json: String = Gson().toJson(data)

        val map: MutableMap<String, String> = HashMap()
        map["toServer"] = json

        // Observed without a lifecycle owner; a null reply counts as failure, and its toast reads
        // "null".
        registerViewModel.register(map).observeForever {
            Log.e("success", "${it?.success}")
            if (it != null && it.success) {
                UtilityData.toast(this, getString(R.string.softline_reg_success))
                finish()
            } else {
                UtilityData.toast(this, "${it?.errMess}")
            }
        }
    }

    private fun checkValidation(): Boolean {
        // Returns false at the first empty field; text made only of spaces counts as filled.
        for (id in fields) if (TextUtils.isEmpty(text(id))) return false
        return true
    }
}
