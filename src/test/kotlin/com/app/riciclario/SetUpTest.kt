/*
 * Walks first-time setup and later town changes through the splash, town search, map,
 * user-category, privacy and dashboard screens against the local server, and checks the device
 * record the server keeps. The test class extends Phone directly, so a device starts unconfigured
 * unless a test calls configure(). Helpers reach each screen in turn: townSearch opens the search
 * from the splash, pickTown picks a prediction, map takes the map screen, and mapOn gets its
 * GoogleMap, on which tapMap, clickMarker and markers act. Several tests point the app at an
 * unreachable server or at one that answers 401, and check that the progress dialog
 * UtilityData.hud closes.
 */
package com.app.riciclario

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Activity.CitySelectActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.MapSelectActivity
import com.app.riciclario.Activity.PrivacyPolicyActivity
import com.app.riciclario.Activity.SettingsActivity
import com.app.riciclario.Activity.UserCategoryActivity
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Retorfit.ApiClient
import com.app.riciclario.Utility.UtilityData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SetUpTest : Phone() {
    /** Types [text] in the town search, picks the first prediction and waits for the screen or dialog it opens. */
    private fun pickTown(city: Activity, text: String) {
        // Setting the text starts the search. The first prediction must begin with the typed text,
        // and tapping it leads to the next screen or, for a town that is not a member, to an
        // IOSDialog.
        city.findViewById<EditText>(R.id.etSearch).setText(text)
        val list = city.findViewById<RecyclerView>(R.id.rvCityList)
        idleUntil { list.childCount > 0 }
        assertTrue(screen(list)[0].startsWith(text))
        list.getChildAt(0).performClick()
        idleUntil { shadowOf(city).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() is IOSDialog }
    }

    /** The town search as a fresh install reaches it: the splash screen's button. */
    private fun townSearch(): Activity {
        // The idle lets the splash finish its start-up before its button is pressed.
        val splash = launcher(); idle(1000)
        splash.findViewById<Button>(R.id.btnDone).performClick()
        return next(splash)
    }

    /** The map screen the town search opened; the location permission request it makes (if any) is left unanswered. */
    private fun map(city: Activity): Activity = next(city).also { idle(); shadowOf(it).nextStartedActivity }

    /**
     * The member town path: the tapped point and the second category row (index 1, "Utenza non
     * domestica") are stored as category "2", with the town and the zone the point falls in.
     */
    @Test fun memberTownFromSplashToDashboard() {
        val city = townSearch()
        assertTrue(CitySelectActivity.isSplash)
        pickTown(city, "Capannori")
        val map = map(city)
        (map.fragmentManager.findFragmentById(R.id.map) as MapFragment).getMapAsync { it.tapMap(LatLng(43.85, 10.58)) }
        idle()
        map.findViewById<Button>(R.id.btnNext).performClick()
        val kinds = next(map) as UserCategoryActivity
        val list = list(kinds, R.id.rvUserCategory)
        assertTrue(screen(kinds).containsAll(listOf("Capannori -> Capannori Centro", "Utenza domestica", "Utenza non domestica")))
        list.getChildAt(1).findViewById<View>(R.id.llClick).performClick()
        idleUntil { shadowOf(kinds).peekNextStartedActivity() != null }
        val privacy = next(kinds) as PrivacyPolicyActivity
        assertFalse(privacy.findViewById<Button>(R.id.btnSend).isEnabled)
        privacy.findViewById<CheckBox>(R.id.check1).performClick()
        privacy.findViewById<Button>(R.id.btnSend).performClick()
        // The privacy button opens a confirm dialog, and its own btnSend finishes setup.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnSend).performClick()
        assertEquals(DashBoardActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
        server.state.devices[DEVICE]!!.run {
            assertEquals(listOf("101", "11", "2"), listOf(town, zone, category))
            assertEquals(43.85, lat, 1e-9); assertEquals(10.58, lng, 1e-9)
        }
    }

    /**
     * A town that is not a member skips the category screen and goes from the map straight to
     * privacy, and the server stores town, zone and category "1".
     */
    @Test fun townNotMemberWelcomesAndSavesTheGenericTown() {
        val city = townSearch()
        pickTown(city, "Lucca")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(screen(dialog.window!!.decorView).contains("BENVENUTI SU RICICLARIO!"))
        dialog.findViewById<View>(R.id.layoutPositive).performClick()
        val map = map(city)
        map.findViewById<Button>(R.id.btnNext).performClick()
        idleUntil { shadowOf(map).peekNextStartedActivity() != null }
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
        server.state.devices[DEVICE]!!.run {
            assertEquals(listOf("1", "1", "1"), listOf(town, zone, category))
            assertEquals(43.8429, lat, 1e-9)
        }
    }

    @Test fun townCheckRefusedWithoutAMessageLeavesNoProgress() {
        val city = townSearch()
        city.findViewById<EditText>(R.id.etSearch).setText("Capannori")
        val list = city.findViewById<RecyclerView>(R.id.rvCityList)
        idleUntil { list.childCount > 0 }
        // A separate server on a free port answers every call with 401 and an empty body. Clearing
        // mRetrofit_Base makes the next call use the new base URL.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(401, -1); it.close() }   // 401 with an empty body
            start()
        }
        ApiClient.USER_BASE_URL = "http://127.0.0.1:${gateway.address.port}/"; ApiClient.mRetrofit_Base = null
        list.getChildAt(0).performClick()
        // The hud must close even though the refusal carries no message.
        settles(false) { UtilityData.hud!!.isShowing }
        gateway.stop(0)
    }

    @Test fun typingQuicklyListsTheTownsOfTheLastTextOnly() {
        val city = townSearch()
        // Four texts are set in quick order; only the answer to the last, "Lucc", may fill the
        // list.
        listOf("L", "Lu", "Luc", "Lucc").forEach { city.findViewById<EditText>(R.id.etSearch).setText(it) }
        val list = city.findViewById<RecyclerView>(R.id.rvCityList)
        idleUntil { list.childCount > 0 }
        // The extra 2 s gives answers to the earlier texts time to arrive and overwrite the list,
        // which must not happen.
        idle(2000)
        assertEquals(listOf("Lucca, Provincia di Lucca, Italia"), screen(list))
    }

    @Test fun searchKeyWithTheServiceUnreachableLeavesNoProgressOver() {
        val city = townSearch()
        // With the server stopped, the search key shows the hud at once, and the failed call must
        // close it.
        server.stop()
        val search = city.findViewById<EditText>(R.id.etSearch)
        search.setText("Lucca")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(UtilityData.hud!!.isShowing)
        settles(false) { UtilityData.hud!!.isShowing }
    }

    @Test fun townNotMemberSavesThePointPickedOnTheMap() {
        val city = townSearch()
        pickTown(city, "Lucca")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutPositive).performClick()
        val map = map(city)
        // A point tapped for a town that is not a member is stored exactly as tapped, not replaced
        // by the town's own position.
        mapOn(map).tapMap(LatLng(43.85, 10.50))
        map.findViewById<Button>(R.id.btnNext).performClick()
        idleUntil { shadowOf(map).peekNextStartedActivity() != null }
        server.state.devices[DEVICE]!!.run { assertEquals(listOf(43.85, 10.50), listOf(lat, lng)) }
    }

    /** The town's map screen as the town search opens it, at [town]; the phone's GPS (if any) as it is. */
    private fun townMap(town: LatLng): Activity {
        // MapSelectActivity reads these statics when it starts: the centre, not coming from the
        // splash, and a member town.
        MapSelectActivity.latLng = town; MapSelectActivity.isSplash = false; MapSelectActivity.IsRiciclarioTown = true
        return launch(MapSelectActivity::class.java).also { idle() }
    }

    private fun mapOn(a: Activity): GoogleMap {
        var map: GoogleMap? = null
        (a.fragmentManager.findFragmentById(R.id.map) as MapFragment).getMapAsync { map = it }
        idleUntil { map != null }
        return map!!
    }

    @Test fun currentLocationButtonMovesThePointToWhereThePhoneIsNow() {
        configure()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The GPS is at 43.88 when the screen opens and moves to 43.85, 10.58 after it, so the
        // button must use the position at the time of the tap.
        gps(43.88, 10.57)
        val map = townMap(LatLng(43.84, 10.57))
        gps(43.85, 10.58)
        map.findViewById<View>(R.id.imgCurrentloc).performClick()
        idle()
        assertEquals(LatLng(43.85, 10.58), mapOn(map).markers.single().position)
    }

    @Test fun pointWithoutAnAddressOpensItsInfoWindowEmpty() {
        configure()
        val map = townMap(LatLng(43.84, 10.57))
        // With no towns, PhoneGeocoder.getFromLocation finds no nearest town and returns an empty
        // list, so the marker's info window shows an empty address.
        PhoneGeocoder.data = JsonObject().apply { add("towns", JsonArray()) }   // the phone's geocoder knows no address there
        val google = mapOn(map)
        google.tapMap(LatLng(43.70, 10.40))
        google.clickMarker(google.markers.single())
        assertEquals("", (map.fragmentManager.findFragmentById(R.id.map).view as ViewGroup).findViewById<TextView>(R.id.address).text.toString())
    }

    @Test fun settingsAddressChangesTheTownToTheGpsPosition() {
        configure()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 43.88; longitude = 10.57; time = 1 })
        // Exact alarms are allowed before the settings screen starts.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val settings = launch(SettingsActivity::class.java)
        settings.findViewById<RelativeLayout>(R.id.rlAddress).performClick()
        val change = next(settings); idle(1000)
        change.findViewById<Button>(R.id.btnCity).performClick()
        val city = next(change)
        pickTown(city, "Capannori")
        val map = map(city)
        map.findViewById<View>(R.id.imgCurrentloc).performClick()
        map.findViewById<Button>(R.id.btnNext).performClick()
        val kinds = next(map)
        list(kinds, R.id.rvUserCategory).getChildAt(0).findViewById<View>(R.id.llClick).performClick()
        idleUntil { shadowOf(kinds).peekNextStartedActivity() != null }
        assertEquals(DashBoardActivity::class.java.name, shadowOf(kinds).nextStartedActivity.component!!.className)
        // configure() stored zone "11"; the GPS point falls in zone "12", and the first category
        // row gives "1".
        server.state.devices[DEVICE]!!.run { assertEquals(listOf("101", "12", "1"), listOf(town, zone, category)) }
    }
}
