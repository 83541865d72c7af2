package com.app.riciclario

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.Models.DeviceModels
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import riciclario.server.Server
import java.time.Duration

/** The phone the app runs on here: the replacement server on this machine, the app's settings pointed at it. */
open class Phone {
    lateinit var server: Server
    val app get() = RuntimeEnvironment.getApplication()

    @Before fun boot() {
        server = Server.start()
        PhoneGeocoder.data = server.state.data
        ApiClient.USER_BASE_URL = server.url
        ApiClient.mRetrofit_Base = null
        Config.PLACES_API_URL = server.url + "maps/api/place/"
        Config.PORTAL_SERVICE_URL = server.url
        Config.SPORTELLO_URL = server.url + "sportellocittadino/"
        Config.ECO_ADVICES_URL = server.url
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        Robolectric.setupContentProvider(PicassoProvider::class.java)   // started with the app on a phone: gives Picasso its context
        UtilityData.hud = null   // a fresh process: no progress dialog left over from an earlier test's activities
    }

    @After fun shutdown() = server.stop()

    /** Runs the main looper (and its clock) until [done] holds: answers from the server arrive on it. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Lets [millis] of the app's time pass on the main looper. */
    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The manifest's MAIN/LAUNCHER activity, started as the phone's launcher starts it. */
    fun launcher(): Activity = next(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The activity the app started last from [from], launched as the system would. */
    fun next(from: Activity): Activity = next(shadowOf(from).nextStartedActivity)

    fun next(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The texts the screen shows, top to bottom. */
    fun screen(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { screen(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun screen(activity: Activity) = screen(activity.window.decorView)

    /** The visible view under [root] that shows [text], or null. */
    fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        root is TextView && root.text.toString() == text -> root
        else -> null
    }

    /** A tap on [text] under [root]: the nearest view around it that listens for clicks gets it. */
    fun tap(root: View, text: String) {
        var v = find(root, text) ?: throw AssertionError("\"$text\" is not on the screen: ${screen(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("nothing around \"$text\" listens for taps")
        v.performClick()
    }

    /** The device as the set-up job leaves it: its id and key (as the splash screen keeps them), town, zone and
     *  category kept by the app and by the server. */
    fun configure(town: String = "101", zone: String = "11", category: String = "1", lat: Double = 43.84, lng: Double = 10.57) {
        val user = UserDataRes().apply {
            townID = town; zoneID = zone; idCategory = category; latitude = lat; longitude = lng
            cityName = "Capannori"; townName = "Capannori"; zoneName = "Capannori Centro"
        }
        Auth.setTokenUser(app, user)
        UtilityData.deviceId = DEVICE
        UtilityData.deviceKey = UtilityData.md5(DEVICE + Config.REST_AUTH_PASS)
        Auth.setDevice(app, DeviceModels().apply { PK_DEVICE_ID = UtilityData.deviceId; PK_AUTHKEY = UtilityData.deviceKey })
        server.state.devices.getOrPut(DEVICE) { riciclario.server.Device(DEVICE) }.apply {
            this.town = town; this.zone = zone; this.category = category; this.lat = lat; this.lng = lng
        }
    }

    companion object {
        const val DEVICE = "a1b2c3d4e5f60718"
    }
}
