/*
 * Collects the requester's name, surname, phone, email and, for other requests, a code, as one
 * step of the pruning flow. Its input comes through the companion: data and others are read there,
 * so whoever starts this screen sets them first. A shared watcher keeps the proceed button enabled
 * only while the four required fields hold text. The proceed button copies all five fields into
 * data and passes that same object on to Pruning3Activity.
 */
package com.app.riciclario.Activity.Pruning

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

import com.app.riciclario.Models.CallParamsModel
import com.app.riciclario.R

class Pruning2Activity : AppCompatActivity() {

    companion object {
        var data: CallParamsModel = CallParamsModel()
        var others: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pruning2)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.personal_data)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        // The user code goes only with the other requests
        findViewById<EditText>(R.id.etCode).visibility = if (others) View.VISIBLE else View.GONE

        // One watcher serves four fields; etCode has none, so the code never affects whether
        // proceed is enabled.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        findViewById<EditText>(R.id.etName).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.etLName).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.etPhone).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.etEmail).addTextChangedListener(watcher)

        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            data.name = findViewById<EditText>(R.id.etName).text.toString()
            data.lName = findViewById<EditText>(R.id.etLName).text.toString()
            data.phone = findViewById<EditText>(R.id.etPhone).text.toString()
            data.email = findViewById<EditText>(R.id.etEmail).text.toString()
            // Read even when etCode is hidden; the hidden field's current text is then stored.
            data.code = findViewById<EditText>(R.id.etCode).text.toString()
            // Hands over the same object, not a copy.
            Pruning3Activity.data = data
            startActivity(Intent(this, Pruning3Activity::class.java))
        }
    }

    /**
     * Checks name, surname, phone and email in order and returns false at the first empty one;
     * blanks count as text, so "  " passes.
     */
    private fun checkValidation(): Boolean {
        return if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString())) {
            false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etLName).text.toString())) {
            false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhone).text.toString())) {
            false
        } else !TextUtils.isEmpty(findViewById<EditText>(R.id.etEmail).text.toString())
    }
}
