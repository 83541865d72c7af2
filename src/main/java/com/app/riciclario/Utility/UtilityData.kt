/*
 * Gathers app-wide helpers in one singleton: shared device identifiers, a single progress overlay,
 * toasts, an alert dialog, hour and hash formatting, and locale switching. The overlay lives in
 * the shared hud field, so progressShow and dismissProgress act on the same instance and should be
 * paired. Most helpers take a Context or Activity from the caller, while toastApiCall uses the
 * application context.
 */
package com.app.riciclario.Utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.riciclario.App.MyApplication
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.R
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

object UtilityData {

    /**
     * Empty until a caller assigns it, and getDeviceId returns whatever was last stored.
     */
    var deviceId = ""
    /**
     * The JVM name avoids a clash with the getter Kotlin generates for the property, so Java
     * callers see deviceIdValue.
     */
    @JvmName("deviceIdValue") fun getDeviceId() = deviceId
    var deviceKey = ""

    /**
     * dismissProgress does not clear this field, so after a dismissal isShowing is false and the
     * next progressShow builds a fresh overlay.
     */
    var hud: KProgressHUD? = null


    var images = intArrayOf(
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background,
        R.drawable.ic_launcher_background
    )


    // progress dialog, shown only if not already visible
    @SuppressLint("CheckResult")
    fun progressShow(
        context: Context
    ) {
        if (hud != null && hud!!.isShowing) {
            return
        }
        hud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.7f)
            .show()
    }


    fun dismissProgress(

    ) {
        if (hud != null) {
            hud!!.dismiss()
        }
    }

    fun swipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        // The refresh spinner cycles through these colours in this order.
        swipeRefreshLayout.setColorSchemeResources(
            R.color.blue,
            R.color.text_red,
            R.color.blue
        )
    }

    fun toastApiCall(msg: String) {
        val toast = Toast.makeText(
            MyApplication.context,
            msg,
            Toast.LENGTH_LONG
        )
        toast.show()
    }

    fun toast(context: Context, msg: String) {
        val toast = Toast.makeText(
            context,
            msg,
            Toast.LENGTH_LONG
        )
        toast.show()
    }

    @SuppressLint("HardwareIds")
    fun deviceHardwareID(context: Context): String {
        val deviceID: String
        // Reads the per-device ANDROID_ID value from secure settings.
        deviceID = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        deviceID.substring(deviceID.length - 1)
        return deviceID
    }


    @SuppressLint("DefaultLocale")
    fun HourToString(Hora: Int): String {
        var HoraString = ""
        // Single digits are padded, so 5 gives "05:00" and 13 gives "13:00", and minutes are
        // always zero.
        if (Hora > 9) HoraString = Hora.toString() + ":00"
        else HoraString = "0$Hora:00"
        return HoraString
    }

    fun md5(str: String): String {
        // Create MD5 Hash
        val digest = MessageDigest.getInstance("MD5")
        // Encoding as UTF-8 makes the digest independent of the platform's default charset, and
        // MD5 yields 16 bytes.
        val messageDigest = digest.digest(str.toByteArray(Charsets.UTF_8))

        // Create Hex String, zero-padded to 32 digits, keep the first 12
        val hexString = String.format("%032x", BigInteger(1, messageDigest))
        // Signum 1 keeps the number non-negative, so no minus sign appears, and the result is 12
        // lowercase hex characters.
        return hexString.substring(0, 12)
    }

    fun setLocale(activity: Activity, languageCode: String?) {
        val locale = Locale(languageCode)
        // Sets the process default and then the activity's resource configuration, so strings
        // looked up afterwards resolve in the new language.
        Locale.setDefault(locale)
        val resources = activity.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun dialogError(context: Context, errMess: String) {
        // The only button uses the done string and just dismisses the dialog.
        val iosDialog = IOSDialog.Builder(context)
            .title(context.getString(R.string.alert))
            .message(errMess)
            .positiveButtonText(context.getString(R.string.done))
            .positiveClickListener { dialog -> dialog.dismiss() }
            .build()
        iosDialog.show()
    }
}
