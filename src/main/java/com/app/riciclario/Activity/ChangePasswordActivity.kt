/*
 * Lets the signed-in user change their password. Three text watchers enable the send button, and a
 * click checks that the two new-password fields match. The fields, together with the stored user's
 * ws, jwt and iduser, are then serialized with Gson into a single map entry and passed to
 * ChangePasswordViewModel. The returned LiveData is observed: on success the stored user's
 * identity fields are blanked and the dashboard opens after a delay, otherwise an error dialog
 * shows.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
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

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.ChangePasswordResponse
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ChangePasswordViewModel
import com.google.gson.Gson

import java.nio.charset.Charset
import java.util.HashMap

class ChangePasswordActivity : AppCompatActivity() {
    /**
     * Read once in onCreate and used again in changePassword; if it is null, each
     * user?.x.toString() call produces the text "null".
     */
    var user: UserDataRes? = null

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so it outlives
     * configuration changes.
     */
    private val changePasswordViewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this)[ChangePasswordViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        user = Auth.user(this)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.change_password)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener {
                this.onBackPressed()
            }

        // All three watchers run checkValidation on every edit, so the send button is enabled only
        // while old, new and confirm fields are all non-empty.
        findViewById<EditText>(R.id.etOldPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<EditText>(R.id.etNewPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<EditText>(R.id.etConfirmPass).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The match check lives here rather than in checkValidation, so a mismatch leaves the
        // button enabled and only shows a toast.
        findViewById<Button>(R.id.btnSend).setOnClickListener {
            if (findViewById<EditText>(R.id.etNewPassword).text.toString() == findViewById<EditText>(R.id.etConfirmPass).text.toString()){
                changePassword()
            }else{
                UtilityData.toast(this@ChangePasswordActivity,getString(R.string.do_not_match))
            }
        }
    }

    /**
     * Encodes the UTF-8 bytes as Base64; DEFAULT flags wrap the output and end it with a newline,
     * so "abc" becomes "YWJj" plus a newline.
     */
    fun String.encode(): String {
        return Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
    }

    private fun changePassword() {
        // Offline, only a toast appears and no progress indicator is started.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
        } else {
            UtilityData.progressShow(this)
            val inf = ParamsData.InformationData()
            inf.AddParam("ws", user?.ws.toString())
            inf.AddParam("jwt", user?.jwt.toString())
            inf.AddParam("iduser", user?.iduser.toString())
            inf.AddParam("confirmnewpsw", findViewById<EditText>(R.id.etConfirmPass).text.toString())
            inf.AddParam("oldpsw", findViewById<EditText>(R.id.etOldPassword).text.toString().encode())
            inf.AddParam("newpsw", findViewById<EditText>(R.id.etNewPassword).text.toString().encode())

            // The whole parameter object is sent as one JSON string under the key toServer, not as
            // separate fields.
            val gson = Gson()
            val jsonObj = gson.toJson(inf)
            val map = HashMap<String, String>()

            map["toServer"] = jsonObj.toString()
            val profile =
                changePasswordViewModel.setUpdatePass(map)
            profile.observe(this, Observer<ChangePasswordResponse> { resource ->
                Log.e("success", "" + resource?.success)
                // A null response or one with success false goes to the error dialog, using
                // errMess when present and the generic server error text otherwise.
                if (resource != null && resource.success) {
                    val handler = Handler()
                    // After 800 ms, iduser, ws, jwt and contractId are set to empty strings and
                    // saved through Auth.updateUser before the dashboard starts; if user is null,
                    // nothing happens.
                    handler.postDelayed({
                        user?.let {
                            it.iduser="";it.ws="";it.jwt="";it.contractId=""
                            Auth.updateUser(this, it)
                            startActivity(Intent(this@ChangePasswordActivity,DashBoardActivity::class.java))
                        }
                    }, 800)
                } else {
                    UtilityData.dialogError(this, resource?.errMess ?: getString(R.string.server_error))
                }
            })
        }
    }

    /**
     * Returns false at the first empty field, checked in the order old, new, confirm; spaces count
     * as content because TextUtils.isEmpty tests only length.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etOldPassword).text.toString())) return false else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etNewPassword).text.toString()))return false else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etConfirmPass).text.toString()))return false else return true

    }
}
