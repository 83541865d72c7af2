/*
 * Lets a user request username recovery by entering an email and choosing a town. The town comes
 * from CityListActivity, which is launched through resultLauncher; the launcher's callback stores
 * the returned id in cityId and shows the name in tvCity. A text watcher on the email field turns
 * the send button on or off as the user types. forgotUser checks connectivity, packs email and
 * idTown into a parameter object serialized with Gson under "toServer", and shows a success or
 * error toast from the view model's response.
 */
package com.app.riciclario.Activity.Authentication

import android.app.Activity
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
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Utility.hideKeyboard
import com.app.riciclario.Viewmodel.LoginViewModel
import com.google.gson.Gson

import java.util.HashMap

class ForgotUsernameActivity : AppCompatActivity() {

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    /**
     * Sent as idTown, and it keeps its initial value until a town comes back with RESULT_OK, so a
     * request sent before picking a town carries that initial value.
     */
    var cityId: String = ""

    // Receives the town picked in CityListActivity
    var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The string template turns a missing "id" extra into the text "null" instead of a
                // null value, which keeps cityId a non-null String.
                cityId = "${result.data?.getStringExtra("id")}"
                val name = result.data?.getStringExtra("name")
                findViewById<TextView>(R.id.tvCity).text = name
                Log.e("id", "" + cityId)
                Log.e("name", "" + name)

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_username)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.recovery_username)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvCity).setOnClickListener {
            val intent = Intent(this, CityListActivity::class.java)
            // resultLauncher is registered in a property initializer, before the activity starts,
            // as registerForActivityResult requires; launching it here only starts the picker.
            resultLauncher.launch(intent)
        }

        findViewById<Button>(R.id.btnSend).setOnClickListener {
            forgotUser()
            it.hideKeyboard()
        }

        findViewById<EditText>(R.id.etEmail).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation runs on every text change. Nothing here sets the button's state
                // before the first edit, so until then it keeps whatever state the layout gives
                // it.
                findViewById<Button>(R.id.btnSend).isEnabled =
                    checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


    }

    private fun forgotUser() {
        if (!this@ForgotUsernameActivity.isConnected()) {
            UtilityData.toast(
                this@ForgotUsernameActivity,
                resources.getString(R.string.error_no_internet)
            )
            return
        }
        UtilityData.progressShow(this@ForgotUsernameActivity)
        val data = ParamsData.InformationData()
        data.AddParam("email", findViewById<EditText>(R.id.etEmail).text.toString())
        data.AddParam("idTown", cityId)
        val json: String = Gson().toJson(data)
        Log.e("json", "" + json)

        val map: MutableMap<String, String> = HashMap()
        map["toServer"] = json

        loginViewModel.usernameRecovery(map).observeForever {
            Log.e("success", "${it?.success}")
            // A null response and a response with success false both take the error branch, which
            // shows errMess in a toast.
            if (it != null && it.success) {
                UtilityData.toast(
                    this,
                    getString(R.string.softline_recusername_ok_descr)
                )
            } else {
                UtilityData.toast(this, "${it?.errMess}")
            }
        }

    }

    private fun checkValidation(): Boolean {
        // Only emptiness is checked, so any non-empty text, including just spaces, enables the
        // send button.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etEmail).text.toString())) return false
        return true
    }

}
