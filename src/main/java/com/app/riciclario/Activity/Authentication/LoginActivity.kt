/*
 * Lets the user sign in with a username, password and a town picked in CityListActivity, and opens
 * the registration and username or password recovery screens. Text watchers keep the enter button
 * enabled only while both fields hold text. On click, login checks connectivity, serialises the
 * fields with Gson under a single "toServer" key and observes the view model's result. On success
 * the returned iduser, ws and jwt plus the chosen town are written into the stored user, saved
 * through Auth, and MyFiscalPositionActivity replaces this screen; on failure the server's error
 * message is toasted.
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
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Activity.MyFiscalPositionActivity
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.LoginViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_login.*

import java.nio.charset.Charset
import java.util.HashMap

class LoginActivity : AppCompatActivity() {
    /**
     * Built on first access, which happens after the activity exists, so the provider scopes the
     * view model to this activity.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    var user: UserDataRes? = null
    /**
     * Stays empty until a town is returned from the city list, so a login without choosing one
     * sends an empty idTown.
     */
    var cityId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Loaded once here; login updates and saves this same object, and only when it is not
        // null.
        user = Auth.user(this@LoginActivity)


        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.my_contracts)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {  onBackPressed() }

        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Re-checked on every keystroke in either field, so clearing one field disables the
            // button at once.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnEnter.isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnEnter.isEnabled = checkValidation()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        btnEnter.setOnClickListener{
            login()
        }

        tvCity.setOnClickListener{
            val intent = Intent(this@LoginActivity, CityListActivity::class.java)
            resultLauncher.launch(intent)
        }

        etSignUp.setOnClickListener{
            startActivity(Intent(this, RegistrationActivity::class.java))
        }

        etForgotPassword.setOnClickListener{
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }

        etForgotUsername.setOnClickListener{
            startActivity(Intent(this, ForgotUsernameActivity::class.java))
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API requires; any result other than RESULT_OK leaves the town unchanged.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){ result ->
        if(result.resultCode == Activity.RESULT_OK){
            val data = result.data
            cityId = data?.getStringExtra("id").toString()
            val cityName = data?.getStringExtra("name")
            tvCity.text =cityName
            Log.e("id","$cityId")
            Log.e("name","$cityName")
        }
    }
    private fun login(){
        if (!isConnected(this@LoginActivity)) {
            UtilityData.toast(this@LoginActivity, resources.getString(R.string.error_no_internet))
            return
        } else {

            UtilityData.progressShow(this@LoginActivity)
            // The params object is turned into one JSON string that travels as the value of the
            // only map entry, "toServer".
            val params = ParamsData.InformationData()
            params.AddParam("autologin", false)
            params.AddParam("username", etUsername.text.toString())
            params.AddParam("idTown",cityId)
            // The password goes out Base64-encoded through the extension below, not as typed.
            params.AddParam("password", etPassword.text.toString().encode() )
            val json: String = Gson().toJson(params)
            val jsonObject: MutableMap<String, String> = HashMap()
            jsonObject["toServer"] = json.toString()
            // A null response and one whose success flag is false both take the toast branch.
            loginViewModel.login(jsonObject).observeForever { data ->
                if (data != null && data.success) {
                    user?.let {
                        it.iduser = data.data?.iduser.toString()
                        it.ws = data.data?.ws.toString()
                        it.jwt = data.data?.jwt.toString()
                        it.cityName = tvCity.text.toString()
                        it.cityId = cityId
                        Auth.updateUser(this,it)
                        startActivity(Intent(this,MyFiscalPositionActivity::class.java))
                        finish()
                    }
                } else {
                    UtilityData.toast(this@LoginActivity, data?.errMess.toString())
                }
            }
        }
    }

    // Base64 of the UTF-8 bytes
    fun String.encode(): String {
        // Base64.DEFAULT wraps lines and appends a newline, so "ab" encodes to "YWI=" followed by
        // a line break.
        return Base64.encodeToString( this.toByteArray( Charset.forName("UTF-8") ), Base64.DEFAULT)
    }
    /**
     * True only when both fields have at least one character; TextUtils.isEmpty checks length
     * alone, so spaces count as filled.
     */
    private fun checkValidation(): Boolean {
        return if (TextUtils.isEmpty(etUsername.text.toString())) {
            false
        } else if (TextUtils.isEmpty(etPassword.text.toString())) {
            false
        } else true
    }
}
