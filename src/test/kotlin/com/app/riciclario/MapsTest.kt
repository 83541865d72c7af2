/*
 * Tests the collection centres list and its map detail, plus the points map with its marker sheets
 * and type filter. Map state is read from the object googleMap() returns, through its markers,
 * snippets and camera. Taps on markers open bottom sheets found through sheet(), and what they
 * start is read from the next started intent. Some tests change the server's points, go offline or
 * pause the activity to check that a sheet still leads where it should.
 */
package com.app.riciclario

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.CollectionCentersActivity
import com.app.riciclario.Activity.CollectionMapActivity
import com.app.riciclario.Activity.PointsMapActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapsTest : Phone() {
    /**
     * Every test starts from configure().
     */
    @Before fun device() = configure()

    /**
     * Centre names all start with "Centro" or "Ecocentro", so this filter drops addresses,
     * distances and other row texts.
     */
    private fun titles(rv: RecyclerView) = screen(rv).filter { it.startsWith("Centro") || it.startsWith("Ecocentro") }

    @Test fun collectionCentreFoundBySearchShowsOnTheMapWithItsDetails() {
        val list = launch(CollectionCentersActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvCollection)
        idleUntil { rv.childCount > 0 }
        assertEquals(listOf("Centro di raccolta di Capannori", "Ecocentro di Porcari"), titles(rv))
        // Distances are shown with a decimal comma, as in "1,7 km da te".
        assertTrue(screen(rv).containsAll(listOf("Via dei Salanetti 44, Capannori", "1,7 km da te")))
        // "porc" in lower case matches only the Porcari centre.
        list.findViewById<EditText>(R.id.etSearch).setText("porc")
        idleUntil { titles(rv).size == 1 }
        assertEquals(listOf("Ecocentro di Porcari"), titles(rv))
        tap(rv, "Ecocentro di Porcari")
        val centre = next(list) as CollectionMapActivity
        val map = googleMap(centre, R.id.mapDetails)
        idleUntil { map.markers.isNotEmpty() }
        val marker = map.markers.single()
        // The single marker sits on the centre's coordinates, compared within 1e-9, and the camera
        // is centred on it.
        assertEquals(43.8352, marker.position.latitude, 1e-9)
        assertEquals(10.6240, marker.position.longitude, 1e-9)
        assertEquals(marker.position, map.cameraPosition.target)
        assertTrue(screen(centre).containsAll(listOf("Ecocentro di Porcari", "Via Giacomo Puccini 20, Porcari",
            "Martedì, giovedì e sabato 8:30-12:30. Si conferiscono ingombranti, RAEE e sfalci.")))
    }

    @Test fun searchWithoutMatchEmptiesTheListAndClosingItBringsAllBack() {
        val list = launch(CollectionCentersActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvCollection)
        idleUntil { rv.childCount > 0 }
        list.findViewById<EditText>(R.id.etSearch).setText("Milano")
        // A query with no match leaves no rows. Closing the search clears the text and brings both
        // centres back.
        idleUntil { rv.childCount == 0 }
        list.findViewById<View>(R.id.ImgClose).performClick()
        idleUntil { titles(rv).size == 2 }
        assertEquals("", list.findViewById<EditText>(R.id.etSearch).text.toString())
    }

    @Test fun pointOnTheMapListsItsGarbagesWhichOpenTheirDetailsOrTheRoute() {
        val points = launch(PointsMapActivity::class.java)
        val map = googleMap(points, R.id.mapPoints)
        // The server data holds four points, and each marker's snippet carries that point's title.
        idleUntil { map.markers.size == 4 }
        assertEquals(setOf("Isola ecologica Piazza Aldo Moro", "Farmacia Comunale Capannori", "Supermercato di Porcari", "Isola ecologica Via Roma, Porcari"),
            map.markers.map { it.snippet }.toSet())
        map.clickMarker(map.markers.single { it.snippet == "Farmacia Comunale Capannori" })
        // Tapping a marker opens a bottom sheet listing that point's garbages.
        idleUntil { points.supportFragmentManager.fragments.any { it is DialogFragment } }
        val sheet = sheet(points)
        assertTrue(screen(sheet).containsAll(listOf("Farmacia Comunale Capannori", "Farmaci scaduti")))
        tap(sheet, app.getString(R.string.start_navigator))
        // The navigator intent's destination is the pharmacy's latitude and longitude joined by a
        // comma.
        assertEquals("43.8421,10.5725", shadowOf(points).nextStartedActivity.data!!.getQueryParameter("destination"))

        map.clickMarker(map.markers.single { it.snippet == "Isola ecologica Piazza Aldo Moro" })
        // A later marker tap opens a new sheet, so sheet() is called again rather than reusing the
        // old one.
        idleUntil { screen(sheet(points)).contains("Vetro") }
        tap(sheet(points), "Vetro")
        idleUntil { shadowOf(points).peekNextStartedActivity() != null }
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(points).nextStartedActivity.component!!.className)
        // Picking "Vetro" opens its details with garbage id 3.
        assertEquals("3", AvailableDetailsActivity.garbageId)
    }

    @Test fun pointTappedOfflineStillOpensItsGarbagesOnceOnline() {
        val points = launch(PointsMapActivity::class.java)
        val map = googleMap(points, R.id.mapPoints)
        idleUntil { map.markers.size == 4 }
        val pharmacy = map.markers.single { it.snippet == "Farmacia Comunale Capannori" }
        // The first tap happens offline. The second, made online, must still open the sheet with
        // the pharmacy's garbages.
        offline { map.clickMarker(pharmacy) }
        map.clickMarker(pharmacy)
        idleUntil { points.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertTrue(screen(sheet(points)).contains("Farmaci scaduti"))
    }

    @Test fun garbagePickedJustBeforeLeavingTheAppOpensOnceTheSheetHasClosed() {
        val points = Robolectric.buildActivity(PointsMapActivity::class.java).setup()
        val map = googleMap(points.get(), R.id.mapPoints)
        idleUntil { map.markers.size == 4 }
        map.clickMarker(map.markers.single { it.snippet == "Isola ecologica Piazza Aldo Moro" })
        idleUntil { screen(sheet(points.get())).contains("Vetro") }
        tap(sheet(points.get()), "Vetro")
        points.pause().stop()   // home, within the sheet's delay
        // The pick still leads to the details screen even though the activity was stopped before
        // the sheet's delay ran out.
        idleUntil { shadowOf(points.get()).peekNextStartedActivity() != null }
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(points.get()).nextStartedActivity.component!!.className)
        points.start().resume()
        // Once the activity is back in front, no DialogFragment may be left open.
        assertTrue(points.get().supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test fun filterSheetKeepsOnlyThePointsOfTheChosenType() {
        // A fifth point of type ecoisola is added so the filter has three island points to keep,
        // not two.
        server.state.data.getAsJsonArray("pois").add(JsonParser().parse(
            """{"type":"ecoisola","title":"Isola ecologica Lammari","lat":43.87,"lng":10.54,"icon":"icon_5","garbages":["1"]}"""))
        val points = launch(PointsMapActivity::class.java)
        val map = googleMap(points, R.id.mapPoints)
        idleUntil { map.markers.size == 5 }
        points.findViewById<View>(R.id.filter).performClick()
        val sheet = sheet(points)
        // The filter sheet lists one label per point type.
        assertTrue(screen(sheet).containsAll(listOf("Isole ecologiche", "Contenitori farmaci", "Contenitori pile")))
        tap(sheet, "Isole ecologiche")
        // Picking a type closes the sheet, and only markers of that type remain, compared by their
        // sorted snippets.
        idleUntil { points.supportFragmentManager.fragments.none { it is DialogFragment } }
        idle()
        assertEquals(listOf("Isola ecologica Lammari", "Isola ecologica Piazza Aldo Moro", "Isola ecologica Via Roma, Porcari"),
            map.markers.mapNotNull { it.snippet }.sorted())
    }
}
