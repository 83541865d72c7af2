package com.app.riciclario

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.DeviceModels
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.squareup.picasso.PicassoProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import riciclario.server.Server
import java.io.File
import java.time.Duration

/** The phone the app runs on here: the replacement server on this machine, the app's settings pointed at it. */
open class Phone {
    /**
     * Started fresh in boot and stopped in shutdown, so no test sees another's stored devices,
     * favourites or communications.
     */
    lateinit var server: Server
    val app get() = RuntimeEnvironment.getApplication()

    @Before fun boot() {
        server = Server.start()
        // The geocoder reads the same JSON the server hands out, so the towns it names are the
        // towns the app receives.
        PhoneGeocoder.data = server.state.data
        ApiClient.USER_BASE_URL = server.url
        // Set to null after the URLs change, so that a Retrofit built for an earlier test's server
        // is not reused.
        ApiClient.mRetrofit_Base = null
        Config.BASE_URL = server.url
        Config.PLACES_API_URL = server.url + "maps/api/place/"
        Config.PORTAL_SERVICE_URL = server.url
        Config.SPORTELLO_URL = server.url + "sportellocittadino/"
        Config.ECO_ADVICES_URL = server.url
        // ANDROID_ID is set to DEVICE so the id the app reads matches the device that configure()
        // registers on the server.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)   // allowed: the dashboard's request starts no screen
        Robolectric.setupContentProvider(PicassoProvider::class.java)   // started with the app on a phone: gives Picasso its context
        UtilityData.hud = null   // a fresh process: no progress dialog left over from an earlier test's activities
    }

    @After fun shutdown() = server.stop()

    /** Runs the main looper (and its clock) until [done] holds: answers from the server arrive on it. */
    fun idleUntil(done: () -> Boolean) {
        // This is a 10 s wall-clock limit. A condition that never holds ends the loop instead of
        // hanging, so callers that need it must check again, as settles does.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock 100 ms and runs what is due. The sleep gives
            // real time to the threads that carry the HTTP calls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Waits until the app's server calls have all come back, then runs the answers they posted. */
    fun answered() {
        // A call must have rebuilt mRetrofit_Base since boot cleared it; otherwise the !! throws.
        val http = ApiClient.mRetrofit_Base!!.callFactory() as OkHttpClient
        idleUntil { http.dispatcher().runningCallsCount() == 0 }
        // The calls are done but their callbacks still sit on the main looper, so idle runs them.
        idle()
    }

    /** Lets [millis] of the app's time pass on the main looper. */
    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits until [actual] gives [expected], then checks it: a wait that runs out fails. */
    fun <T> settles(expected: T, actual: () -> T) {
        idleUntil { actual() == expected }
        // Asserted again so that a wait that ran out reports expected against actual.
        assertEquals(expected, actual())
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The manifest's MAIN/LAUNCHER activity, started as the phone's launcher starts it. */
    fun launcher(): Activity = next(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The activity the app started last from [from], launched as the system would. */
    fun next(from: Activity): Activity = next(shadowOf(from).nextStartedActivity)

    /**
     * Only explicit intents work here: an intent with no component throws on the !!.
     */
    fun next(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Starts the activity [from] started for a result, lets [act] work on it and hands its result back to [from]; returns it. */
    fun returnFrom(from: Activity, act: (Activity) -> Unit = {}): Activity {
        // Peeked before next(from) consumes the started activity. receiveResult needs this intent
        // to match the request.
        val intent = shadowOf(from).peekNextStartedActivityForResult().intent
        val child = next(from)
        act(child)
        // The result code and intent are read only after the child has called finish.
        idleUntil { child.isFinishing }
        shadowOf(from).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        return child
    }

    /** The texts the screen shows, top to bottom. */
    fun screen(view: View): List<String> = when {
        // GONE and INVISIBLE views, and everything under them, add no text.
        view.visibility != View.VISIBLE -> emptyList()
        // Children are walked depth first, in index order.
        view is ViewGroup -> (0 until view.childCount).flatMap { screen(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun screen(activity: Activity) = screen(activity.window.decorView)

    /** The texts the list [id] of [a] shows. */
    fun rows(a: Activity, id: Int) = screen(a.findViewById<View>(id))

    /** The list [id] of [a] once it shows rows (and its adapter holds at least [count]). */
    fun list(a: Activity, id: Int, count: Int = 0): RecyclerView {
        // Waits both for the adapter count and for at least one laid-out child, since rows can be
        // counted before any is drawn. It returns the list even if the wait ran out.
        idleUntil { a.findViewById<RecyclerView>(id)?.let { (it.adapter?.itemCount ?: 0) >= count && it.childCount > 0 } ?: false }
        return a.findViewById(id)
    }

    /** Scrolls [rv] to its last row and checks that the next page came: [total] rows. */
    fun scrollToEnd(rv: RecyclerView, total: Int) {
        // Reaching the last position is what asks the app for the next page.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        settles(total) { rv.adapter!!.itemCount }
    }

    /** Scrolls [rv] to its last row with the network off, so the next page can't come, then back to its top. */
    fun scrollToEndOffline(rv: RecyclerView) {
        // idle runs inside offline, so the page request is tried while there is no network.
        offline { rv.scrollToPosition(rv.adapter!!.itemCount - 1); idle() }
        // Back to the top, so a later scroll to the end moves the list again and its scroll
        // handling sees it.
        rv.scrollToPosition(0); idle()
    }

    /** The row of [rv] that shows [text]. */
    fun row(rv: RecyclerView, text: String): View = (0 until rv.childCount).map { rv.getChildAt(it) }.first { find(it, text) != null }

    /** The visible view under [root] that shows [text], or null. */
    fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        // Matches the whole text exactly, not a part of it.
        root is TextView && root.text.toString() == text -> root
        else -> null
    }

    /** A tap on [text] under [root]: the nearest view around it that listens for clicks gets it. */
    fun tap(root: View, text: String) {
        var v = find(root, text) ?: throw AssertionError("\"$text\" is not on the screen: ${screen(root)}")
        // Climbs parents to the first view with a click listener. It fails once the parent is no
        // longer a View.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("nothing around \"$text\" listens for taps")
        v.performClick()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Waits until [text] shows under [root], then taps it. */
    fun pick(root: View, text: String) {
        idleUntil { text in screen(root) }
        tap(root, text)
    }

    fun pick(activity: Activity, text: String) = pick(activity.window.decorView, text)

    /** Types [text] in the field [id]. */
    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Types each text in its field. */
    fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> type(id, text) }

    /** A click on the view [id]. */
    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The text the view [id] shows. */
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Whether the view [id] is enabled. */
    fun Activity.enabled(id: Int) = findViewById<View>(id).isEnabled

    /** The view of the bottom sheet [a] shows last. */
    fun sheet(a: Activity) = sheet((a as AppCompatActivity).supportFragmentManager)

    /** The view of the bottom sheet the fragment [f] shows last. */
    fun sheet(f: Fragment) = sheet(f.childFragmentManager)

    private fun sheet(fragments: FragmentManager): View {
        // Runs the pending fragment transaction first, so the sheet just shown is in the list.
        idle()
        idleUntil { fragments.fragments.any { it is DialogFragment && it.view != null } }
        // last picks the most recently added sheet whose view exists.
        return fragments.fragments.last { it is DialogFragment && it.view != null }.requireView()
    }

    /** Answers the IOSDialog shown last with its positive or negative button, once it shows; returns what the dialog said. */
    fun answerDialog(positive: Boolean = true): List<String> {
        idleUntil { ShadowDialog.getShownDialogs().any { it is IOSDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is IOSDialog && it.isShowing }
        // Texts are read before the click, because the button dismisses the dialog.
        return screen(dialog.window!!.decorView).also { dialog.findViewById<View>(if (positive) R.id.layoutPositive else R.id.layoutNegative).performClick() }
    }

    /** Answers the dialog shown last by tapping [text] in it, once it shows it. */
    fun answerDialog(text: String) {
        // Unlike the IOSDialog variant, this takes whatever dialog was shown latest.
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, text) } != null }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, text)
        idle()
    }

    /** The map (stand-in) of the map fragment [id] of [a], once it is ready. */
    fun googleMap(a: Activity, id: Int = R.id.map): GoogleMap {
        var map: GoogleMap? = null
        ((a as AppCompatActivity).supportFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        idleUntil { map != null }
        return map!!
    }

    /** Hands [a] back [picture] from the camera it started or, with [camera] false, from the gallery as a picture file. */
    fun photo(a: Activity, picture: Bitmap, camera: Boolean = true) {
        // Consumes the started request; its intent carries the request code receiveResult matches.
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        val result = if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.action)
            // An image capture with no output file returns its bitmap in the "data" extra.
            Intent().putExtra("data", picture)
        } else {
            assertEquals(Intent.ACTION_PICK, asked.action)
            // PNG is lossless, so the quality value 100 does not change the bytes.
            val file = File.createTempFile("photo", ".png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            Intent().setData(Uri.fromFile(file))
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, result)
    }

    /** The phone's GPS at [lat], [lng], the app allowed to read it. */
    fun gps(lat: Double, lng: Double) {
        // Granted first so the app may read the fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time, as a real one does.
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    /** Runs [step] with the phone's network off, then turns it back on. */
    fun offline(step: () -> Unit) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        // A null active network is how the app sees no connection. The previous info is put back
        // afterwards.
        shadowOf(cm).setActiveNetworkInfo(null)
        step()
        shadowOf(cm).setActiveNetworkInfo(network)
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
        // The key is the md5 of the id followed by REST_AUTH_PASS.
        UtilityData.deviceKey = UtilityData.md5(DEVICE + Config.REST_AUTH_PASS)
        Auth.setDevice(app, DeviceModels().apply { PK_DEVICE_ID = UtilityData.deviceId; PK_AUTHKEY = UtilityData.deviceKey })
        // getOrPut makes a second configure() update the same server device instead of adding one.
        server.state.devices.getOrPut(DEVICE) { riciclario.server.Device(DEVICE) }.apply {
            this.town = town; this.zone = zone; this.category = category; this.lat = lat; this.lng = lng
        }
    }

    companion object {
        const val DEVICE = "a1b2c3d4e5f60718"
    }
}
