/*
 * Collects a first name, last name, phone value and email for a call report, and hands them to
 * CallReporting2Activity by setting its static data field before starting it. The send button is
 * enabled only while all four fields are non-empty. On create, the screen reads the signed-in user
 * from Auth and shows the user-id row unless the id equals an empty string. It then requests
 * config data through CallServicesViewModel to fill the header title and subtitle. That request
 * needs a network connection; without one it only shows a toast.
 */
package com.app.riciclario.Activity.CallReporting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.CallParamsModel
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CallServicesViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_call_reporting1.*

import java.util.HashMap

class CallReporting1Activity : AppCompatActivity() {
    var user: UserDataRes? = null
    private val callServicesViewModel: CallServicesViewModel by lazy {
        ViewModelProvider(this).get(CallServicesViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_reporting1)
        user = Auth.user(this)
        // A null user makes user?.iduser null rather than "", so the row stays visible and tvId
        // shows the text "null".
        if (user?.iduser == "") {
            llCode.visibility = View.GONE
        } else {
            llCode.visibility = View.VISIBLE
        }
        tvId.text = user?.iduser.toString()
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {  onBackPressed() }
        
        // Each of the four watchers recomputes the button state from all four fields, so an edit
        // in any field rechecks the whole form.
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        etLName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable) {

            }
        })

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // The model is built from the current field texts at click time, so it holds whatever is
        // typed when the button is pressed.
        btnSend.setOnClickListener{
            val model = CallParamsModel()
            model.name = etName.text.toString()
            model.lName =etLName.text.toString()
            model.phone =etAddress.text.toString()
            model.email =etEmail.text.toString()
            // The static field is assigned before startActivity so the next screen finds the model
            // already in place when it starts.
            CallReporting2Activity.data = model
            startActivity(Intent(this@CallReporting1Activity,CallReporting2Activity::class.java))
        }

        getConfigData()
    }

    /**
     * Returns false at the first empty field, checked in the order name, last name, address,
     * email. TextUtils.isEmpty treats only zero-length text as empty, so "  " passes.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(etName.text.toString())) {
            return false
        } else if (TextUtils.isEmpty(etLName.text.toString())) {
            return false
        }else if (TextUtils.isEmpty(etAddress.text.toString())) {
            return false
        }else if (TextUtils.isEmpty(etEmail.text.toString())) {
            return false
        } else return true
    }

    private fun getConfigData() {
        if (!isConnected(this@CallReporting1Activity)) {
            UtilityData.toast(this@CallReporting1Activity, resources.getString(R.string.error_no_internet))
            return
        } else {
            UtilityData.progressShow(this@CallReporting1Activity)
            val params = ParamsData.InformationData()
            // The map is serialized by Gson to a JSON object with the keys lang, deviceId and
            // authKey, for example {"lang":"…","deviceId":"…","authKey":"…"}.
            val json: MutableMap<String, String> = HashMap()
            json["lang"] = params.GetParam("lang").toString()
            json["deviceId"] = params.GetParam("deviceId").toString()
            json["authKey"] = params.GetParam("authKey").toString()
            // observeForever is not bound to this activity's lifecycle, so the observer is not
            // removed automatically when the activity is destroyed.
            callServicesViewModel.getConfigData(Gson().toJson(json)).observeForever { data ->
                Log.e("data---","$data")
                if (data != null && data.success) {
                    findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = data.data?.titleText
                    tvSubtitle.text = data.data?.subtitleText
                } else {
                    // When data itself is null, data?.errMess.toString() produces the text "null"
                    // as the dialog message.
                    UtilityData.dialogError(this@CallReporting1Activity, data?.errMess.toString())
                }
            }
        }
    }
}
