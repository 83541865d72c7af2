/*
 * Entry screen that applies the stored language, derives a device id and key, and stores them
 * through Auth.setDevice before anything else runs. The key is an md5 of the device id joined with
 * Config.REST_AUTH_PASS, so the id must be computed first. OneSignal device ids are only logged.
 * After the border spins and the Done button fades in, a tap routes by the saved user's city:
 * without one it sets CitySelectActivity.isSplash to true and finishes itself, and with one it
 * opens DashBoardActivity.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.Models.DeviceModels
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.onesignal.OneSignal
import java.util.Locale

class SplashActivity : AppCompatActivity() {

    var user: UserDataRes? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is applied before setContentView so the inflated layout resolves strings in
        // the chosen language.
        val lang = Auth.getLang(this)
        setLocale(this, lang.toString())
        setContentView(R.layout.activity_splash)
        user = Auth.user(this)
        UtilityData.deviceId = UtilityData.deviceHardwareID(this@SplashActivity).toString()
        UtilityData.deviceKey = UtilityData.md5(UtilityData.deviceId + Config.REST_AUTH_PASS)
        val device = DeviceModels()
        device.PK_DEVICE_ID = UtilityData.deviceId
        device.PK_AUTHKEY = UtilityData.deviceKey
        Auth.setDevice(this, device)
        // getDeviceState can return null; the safe calls then leave userId and pushToken null, and
        // the logs print "null".
        val deviceState = OneSignal.getDeviceState()

        val userId = deviceState?.userId
        val pushToken = deviceState?.pushToken

        Log.e("userId", "" + userId)
        Log.e("pushToken", "" + pushToken)

        Log.e("deviceId", "" + UtilityData.deviceId)
        Log.e("lang", "" + lang)

        findViewById<ImageView>(R.id.border).animate().rotation(360f).setDuration(3000).start()



        Handler(Looper.getMainLooper()).postDelayed({

            findViewById<Button>(R.id.btnDone).alpha = 0f
            findViewById<Button>(R.id.btnDone).visibility = View.VISIBLE
            // Starts at alpha 0 and reaches full opacity 2.5 s later, about 3.4 s after onCreate.
            findViewById<Button>(R.id.btnDone).animate().alpha(1f).setDuration(2500)

        }, 900)

        findViewById<Button>(R.id.btnDone).setOnClickListener {
            Log.e("CityName", "" + user?.cityName)
            // An empty and a missing city name are handled the same way, and so is a null user.
            if (user?.cityName == "" || user?.cityName == null) {
                CitySelectActivity.isSplash = true
                val intent = Intent(this, CitySelectActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, DashBoardActivity::class.java)
                startActivity(intent)
            }
        }

    }

    /**
     * Sets both the JVM default locale and the activity resources' configuration, so formatting
     * and resource lookups follow languageCode.
     */
    fun setLocale(activity: Activity, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = activity.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

}
