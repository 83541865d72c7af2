/*
 * Robolectric tests of the reuse wall and the user's own notices, run against the test server,
 * whose state they seed and then read back to see what arrived. They cover narrowing the wall by
 * search text, category and distance, and paging in steps of 20, including after a failed page.
 * They also cover booking an item, publishing a notice with a photo, and the alert shown when the
 * server is stopped. Other tests close the user's own notices, open details while the app is
 * leaving, and reopen sheets after the screen is recreated. The helpers notice() and takePhoto()
 * prepare the notice form, and own() adds notices owned by this device.
 */
package com.app.riciclario

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.app.riciclario.Activity.Add_NoticesActivity
import com.app.riciclario.Activity.BookActivity
import com.app.riciclario.Activity.BookReuseActivity
import com.app.riciclario.Activity.MyNoticesActivity
import com.app.riciclario.Activity.ReuseWallActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import riciclario.server.WallItem
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")   // a phone tall enough to show the notices' lists whole, photos and all
class WallTest : Phone() {
    @Test fun wallIsNarrowedByTitleCategoryAndDistance() {
        configure()
        val wall = launch(ReuseWallActivity::class.java)
        val all = listOf("Tavolo in legno", "Capannori", "Lavatrice funzionante", "Porcari", "Libri per bambini", "Capannori", "Divano due posti", "Milano")
        // rows gives each row's texts in order, title then city, so the four notices make these
        // eight strings.
        settles(all) { rows(wall, R.id.rvWall) }
        idleUntil { wall.formDataList.size > 1 && wall.isLastPage }   // the empty next page has come too
        // Upper-case "LAVA" still keeps "Lavatrice funzionante", so the search does not depend on
        // case.
        wall.type(R.id.etSearchWall, "LAVA")
        settles(listOf("Lavatrice funzionante", "Porcari")) { rows(wall, R.id.rvWall) }
        // Closing the search brings the full list back.
        wall.findViewById<View>(R.id.ImgClose).performClick()
        settles(all) { rows(wall, R.id.rvWall) }

        wall.findViewById<View>(R.id.ivMore).performClick()
        tap(sheet(wall), "Guarda gli annunci per categoria")
        tap(sheet(wall), "Arredamento")
        // Only the furniture category's table and sofa stay.
        settles(listOf("Tavolo in legno", "Capannori", "Divano due posti", "Milano")) { rows(wall, R.id.rvWall) }
        assertTrue("Arredamento" in screen(wall))

        wall.findViewById<View>(R.id.ivMore).performClick()
        tap(sheet(wall), "Vicino a me")
        // The seek bar's progress is set directly, and Cerca sends the search. Only the table in
        // Capannori remains.
        sheet(wall).apply { findViewById<SeekBar>(R.id.seekbar).progress = 5; tap(this, "Cerca") }
        settles(listOf("Tavolo in legno", "Capannori")) { rows(wall, R.id.rvWall) }

        // more than a page (20) within 5 km: the list pages again after the last choice had reached its end
        repeat(25) { server.state.wall += WallItem(server.state.nextId(), "seed-anna", "1", mapOf("title" to "Sedia $it", "city" to "Capannori"),
            43.841, 10.571, "img/wall/tavolo.jpg", null, LocalDateTime.now()) }
        wall.findViewById<View>(R.id.ivMore).performClick()
        tap(sheet(wall), "Guarda gli annunci per categoria")
        tap(sheet(wall), "Arredamento")
        // The first page holds 20 rows. Scrolling then pages until there are 26: the 25 seeded
        // chairs plus the table.
        val rv = list(wall, R.id.rvWall, 20)
        scrollToEnd(rv, 26)
    }

    @Test fun searchClosedBeforeTheWallHasLoadedShowsItEmpty() {
        configure()
        lateinit var wall: Activity
        // The wall is launched while the server can't be reached, so no page has loaded when the
        // search is closed. The list must then be empty rather than failing.
        offline { wall = launch(ReuseWallActivity::class.java) }
        wall.findViewById<View>(R.id.ImgClose).performClick()
        idle()
        assertEquals(emptyList<String>(), rows(wall, R.id.rvWall))
    }

    @Test fun wallPagesAgainAfterAScrollWhileOffline() {
        configure()
        repeat(25) { server.state.wall += WallItem(server.state.nextId(), "seed-anna", "1", mapOf("title" to "Sedia $it", "city" to "Capannori"),
            43.841, 10.571, "img/wall/tavolo.jpg", null, LocalDateTime.now()) }
        val wall = launch(ReuseWallActivity::class.java)
        val rv = list(wall, R.id.rvWall, 20)
        // A scroll while offline makes a page fail. Back online, scrolling reaches 29 rows: the 25
        // seeded chairs plus the wall's 4 notices.
        scrollToEndOffline(rv)
        scrollToEnd(rv, 29)
    }

    @Test fun bookingAnItemReachesTheAdvertiserAndTheItemThenShowsBooked() {
        configure()
        val wall = launch(ReuseWallActivity::class.java)
        idleUntil { "Tavolo in legno" in rows(wall, R.id.rvWall) }
        tap(wall.findViewById<View>(R.id.rvWall), "Tavolo in legno")
        // The controller for the started item is kept so it can be paused and resumed later in the
        // test.
        val item = Robolectric.buildActivity(BookReuseActivity::class.java, shadowOf(wall).nextStartedActivity).setup()
        val book = item.get().findViewById<Button>(R.id.btnBook)
        settles("Prenota") { book.text.toString() }
        assertTrue(book.visibility == View.VISIBLE && book.isEnabled)
        book.performClick()
        val form = next(item.get())
        assertTrue("Invia a Anna Lucchesi la tua richiesta per: Tavolo in legno" in screen(form))
        form.type(R.id.etName, "Mario"); form.type(R.id.etLName, "Rossi"); form.type(R.id.etEmailId, "mario@example.it")
        val send = form.findViewById<Button>(R.id.btnSend)
        // Name, surname and e-mail alone leave Send disabled; the phone number is still needed.
        assertFalse(send.isEnabled)
        form.type(R.id.etPhone, "3330001111")
        send.performClick()
        idleUntil { form.isFinishing }
        // The buyer is stored as first and last name joined by a space, on the item with id 1, the
        // table.
        assertEquals(listOf("Mario Rossi" to "3330001111"), server.state.wall.first { it.id == 1 }.bookings.map { it["buyer"] to it["phone"] })
        // Pausing and resuming makes the item reload its state, which now shows the booking.
        item.pause().resume()
        settles("Prenotato") { book.text.toString() }
        assertFalse(book.isEnabled)
    }

    /** The notice form from the wall, filled in all but its photo, consent given. */
    private fun notice(): Activity {
        configure()
        // Camera permission is granted before the form opens, so the photo sheet's camera choice
        // can be used.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val wall = launch(ReuseWallActivity::class.java)
        wall.findViewById<View>(R.id.ivMore).performClick()
        tap(sheet(wall), "Aggiungi un annuncio")
        val add = next(wall)
        // The category sheet is opened only once formDataList has entries.
        idleUntil { (add as Add_NoticesActivity).formDataList.isNotEmpty() }
        add.findViewById<View>(R.id.tvCategory).performClick()
        tap(sheet(add), "Libri e giochi")
        add.type(R.id.etTitle, "Puzzle 1000 pezzi"); add.type(R.id.etNotice, "Completo, usato una volta")
        add.type(R.id.etName, "Mario"); add.type(R.id.etLastName, "Rossi"); add.type(R.id.etEmail, "mario@example.it"); add.type(R.id.etPhone, "3330001111")
        add.findViewById<View>(R.id.etAddress).performClick()
        // The address comes from the map picker: a tap at 43.845, 10.571, then "use position" and
        // a confirmed dialog. Later checks expect lat 43.845 and "Via Roma 1, Capannori, Italia".
        returnFrom(add) { a -> googleMap(a).tapMap(LatLng(43.845, 10.571)); a.findViewById<View>(R.id.llUsePosition).performClick(); answerDialog() }
        add.findViewById<CheckBox>(R.id.check1).isChecked = true
        // Everything but the photo is filled in, so Send must still be disabled.
        assertFalse(add.enabled(R.id.btnSend))
        return add
    }

    private fun takePhoto(add: Activity) {
        add.findViewById<View>(R.id.llAddPhoto).performClick()
        sheet(add).findViewById<View>(R.id.btn1).performClick()
        // A 40×30 bitmap is returned as the camera's picture.
        photo(add, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
    }

    @Test fun publishedNoticeAwaitsApprovalAmongMyNotices() {
        val add = notice()
        val send = add.findViewById<Button>(R.id.btnSend)
        takePhoto(add)
        assertTrue(send.isEnabled)
        send.performClick()
        // The wall holds 5 items: its 4 notices plus the new one.
        settles(5) { server.state.wall.size }
        val n = server.state.wall.last()
        // A new notice is stored with status "0", and "Libri e giochi" is stored as category "4".
        assertEquals(listOf("0", "4", "Puzzle 1000 pezzi", "Via Roma 1, Capannori, Italia", "Capannori", "43.845"),
            listOf(n.status, n.category, n.fields["title"], n.fields["address"], n.fields["city"], "${n.lat}"))
        assertTrue(n.picture!!.isNotEmpty())
        assertTrue("Il tuo annuncio è stato inviato e sarà pubblicato dopo l'approvazione." in answerDialog(positive = false))

        val mine = launch(MyNoticesActivity::class.java)
        // Only these two texts are compared, since each row shows other texts too.
        settles(listOf("Puzzle 1000 pezzi", "In attesa di approvazione")) { rows(mine, R.id.rvNotices).filter { it == "Puzzle 1000 pezzi" || it == "In attesa di approvazione" } }
    }

    @Test fun deletedPhotoIsNotSentAndAFailedNoticeSaysSo() {
        val add = notice()
        takePhoto(add)
        // Deleting the photo disables Send again. The second photo is sent after the server stops,
        // so the alert dialog must appear.
        add.click(R.id.imgDelete)
        assertFalse(add.enabled(R.id.btnSend))
        takePhoto(add)
        server.stop()
        add.click(R.id.btnSend)
        assertTrue(app.getString(R.string.alert) in answerDialog())
    }

    @Test fun bookingThatFailsKeepsTheFormAndSaysSo() {
        configure()
        // BookActivity takes the item from these companion fields, set before launch, not from an
        // intent.
        BookActivity.id = "1"; BookActivity.advertiser = "Anna Lucchesi"; BookActivity.Title = "Tavolo in legno"
        val form = launch(BookActivity::class.java)
        form.fill(R.id.etName to "Mario", R.id.etLName to "Rossi", R.id.etEmailId to "mario@example.it", R.id.etPhone to "3330001111")
        server.stop()
        form.click(R.id.btnSend)
        assertTrue(app.getString(R.string.alert) in answerDialog())
        // The form stays open after the failure, so what was typed is kept.
        assertFalse(form.isFinishing)
    }

    /**
     * Adds a notice owned by this device with category "5", created daysAgo days back. It returns
     * the item so tests can read its closed field later.
     */
    private fun own(title: String, daysAgo: Long = 0) = WallItem(server.state.nextId(), DEVICE, "5", mapOf("title" to title, "name" to "Mario", "surname" to "Rossi",
        "tel" to "3330001111", "email" to "mario@example.it", "address" to "Via Roma 1", "city" to "Capannori"), 43.84, 10.57, "img/wall/sedia.jpg", null, LocalDateTime.now().minusDays(daysAgo))
        .also { server.state.wall += it }

    @Test fun myNoticesGoToBulkyCollectionOrArePickedUp() {
        configure()
        val chair = own("Sedia"); val bike = own("Bicicletta")
        val mine = launch(MyNoticesActivity::class.java)
        idleUntil { "Sedia" in rows(mine, R.id.rvNotices) }
        tap(mine.findViewById<View>(R.id.rvNotices), "Sedia")
        tap(sheet(mine), "Richiedi ritiro ingombranti")
        answerDialog()
        settles(listOf("Bicicletta")) { rows(mine, R.id.rvNotices).filter { it == "Sedia" || it == "Bicicletta" } }
        // Asking for bulky collection marks the notice "bulky" and files a communication whose
        // Description names it. The notice then leaves the list.
        assertEquals("bulky", chair.closed)
        assertEquals("Ritiro ingombranti: Sedia", server.state.communications.single { it.listType == "bulky" }.fields["Description"])

        tap(mine.findViewById<View>(R.id.rvNotices), "Bicicletta")
        tap(sheet(mine), "Segna come ritirato")
        answerDialog()
        // With both notices closed, the error view shows and the list is empty. Picking up marks
        // the notice "cash".
        settles(View.VISIBLE) { mine.findViewById<View>(R.id.tvError).visibility }
        assertEquals("cash", bike.closed)
        assertEquals(emptyList<String>(), rows(mine, R.id.rvNotices))
    }

    @Test fun detailsTappedJustBeforeLeavingTheAppOpenOnceTheSheetHasClosed() {
        configure()
        own("Sedia")
        val mine = Robolectric.buildActivity(MyNoticesActivity::class.java).setup()
        idleUntil { "Sedia" in rows(mine.get(), R.id.rvNotices) }
        tap(mine.get().findViewById<View>(R.id.rvNotices), "Sedia")
        tap(sheet(mine.get()), "Dettagli")
        // The activity is paused and stopped while the sheet's delayed action is pending. The
        // details must still start, and no dialog may remain once the user is back.
        mine.pause().stop()   // home, within the sheet's delay
        idleUntil { shadowOf(mine.get()).peekNextStartedActivity() != null }
        assertEquals(BookReuseActivity::class.java.name, shadowOf(mine.get()).nextStartedActivity.component!!.className)
        mine.start().resume()
        assertTrue(mine.get().supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test fun sheetsOpenWhenThePhoneTurnsCloseWithTheOldScreen() {
        configure()
        val wall = Robolectric.buildActivity(ReuseWallActivity::class.java).setup()
        idleUntil { wall.get().formDataList.size > 1 }
        val sheets = { wall.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        wall.get().findViewById<View>(R.id.ivMore).performClick()
        sheet(wall.get())
        // Recreating the screen closes an open sheet instead of restoring it. The same happens for
        // the category sheet, and the menu still works afterwards.
        wall.recreate()
        settles(emptyList()) { sheets() }
        wall.get().findViewById<View>(R.id.ivMore).performClick()
        tap(sheet(wall.get()), "Guarda gli annunci per categoria")
        idleUntil { "Arredamento" in screen(sheet(wall.get())) }
        wall.recreate()
        settles(emptyList()) { sheets() }
        wall.get().findViewById<View>(R.id.ivMore).performClick()
        tap(sheet(wall.get()), "Aggiungi un annuncio")
        assertEquals(Add_NoticesActivity::class.java.name, shadowOf(wall.get()).nextStartedActivity.component!!.className)
    }

    @Test fun myNoticesArePagedAndTheDetailsOfOneOfferNoBooking() {
        configure()
        own("Sedia", daysAgo = 1)
        // There are 24 own notices: 23 bicycles from now, and the chair a day older, found at the
        // end of the list.
        repeat(23) { own("Bicicletta $it") }
        val mine = launch(MyNoticesActivity::class.java)
        val rv = list(mine, R.id.rvNotices, 20)
        scrollToEnd(rv, 24)
        rv.scrollToPosition(23)
        idleUntil { mine.isLastPage }
        // one closed after the end was reached: the reloaded list pages again to the 23 still open
        tap(mine.findViewById<View>(R.id.rvNotices), rows(mine, R.id.rvNotices).first { it.startsWith("Bicicletta") })
        tap(sheet(mine), "Segna come ritirato")
        answerDialog()
        // Closing one bicycle reloads the first page of 20. The list then pages to the 23 still
        // open.
        idleUntil { rv.adapter!!.itemCount == 20 }
        rv.scrollToPosition(0); idle()
        scrollToEnd(rv, 23)
        rv.scrollToPosition(22)
        idleUntil { "Sedia" in rows(mine, R.id.rvNotices) }
        tap(mine.findViewById<View>(R.id.rvNotices), "Sedia")
        tap(sheet(mine), "Dettagli")
        idleUntil { shadowOf(mine).peekNextStartedActivity() != null }
        val item = next(mine)
        settles(true) { "Sedia" in screen(item) }
        // The details of one's own notice hide the booking button.
        assertEquals(View.GONE, item.findViewById<View>(R.id.btnBook).visibility)
    }
}
