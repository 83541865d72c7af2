package com.app.riciclario

import android.Manifest
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.Report.ImageActivity
import com.app.riciclario.Activity.Report.ReportActivity
import com.app.riciclario.Activity.Report.SelectAddressActivity
import com.app.riciclario.Activity.ReportStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import riciclario.server.Communication
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ReportsTest : Citizen() {
    private fun report(): ReportActivity {
        configure()
        val report = launch(ReportActivity::class.java)
        // The report types come from the server; tapping tvType before they arrive would offer
        // none.
        idleUntil { report.types.isNotEmpty() }
        return report
    }

    @Test fun reportADisserviceWithItsPlaceAndAPhoto() {
        val report = report()
        report.click(R.id.tvType)
        pick(sheet(report), "Mancata raccolta")
        report.type(R.id.etDes, "Il mastello non è stato svuotato")
        report.click(R.id.btnProceed)
        val personal = next(report)
        personal.fill(R.id.etName to "Mario", R.id.etLName to "Rossi", R.id.etPhone to "3331234567", R.id.etEmail to "mario.rossi@example.it")
        personal.click(R.id.btnProceed)
        val address = next(personal)
        // This point is nearest Porcari, so the geocoder's address names it.
        place(address, 43.8395 to 10.6165)
        assertEquals("Via Roma 1, Porcari, Italia", address.text(R.id.tvAdd))
        address.click(R.id.btnProceed)
        val image = next(address)
        photo(image) { image.click(R.id.img2) }
        image.click(R.id.btnProceed)
        answerDialog("Invia")
        idleUntil { server.state.communications.isNotEmpty() }
        val sent = server.state.communications.single()
        assertEquals("warnings", sent.listType)
        assertEquals(1, sent.images.size)
        // The picked type and the typed description are joined as "type: description".
        assertEquals("Mancata raccolta: Il mastello non è stato svuotato", sent.fields["Description"])
        assertEquals(listOf("Mario", "Rossi", "Via Roma 1, Porcari, Italia", "43.8395"),
            listOf("Name", "Surname", "Address", "Latitude").map { sent.fields[it] })
        answerDialog("Chiudi")
        // The move to the dashboard happens after a delay, so 1 s of app time is let pass.
        idle(1000)
        assertEquals(DashBoardActivity::class.java.name, shadowOf(image).nextStartedActivity.component!!.className)
    }

    @Test fun reportNeedsATypeAndADescriptionAndSendingAPhoto() {
        val report = report()
        report.type(R.id.etDes, "Cassonetto rotto")
        assertFalse(report.enabled(R.id.btnProceed))
        report.click(R.id.tvType)
        pick(sheet(report), "Contenitore danneggiato")
        assertTrue(report.enabled(R.id.btnProceed))
        // Clearing the description turns proceeding off again.
        report.type(R.id.etDes, "")
        assertFalse(report.enabled(R.id.btnProceed))
        // Launched on its own: its proceed button depends only on holding a photo.
        val image = launch(ImageActivity::class.java)
        photo(image) { image.click(R.id.img1) }
        assertTrue(image.enabled(R.id.btnProceed))
        image.click(R.id.img1Delete)
        assertFalse(image.enabled(R.id.btnProceed))
    }

    @Test fun aRetakenPhotoReplacesItsSlot() {
        configure()
        val image = launch(ImageActivity::class.java)
        photo(image) { image.click(R.id.img1) }
        photo(image) { image.click(R.id.img1) }
        // A retaken photo reuses slot 1, so slot 2 stays empty.
        assertNull(image.findViewById<ImageView>(R.id.img2).drawable)
        image.click(R.id.img1Delete)
        assertFalse(image.enabled(R.id.btnProceed))
    }

    @Test fun reportThatFailsShowsTheErrorAndNotSent() {
        configure()
        val image = launch(ImageActivity::class.java)
        photo(image) { image.click(R.id.img1) }
        // Stopped after the photo, so only the send fails.
        server.stop()
        image.click(R.id.btnProceed)
        answerDialog("Invia")
        // The second dialog is the outcome: an alert, not the "sent" text.
        val said = answerDialog()
        assertTrue(app.getString(R.string.alert) in said)
        assertFalse(app.getString(R.string.report_sent) in said)
    }

    @Test fun placeScreenOpensWithoutAStoredPositionOrAGpsFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val select = launch(SelectAddressActivity::class.java).also { idle() }
        assertEquals(16f, googleMap(select).cameraPosition.zoom)   // started, at 0,0: nothing better known
    }

    @Test fun reportTypePickedJustBeforeLeavingTheAppOrTurningThePhoneClosesItsSheet() {
        configure()
        // The controller is kept so the test can drive the lifecycle itself.
        val report = Robolectric.buildActivity(ReportActivity::class.java).setup()
        idleUntil { report.get().types.isNotEmpty() }
        report.get().click(R.id.tvType)
        pick(sheet(report.get()), "Mancata raccolta")
        report.pause().stop()   // home, within the sheet's delay
        // The sheet must close while the screen is stopped.
        idleUntil { report.get().supportFragmentManager.fragments.none { it is DialogFragment } }
        report.start().resume()
        assertTrue(report.get().supportFragmentManager.fragments.none { it is DialogFragment })
        assertEquals("Mancata raccolta", report.get().text(R.id.tvType))
        report.get().click(R.id.tvType)
        pick(sheet(report.get()), "Contenitore danneggiato")
        // Passes if nothing fails while the delay runs out after the recreate.
        report.recreate()   // the phone turns within the sheet's delay
        idle(1000)
    }

    @Test fun myReportsArePagedAndOpenTheirDetails() {
        configure()
        // State "1" is shown as "Presa in carico", with the message below it.
        server.state.communications += Communication(7, DEVICE, "warnings", mapOf("Name" to "Mario", "Surname" to "Rossi",
            "Address" to "Via Roma 1, Capannori", "Description" to "Mancata raccolta: mastello pieno"), emptyList())
            .apply { state = "1"; messages += LocalDateTime.now() to "Passeremo domani mattina" }
        // Belongs to another device, so it must never be listed.
        server.state.communications += Communication(8, "un-altro-telefono", "bulky", mapOf("Name" to "Anna"), emptyList())
        // That makes 13 own reports: a first page of at least 10, then the rest on scroll.
        repeat(12) { server.state.communications += Communication(100 + it, DEVICE, "pruning", mapOf("Name" to "Mario"), emptyList()) }
        val status = launch(ReportStatusActivity::class.java)
        val rv = list(status, R.id.rvReportStatus, 10)
        scrollToEnd(rv, 13)
        rv.scrollToPosition(12)
        idleUntil { "Segnalazione disservizio" in screen(status) }
        assertTrue("Presa in carico" in screen(status))
        assertFalse("Richiesta ritiro ingombranti" in screen(status))
        tap(status, "Segnalazione disservizio")
        val details = next(status)
        idleUntil { "Mancata raccolta: mastello pieno" in screen(details) }
        assertTrue(screen(details).containsAll(listOf("Mario Rossi", "Presa in carico", "Passeremo domani mattina")))
    }

    @Test fun myReportsPageOnceBackOnlineAfterAnOfflineScroll() {
        configure()
        repeat(13) { server.state.communications += Communication(100 + it, DEVICE, "pruning", mapOf("Name" to "Mario"), emptyList()) }
        val status = launch(ReportStatusActivity::class.java)
        val rv = list(status, R.id.rvReportStatus, 10)
        // A page that fails offline must not stop the next scroll from loading it.
        scrollToEndOffline(rv)
        scrollToEnd(rv, 13)
    }

    @Test fun noReportsShowsTheEmptyText() {
        configure()
        val status = launch(ReportStatusActivity::class.java)
        settles(true) { "Nessun elemento trovato" in screen(status) }
    }
}
