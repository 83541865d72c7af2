/*
 * Robolectric tests of the collection-type screens: the list of types, one type's details, its
 * paged street bins with navigation to one bin, and the booking of a door-to-door collection. The
 * screens are launched without extras. Their input is set beforehand in static fields: the
 * details' titleStr and garbageId, and BookCollectionActivity's id, name, date and icon. Server
 * data is edited through server.state before a screen loads, and server.stop() drives the failure
 * paths.
 */
package com.app.riciclario

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Activity.AllGarbageListActivity
import com.app.riciclario.Activity.AvailableCollectionsActivity
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.BookCollectionActivity
import com.app.riciclario.Activity.StartNavigatorActivity
import com.app.riciclario.Dialog.IOSDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CollectionsTest : Phone() {
    @Before fun device() = configure()

    /** The details of a type, opened as the list, calendar, carousel and the other callers open them. */
    private fun details(id: String, title: String): AvailableDetailsActivity {
        AvailableDetailsActivity.titleStr = title
        AvailableDetailsActivity.garbageId = id
        return launch(AvailableDetailsActivity::class.java).also { a ->
            idleUntil { a.findViewById<View>(R.id.llMain).visibility == View.VISIBLE }
            idle()
        }
    }

    /**
     * Null for any view without a plain colour background, which is how an unmarked day reads.
     */
    private fun painted(v: View) = (v.background as? ColorDrawable)?.color

    @Test fun collectionTypesShowTheirDaysAndBookingBadgeAndOpenTheirDetails() {
        // The static type list starts empty before the screen is launched.
        AvailableCollectionsActivity.garbageTypeList = ArrayList()
        val list = launch(AvailableCollectionsActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvAvCollection)
        idleUntil { rv.childCount > 0 }
        // Eight collection types are listed for this setup.
        assertEquals(8, rv.adapter!!.itemCount)
        val carta = row(rv, "Carta")
        // zone 11, household: paper on Tuesdays, in the type's colour
        assertEquals(Color.parseColor("#1E88E5"), painted(carta.findViewById(R.id.tvTuesday)))
        assertEquals(null, painted(carta.findViewById(R.id.tvMonday)))
        assertEquals(View.GONE, carta.findViewById<View>(R.id.imgBooking).visibility)
        // Scrolling to the last position lays out the rows further down, so they can be found.
        rv.scrollToPosition(7); idle()
        assertEquals(View.VISIBLE, row(rv, "Ingombranti").findViewById<View>(R.id.imgBooking).visibility)
        // A type with no collection days hides its whole day row.
        assertEquals(View.GONE, row(rv, "Pile esauste").findViewById<View>(R.id.llDayList).visibility)
        tap(row(rv, "Ingombranti"), "Ingombranti")
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // Tapping a type stores its id in the static the details screen reads; "Ingombranti" is 6.
        assertEquals("6", AvailableDetailsActivity.garbageId)
    }

    @Test fun detailsShowWhatGoesInHowWhenAndTheNearestBins() {
        val d = details("3", "Vetro")
        val seen = screen(d)
        assertTrue(seen.containsAll(listOf("Vetro", "Capannori", "Utenza domestica", "Sabato", "06:00 e 12:00", "Ritira il contenitore dalle 14:00",
            "Bottiglie", "Ceramica e porcellana", "Non conferire il vetro in sacchetti", "Via del Popolo, Capannori")))
        assertTrue(seen.contains("Togli i tappi e conferisci il vetro nel bidoncino verde o nelle campane stradali."))
        assertEquals(Color.parseColor("#43A047"), painted(d.findViewById(R.id.tvSaturday)))
        // Glass cannot be booked, so the booking block is hidden.
        assertEquals(View.GONE, d.findViewById<View>(R.id.llBook).visibility)
        // The details screen shows only 3 nearby bins, while the full list further on holds 13.
        assertEquals(3, d.findViewById<RecyclerView>(R.id.rvStreet).adapter!!.itemCount)
    }

    @Test fun typeWithoutScheduleOrBinsHidesDaysAndBins() {
        val d = details("7", "Farmaci scaduti")
        // A type with neither schedule nor bins hides its days, its bins and its warning block,
        // but still shows its instructions.
        assertEquals(View.GONE, d.findViewById<View>(R.id.llDetails).visibility)
        assertEquals(View.GONE, d.findViewById<View>(R.id.llStreet).visibility)
        assertEquals(View.GONE, d.findViewById<View>(R.id.llWarning).visibility)
        assertTrue(screen(d).contains("Porta i farmaci scaduti nei contenitori presso le farmacie."))
    }

    @Test fun streetBinsPageByPageAndNavigationToOne() {
        val d = details("3", "Vetro")
        tap(d, app.getString(R.string.view_more))
        val all = next(d) as AllGarbageListActivity
        val rv = all.findViewById<RecyclerView>(R.id.rvList)
        // The first page holds 10 bins.
        idleUntil { rv.adapter!!.itemCount == 10 }
        assertEquals("Via del Popolo, Capannori", screen(rv)[0])
        // Scrolling to the end must load the rest, 13 bins in all. Waiting for the progress bar to
        // hide confirms that the last page has finished.
        scrollToEnd(rv, 13)
        rv.scrollToPosition(12)
        idleUntil { all.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(13, rv.adapter!!.itemCount)
        // The last row's two texts are its address and distance. The address is used to find the
        // same bin in the third entry of garbageTypes.
        val (address, km) = screen(rv).takeLast(2)
        val bin = server.state.data.getAsJsonArray("garbageTypes")[2].asJsonObject.getAsJsonArray("bins")
            .map { it.asJsonObject }.single { it["address"].asString == address }
        tap(rv, address)
        val nav = next(all) as StartNavigatorActivity
        assertTrue(screen(nav).containsAll(listOf(address, km, app.getString(R.string.start_navigator))))
        tap(nav, app.getString(R.string.start_navigator))
        val go = shadowOf(nav).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, go.action)
        // Navigation opens an external view whose destination is the bin's coordinates as
        // "lat,lng".
        assertEquals("${bin["lat"].asDouble},${bin["lng"].asDouble}", go.data!!.getQueryParameter("destination"))
    }

    @Test fun streetBinsPageAgainAfterAScrollWhileOffline() {
        details("3", "Vetro")
        // The list screen is launched directly; it reads the garbageId that details() left set.
        val all = launch(AllGarbageListActivity::class.java)
        val rv = list(all, R.id.rvList, 10)
        // Paging must resume once online again and still reach 13 bins.
        scrollToEndOffline(rv)
        scrollToEnd(rv, 13)
    }

    @Test fun detailsAndBinsClosedBeforeTheAnswerShowNoError() {
        server.stop()
        AvailableDetailsActivity.garbageId = "3"
        // The server is stopped and both screens are created and destroyed at once. Their requests
        // can then only fail after the screens are gone.
        listOf(AvailableDetailsActivity::class.java, AllGarbageListActivity::class.java).forEach { Robolectric.buildActivity(it).create().destroy() }
        answered()
        // A failure that arrives after a screen has closed must not raise an IOSDialog.
        assertFalse(ShadowDialog.getShownDialogs().any { it is IOSDialog })
    }

    @Test fun bookingADoorToDoorCollectionIsStoredAndShownAsBooked() {
        // The first schedule of type 6 gets "from" set to 14, so the next-collection date shown
        // ends in " 14:00 ".
        server.state.data.getAsJsonArray("garbageTypes").map { it.asJsonObject }.first { it["id"].asString == "6" }
            .getAsJsonArray("schedules")[0].asJsonObject.addProperty("from", "14")
        val d = details("6", "Ingombranti")
        assertTrue(screen(d).contains(app.getString(R.string.book_next_collection)))
        assertTrue(d.findViewById<TextView>(R.id.tvBookDate).text.endsWith(" 14:00 "))
        tap(d, app.getString(R.string.book_next_collection))
        // The started intent is only peeked and kept, so that receiveResult can answer it later
        // after next(d) has taken it.
        val started = shadowOf(d).peekNextStartedActivity()
        val book = next(d) as BookCollectionActivity
        assertTrue(screen(book).contains("Ingombranti"))
        val send = book.findViewById<Button>(R.id.btnSend)
        book.findViewById<EditText>(R.id.etName).setText("Mario")
        book.findViewById<EditText>(R.id.etLName).setText("Rossi")
        book.findViewById<EditText>(R.id.etAddress).setText("Via Roma 10, Capannori")
        book.findViewById<EditText>(R.id.etMobile).setText("3331234567")
        send.performClick()
        // The booking is sent as a single communication of type "booking". Its fields are the type
        // id and the four values typed in.
        idleUntil { server.state.communications.isNotEmpty() }
        val booking = server.state.communications.single()
        assertEquals("booking", booking.listType)
        assertEquals(listOf("6", "Mario", "Rossi", "Via Roma 10, Capannori", "3331234567"),
            listOf("GarbageId", "Name", "Surname", "Address", "Phone").map { booking.fields[it] })
        idle()
        // The positive button of the confirmation alert closes the booking screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(book.isFinishing)
        // Returning RESULT_OK to the details makes them show the booking as made and hide the
        // booking time.
        shadowOf(d).receiveResult(started, android.app.Activity.RESULT_OK, Intent())
        idleUntil { screen(d).contains(app.getString(R.string.you_have_already_booked)) }
        assertEquals(View.GONE, d.findViewById<View>(R.id.tvBookTime).visibility)
    }

    /**
     * Booking is launched directly from its statics.
     */
    @Test fun bookingIsSentOnlyWithAllFourFields() {
        BookCollectionActivity.id = "6"; BookCollectionActivity.name = "Ingombranti"; BookCollectionActivity.date = "2030-01-02 07:00:00"
        BookCollectionActivity.icon = server.url + "img/garbage_type/ingombranti.png"
        val book = launch(BookCollectionActivity::class.java)
        val send = book.findViewById<Button>(R.id.btnSend)
        assertFalse(send.isEnabled)
        book.findViewById<EditText>(R.id.etName).setText("Mario")
        book.findViewById<EditText>(R.id.etLName).setText("Rossi")
        book.findViewById<EditText>(R.id.etAddress).setText("Via Roma 10")
        assertFalse(send.isEnabled)
        book.findViewById<EditText>(R.id.etMobile).setText("333")
        // Sending is enabled only while all four fields are non-empty. A short "333" mobile is
        // enough, and clearing any field disables the button again.
        assertTrue(send.isEnabled)
        book.findViewById<EditText>(R.id.etName).setText("")
        assertFalse(send.isEnabled)
    }

    @Test fun bookingThatFailsShowsTheErrorAndNoSentDialog() {
        BookCollectionActivity.id = "6"; BookCollectionActivity.name = "Ingombranti"; BookCollectionActivity.date = "2030-01-02 07:00:00"
        BookCollectionActivity.icon = server.url + "img/garbage_type/ingombranti.png"
        val book = launch(BookCollectionActivity::class.java)
        book.findViewById<EditText>(R.id.etName).setText("Mario")
        book.findViewById<EditText>(R.id.etLName).setText("Rossi")
        book.findViewById<EditText>(R.id.etAddress).setText("Via Roma 10")
        book.findViewById<EditText>(R.id.etMobile).setText("333")
        // The server is stopped only after the fields are filled, so the button is enabled and the
        // send itself fails.
        server.stop()
        book.findViewById<Button>(R.id.btnSend).performClick()
        assertTrue(app.getString(R.string.alert) in answerDialog())
        // No alert dialog appears, so the booking screen stays open after the error.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(book.isFinishing)
    }
}
