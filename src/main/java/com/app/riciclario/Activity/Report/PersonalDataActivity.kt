/*
 * Collects a first name, last name, phone and email, and keeps the proceed button enabled only
 * while all four fields hold text. The companion's typesData and description hold values set
 * before this screen opens. On proceed, those two values and the four field texts are copied into
 * AddressActivity's companion fields, and then AddressActivity is started. Any text change in any
 * field runs checkValidation again to refresh the button's state.
 */
package com.app.riciclario.Activity.Report

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Types

class PersonalDataActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_perdonal_data)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.personal_data)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        // Each of the four watchers below runs the full check on every change, so the button
        // reflects all fields together, not only the one being edited.
        findViewById<EditText>(R.id.etName).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        findViewById<EditText>(R.id.etLName).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        findViewById<EditText>(R.id.etPhone).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        findViewById<EditText>(R.id.etEmail).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // Values reach AddressActivity through its companion fields rather than Intent extras, so
        // every assignment must happen before startActivity.
        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            AddressActivity.typesData = typesData
            AddressActivity.description = description
            AddressActivity.name = findViewById<EditText>(R.id.etName).text.toString()
            AddressActivity.lName = findViewById<EditText>(R.id.etLName).text.toString()
            AddressActivity.phone = findViewById<EditText>(R.id.etPhone).text.toString()
            AddressActivity.email = findViewById<EditText>(R.id.etEmail).text.toString()
            startActivity(Intent(this, AddressActivity::class.java))
        }
    }
    /**
     * Checks name, last name, phone, then email, and returns false at the first empty one.
     * TextUtils.isEmpty only tests length, so text made only of spaces passes. Example: name "A",
     * last name "B", phone "" and email "x" gives false at the phone check.
     */
    private fun checkValidation():Boolean {
        return if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString())) {
            false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etLName).text.toString())) {
            false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhone).text.toString())) {
            false
        }else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etEmail).text.toString())) {
            false
        } else{
            true
        }
    }
    /**
     * These values are shared by every instance and outlive any one activity. If nothing assigns
     * them, typesData stays null and description stays empty, and proceed forwards them unchanged.
     */
    companion object {
        var typesData: Types? = null
        var description = ""
    }
}
