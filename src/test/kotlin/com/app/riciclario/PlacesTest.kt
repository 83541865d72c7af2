package com.app.riciclario

import android.Manifest
import android.view.View
import android.widget.Button
import com.app.riciclario.Activity.ParkingListActivity
import com.app.riciclario.Activity.SelectLocationActivity
import com.app.riciclario.Activity.SelectLocationStreetActivity
import com.app.riciclario.Activity.StartNavigatorStreetActivity
import com.app.riciclario.Activity.StreetInfoActivity
import com.app.riciclario.Activity.StreetMechanicalActivity
import com.app.riciclario.Utility.UtilityData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import riciclario.server.Favourite

@RunWith(RobolectricTestRunner::class)
class PlacesTest : Phone() {
    @Test fun parkingPlacedByGpsIsListedNavigatedEditedAndDeleted() {
        configure()
        // The geocoder names a street in the town nearest this fix; the rows below expect
        // Capannori.
        gps(43.85, 10.58)
        val list = launch(ParkingListActivity::class.java)
        // Waits for the empty state so the first load has finished before adding.
        idleUntil { list.findViewById<View>(R.id.llEmpty).visibility == View.VISIBLE }
        list.findViewById<View>(R.id.llAddParking).performClick()
        returnFrom(list) { car ->
            car.type(R.id.etCarName, "Panda")
            val add = car.findViewById<Button>(R.id.btnAddCar)
            // A name alone is not enough: adding stays off until a place is chosen.
            assertFalse(add.isEnabled)
            car.findViewById<View>(R.id.rlSelectLocation).performClick()
            // Recentring moves the map to the GPS fix; answerDialog confirms that position.
            returnFrom(car) { map -> idle(); map.findViewById<View>(R.id.iv_recenter).performClick(); idle(); map.findViewById<View>(R.id.llUsePosition).performClick(); answerDialog() }
            assertTrue(add.isEnabled)
            add.performClick()
        }
        settles(listOf("Panda", "Via Roma 1, Capannori, Italia")) { rows(list, R.id.rvParking) }
        val saved = server.state.favourites.single()
        // Parkings are stored with type 0, the fix's coordinates and the geocoder's address.
        assertEquals(listOf(0, "Via Roma 1, Capannori, Italia", 43.85, 10.58), listOf(saved.type, saved.address, saved.lat, saved.lng))

        tap(list.findViewById<View>(R.id.rvParking), "Panda")
        returnFrom(list) { nav ->
            nav.findViewById<View>(R.id.llNavigator).performClick()
            // The navigator opens Maps directions to the saved coordinates.
            assertEquals("https://www.google.com/maps/dir/?api=1&destination=43.85,10.58&dir_action=navigate", shadowOf(nav).nextStartedActivity.dataString)
            nav.findViewById<View>(R.id.llEdit).performClick()
            returnFrom(nav) { edit -> edit.type(R.id.etCarName, "Panda rossa"); edit.findViewById<View>(R.id.btnAddCar).performClick() }
        }
        settles(listOf("Panda rossa", "Via Roma 1, Capannori, Italia")) { rows(list, R.id.rvParking) }
        assertEquals(listOf("Panda rossa" to 43.85), server.state.favourites.map { it.title to it.lat })

        tap(list.findViewById<View>(R.id.rvParking), "Panda rossa")
        returnFrom(list) { nav -> nav.findViewById<View>(R.id.imgDelete).performClick(); answerDialog() }
        settles(View.VISIBLE) { list.findViewById<View>(R.id.llEmpty).visibility }
        assertFalse("Panda rossa" in screen(list))
        assertTrue(server.state.favourites.isEmpty())
    }

    @Test fun parkingGoneFromTheServerShowsItsMessageAndLeavesNoProgress() {
        configure()
        // Seeded on the server directly, so the list shows it without the app adding it.
        server.state.favourites += Favourite(server.state.nextId(), DEVICE, 0, "Panda", "", "Via Roma 1, Capannori, Italia", 43.85, 10.58)
        val list = launch(ParkingListActivity::class.java)
        idleUntil { "Panda" in rows(list, R.id.rvParking) }
        tap(list.findViewById<View>(R.id.rvParking), "Panda")
        val nav = next(list)
        server.state.favourites.clear()   // removed from the server meanwhile
        // The first answer confirms the delete; the dialog read next is the server's refusal.
        nav.findViewById<View>(R.id.imgDelete).performClick(); answerDialog()
        assertTrue("Indirizzo non trovato" in answerDialog())
        nav.findViewById<View>(R.id.llEdit).performClick()
        val edit = next(nav)
        edit.findViewById<View>(R.id.btnAddCar).performClick()
        // After the failed save, no progress dialog may stay on screen.
        settles(false) { UtilityData.hud!!.isShowing }
    }

    @Test fun sweepingAddressShowsItsNextSweepingWithInfoEditAndDelete() {
        configure()
        val streets = launch(StreetMechanicalActivity::class.java)
        settles(true) { "Capannori - Capannori Centro" in screen(streets) }
        streets.findViewById<View>(R.id.llAddStreet).performClick()
        returnFrom(streets) { add ->
            add.type(R.id.etCarName, "Casa dei nonni")
            add.findViewById<View>(R.id.rlSelectLocation).performClick()
            returnFrom(add) { sel ->
                googleMap(sel).animateCamera(CameraUpdateFactory.newLatLng(LatLng(43.85, 10.56)))   // the user drags the map
                sel.findViewById<View>(R.id.llUsePosition).performClick(); answerDialog()
            }
            add.findViewById<View>(R.id.btnAddCar).performClick()
        }
        settles(true) { "Casa dei nonni" in rows(streets, R.id.rvStreetList) }
        assertTrue(rows(streets, R.id.rvStreetList)[1].startsWith("Spazzamento martedì"))
        // A sweeping address is stored with type 1, at the dragged map point.
        assertEquals(listOf(1, 43.85), server.state.favourites.map { listOf(it.type, it.lat) }.single())
        assertTrue("Capannori - Capannori Centro" in screen(streets))

        tap(streets.findViewById<View>(R.id.rvStreetList), "Casa dei nonni")
        // The negative answer opens the info screen; the positive one at 423 opens navigation.
        answerDialog(positive = false)
        val info = next(streets)
        assertTrue(info is StreetInfoActivity)
        settles(true) { "Casa dei nonni" in screen(info) }

        tap(streets.findViewById<View>(R.id.rvStreetList), "Casa dei nonni")
        answerDialog()
        returnFrom(streets) { nav ->
            nav.findViewById<View>(R.id.llEdit).performClick()
            returnFrom(nav) { edit -> edit.type(R.id.etCarName, "Nonni"); edit.findViewById<View>(R.id.btnAddCar).performClick() }
        }
        settles(true) { "Nonni" in rows(streets, R.id.rvStreetList) }
        tap(streets.findViewById<View>(R.id.rvStreetList), "Nonni")
        answerDialog()
        returnFrom(streets) { nav -> nav.findViewById<View>(R.id.imgDelete).performClick(); answerDialog() }
        settles(emptyList<String>()) { rows(streets, R.id.rvStreetList) }
        assertTrue(server.state.favourites.isEmpty())
    }

    @Test fun placeMapsOpenWithoutAStoredPositionOrAGpsFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These flags are static, so a value left by an earlier test would carry over.
        SelectLocationActivity.isEdit = false; SelectLocationStreetActivity.isEdit = false   // a new place
        for (map in listOf(launch(SelectLocationActivity::class.java), launch(SelectLocationStreetActivity::class.java))) {
            idle()
            assertEquals(16f, googleMap(map).cameraPosition.zoom)   // started, at 0,0: nothing better known
        }
    }

    @Test fun addressWithoutSweepingOpensStraightOnTheMapPoint() {
        configure()
        // Type 1 with no sweeping for this place: tapping it skips the dialog.
        server.state.favourites += Favourite(server.state.nextId(), DEVICE, 1, "Ufficio", "", "Via Puccini 8, Porcari", 43.836, 10.623)
        val streets = launch(StreetMechanicalActivity::class.java)
        idleUntil { "Ufficio" in rows(streets, R.id.rvStreetList) }
        tap(streets.findViewById<View>(R.id.rvStreetList), "Ufficio")
        assertEquals(StartNavigatorStreetActivity::class.java.name, shadowOf(streets).nextStartedActivity.component!!.className)
        // The point reaches the navigator through a static field.
        assertEquals(LatLng(43.836, 10.623), StartNavigatorStreetActivity.latLng)
    }
}
