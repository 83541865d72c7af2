/*
 * Drives the citizen's service requests (bulky pickup, pruning pickup, extraordinary request, TARI
 * request) through their screens against the local server, and checks either what the server
 * stores or what the screens refuse. Most tests configure the device, move from screen to screen
 * with next(), and finish in send(), which answers the confirm and "sent" dialogs and returns the
 * one stored communication. Other tests launch a later step directly after setting the static data
 * that step reads, or stop the server to reach the failure path. Steps share static state such as
 * Pruning2Activity.data and Pruning4Activity.data, so what a step sees depends on what the earlier
 * steps or the test put there.
 */
package com.app.riciclario

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.app.riciclario.Activity.CallReporting.CallReporting3Activity
import com.app.riciclario.Activity.CallServicesActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.ProceedActivity
import com.app.riciclario.Activity.Pruning.Pruning2Activity
import com.app.riciclario.Activity.Pruning.Pruning4Activity
import com.app.riciclario.Activity.ReuseWallActivity
import com.app.riciclario.Activity.RichiesteTariActivity
import com.app.riciclario.Models.CallParamsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RequestsTest : Citizen() {
    private fun services(town: String = "101", zone: String = "11"): CallServicesActivity {
        // Only the town and the zone vary here; the category keeps configure's default "1".
        configure(town, zone)
        // The 500 ms idle lets the server's answer arrive, so the tiles the town offers are in
        // place before a test taps one.
        return launch(CallServicesActivity::class.java).also { idle() }
    }

    /** Sends from the last step and closes the "sent" dialog: the stored request. */
    private fun send(last: Activity): riciclario.server.Communication {
        // The button only opens a confirm dialog. "Invia" sends the request, and the wait on the
        // server's list makes sure the request has arrived before "Chiudi" closes the "sent"
        // dialog.
        last.click(R.id.btnProceed)
        answerDialog("Invia")
        idleUntil { server.state.communications.isNotEmpty() }
        answerDialog("Chiudi")
        // Gives the close time to start the dashboard, which the next line checks.
        idle(1000)
        assertEquals(DashBoardActivity::class.java.name, shadowOf(last).nextStartedActivity.component!!.className)
        // single() fails on zero or on several stored requests, so each test that calls send must
        // store exactly one.
        return server.state.communications.single()
    }

    /**
     * The whole bulky flow: personal data, then the place, then a photo, a description and the
     * privacy consent.
     */
    @Test fun bulkyPickupThroughItsThreeStepsIsStored() {
        val services = services()
        tap(services, "Richiesta ritiro ingombranti")
        answerDialog("Richiedi il ritiro")
        val step1 = next(services)
        idleUntil { "Ritiro ingombranti" in screen(step1) }
        // The phone number is typed into R.id.etAddress, and the assertion below expects it under
        // "Phone", so on this screen that field carries the phone.
        step1.fill(R.id.etName to "Mario", R.id.etLName to "Rossi", R.id.etAddress to "3331234567", R.id.etEmail to "mario.rossi@example.it")
        step1.click(R.id.btnSend)
        val step2 = next(step1)
        place(step2)
        step2.click(R.id.btnProceed)
        val step3 = next(step2)
        photo(step3) { step3.click(R.id.card1) }
        step3.type(R.id.tvDesc1, "Armadio a due ante")
        step3.findViewById<CheckBox>(R.id.check1).isChecked = true
        val sent = send(step3)
        assertEquals("bulky", sent.listType)
        assertEquals(1, sent.images.size)
        // The address is the line PhoneGeocoder builds for the nearest town, "Via Roma 1, <town>,
        // Italia", so it reaches the request through place().
        assertEquals(listOf("Mario", "3331234567", "Via Roma 1, Capannori, Italia"), listOf("Name", "Phone", "Address").map { sent.fields[it] })
        // The stored description is the request kind's title, then ": ", then the typed text.
        assertEquals("Ritiro ingombranti: Armadio a due ante", sent.fields["Description"])
    }

    /**
     * The other answer in the dialog leads to the reuse wall. Step 3 is then launched on its own
     * to check that its button needs all three inputs.
     */
    @Test fun bulkyPickupNeedsAPhotoADescriptionAndThePrivacyConsent() {
        val services = services()
        tap(services, "Richiesta ritiro ingombranti")
        answerDialog("Vai alla bacheca")
        assertEquals(ReuseWallActivity::class.java.name, shadowOf(services).nextStartedActivity.component!!.className)
        val step3 = launch(CallReporting3Activity::class.java)
        step3.type(R.id.tvDesc1, "Divano")
        step3.findViewById<CheckBox>(R.id.check1).isChecked = true
        // A description and the consent without a photo leave the button disabled. The photo here
        // goes on card2, so any card counts.
        assertFalse(step3.enabled(R.id.btnProceed))
        photo(step3) { step3.click(R.id.card2) }
        assertTrue(step3.enabled(R.id.btnProceed))
        step3.findViewById<CheckBox>(R.id.check1).isChecked = false
        assertFalse(step3.enabled(R.id.btnProceed))
    }

    /**
     * Stopping the server before sending makes the call fail. The dialog that follows must show
     * the alert title and not the "will be" success text.
     */
    @Test fun bulkyPickupThatFailsShowsTheErrorAndNotSent() {
        configure()
        val step3 = launch(CallReporting3Activity::class.java)
        photo(step3) { step3.click(R.id.card1) }
        step3.type(R.id.tvDesc1, "Divano")
        step3.findViewById<CheckBox>(R.id.check1).isChecked = true
        server.stop()
        step3.click(R.id.btnProceed)
        answerDialog("Invia")
        val said = answerDialog()
        assertTrue(app.getString(R.string.alert) in said)
        assertFalse(app.getString(R.string.your_report_will_be) in said)
    }

    /**
     * The camera answers RESULT_OK with an empty Intent and no "data" extra, so no picture is
     * added and the button stays disabled even with a description and the consent.
     */
    @Test fun cameraThatReturnsNoPictureAddsNone() {
        configure()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val step3 = launch(CallReporting3Activity::class.java)
        step3.click(R.id.card1)
        sheet(step3).findViewById<View>(R.id.btn1).performClick()
        shadowOf(step3).receiveResult(shadowOf(step3).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        step3.type(R.id.tvDesc1, "Divano")
        step3.findViewById<CheckBox>(R.id.check1).isChecked = true
        assertFalse(step3.enabled(R.id.btnProceed))
    }

    @Test fun callServicesShowOnlyTheServicesOfTheTown() {
        val services = services("102", "21")
        // The tiles are hidden only after the server's answer for town "102" arrives, so settles
        // waits for GONE instead of checking at once.
        settles(View.GONE) { services.findViewById<View>(R.id.cardPruning).visibility }
        assertEquals(View.GONE, services.findViewById<View>(R.id.cardOther).visibility)
    }

    /** Pruning2 (personal data) → Pruning3 (address) → Pruning4 (photo, privacy) → sent. */
    private fun personalAddressPhoto(step2: Activity, code: String? = null): riciclario.server.Communication {
        // The same three steps serve pruning and extraordinary requests. A null code means the
        // code field must stay hidden; a code means it must show and be filled.
        step2.fill(R.id.etName to "Mario", R.id.etLName to "Rossi", R.id.etPhone to "3331234567", R.id.etEmail to "mario.rossi@example.it")
        assertEquals(if (code == null) View.GONE else View.VISIBLE, step2.findViewById<View>(R.id.etCode).visibility)
        code?.let { step2.type(R.id.etCode, it) }
        step2.click(R.id.btnProceed)
        val step3 = next(step2)
        place(step3)
        step3.click(R.id.btnProceed)
        val step4 = next(step3)
        photo(step4) { step4.click(R.id.cardImage) }
        step4.findViewById<CheckBox>(R.id.check1).isChecked = true
        return send(step4)
    }

    @Test fun pruningPickupIsStoredWithBagsAndBundles() {
        val services = services()
        tap(services, "Richiesta ritiro sfalci e potature")
        val step1 = next(services)
        // Waiting for the limits text makes sure the server's maximums have loaded before the
        // counts are checked against them.
        idleUntil { "Massimo 4 sacchi e 4 fascine" in screen(step1) }
        step1.fill(R.id.etBundles to "2", R.id.etBags to "3")
        step1.click(R.id.btnSend)
        val sent = personalAddressPhoto(next(step1))
        assertEquals("pruning", sent.listType)
        // Bags "3" and bundles "2" are typed into their own fields and land under their own keys,
        // so a swap of the two fields would show up here.
        assertEquals(listOf("3", "2", "Mario"), listOf("Bags", "Bundles", "Name").map { sent.fields[it] })
    }

    @Test fun pruningOverTheTownsMaximumIsRefused() {
        // Raises the server's limits to 6 bags and 3 bundles before the screen loads. Then 4
        // bundles is refused, 7 bags is refused, and 5 bags with 3 bundles goes through.
        server.state.data.getAsJsonObject("warnings").getAsJsonObject("pruning").apply { addProperty("MaxBags", 6); addProperty("MaxBundles", 3) }
        val services = services()
        tap(services, "Richiesta ritiro sfalci e potature")
        val step1 = next(services)
        idleUntil { "Massimo 6 sacchi e 3 fascine" in screen(step1) }
        step1.fill(R.id.etBundles to "4", R.id.etBags to "5")
        step1.click(R.id.btnSend)
        assertEquals("Puoi indicare al massimo 3 fascine", ShadowToast.getTextOfLatestToast())
        step1.fill(R.id.etBundles to "3", R.id.etBags to "7")
        step1.click(R.id.btnSend)
        assertEquals("Puoi indicare al massimo 6 sacchi", ShadowToast.getTextOfLatestToast())
        // Neither refused try may start Pruning2.
        assertNull(shadowOf(step1).nextStartedActivity)
        step1.type(R.id.etBags, "5")
        step1.click(R.id.btnSend)
        assertEquals(Pruning2Activity::class.java.name, shadowOf(step1).nextStartedActivity.component!!.className)
    }

    /**
     * Each count alone is enough to go on. The value is read from Pruning2Activity.data, the
     * static object step 1 fills.
     */
    @Test fun pruningWithOnlyBagsOrOnlyBundlesGoesOn() {
        val services = services()
        tap(services, "Richiesta ritiro sfalci e potature")
        val step1 = next(services)
        idleUntil { "Massimo 4 sacchi e 4 fascine" in screen(step1) }
        step1.type(R.id.etBags, "3")
        step1.click(R.id.btnSend)
        assertEquals(Pruning2Activity::class.java.name, shadowOf(step1).nextStartedActivity?.component?.className)
        assertEquals("3", Pruning2Activity.data.bags)
        step1.fill(R.id.etBags to "", R.id.etBundles to "2")
        step1.click(R.id.btnSend)
        assertEquals(Pruning2Activity::class.java.name, shadowOf(step1).nextStartedActivity?.component?.className)
        assertEquals("2", Pruning2Activity.data.bundles)
    }

    /**
     * The first confirm is cancelled with "Annulla". The second is sent and refused with the
     * server's message. After bags is set on the same static data, a resend stores one request
     * with one image, so the photo is not added again by the retry.
     */
    @Test fun pruningPhotoIsSentOnceAndARefusedReportSaysWhy() {
        configure()
        // neither bags nor bundles, as Pruning1 lets through: the server refuses it
        Pruning4Activity.data = CallParamsModel().apply { name = "Mario"; lName = "Rossi"; phone = "3331234567"; location = "Via Roma 1, Capannori" }
        Pruning4Activity.isOthers = false
        val step4 = launch(Pruning4Activity::class.java)
        photo(step4) { step4.click(R.id.cardImage) }
        step4.findViewById<CheckBox>(R.id.check1).isChecked = true
        step4.click(R.id.btnProceed)
        answerDialog("Annulla")
        step4.click(R.id.btnProceed)
        answerDialog("Invia")
        assertTrue("Indica il numero di sacchi o di fascine" in answerDialog())
        Pruning4Activity.data.bags = "2"
        assertEquals(1, send(step4).images.size)
    }

    @Test fun otherExtraordinaryRequestIsStoredWithItsKindAndUserCode() {
        val services = services()
        tap(services, "Richiesta straordinaria")
        val step1 = next(services)
        idleUntil { "Richieste straordinarie" in screen(step1) }
        // The kind is chosen from a bottom sheet that opens on tvType.
        step1.click(R.id.tvType)
        pick(sheet(step1), "Ritiro piccole quantità di amianto")
        step1.type(R.id.etDes, "Lastra di eternit in giardino")
        step1.click(R.id.btnProceed)
        // The extraordinary request reuses the Pruning2 to Pruning4 steps with this flag set, and
        // with it Pruning2 shows the user-code field.
        assertTrue(Pruning2Activity.others)
        val sent = personalAddressPhoto(next(step1), "CAP7001")
        assertEquals("extraordinary", sent.listType)
        // The chosen kind is stored as IdKind "2". Its title prefixes the description, the same
        // way the bulky flow's title does.
        assertEquals(listOf("2", "CAP7001", "Ritiro piccole quantità di amianto: Lastra di eternit in giardino"), listOf("IdKind", "UserCode", "Description").map { sent.fields[it] })
    }

    @Test fun requestsFormFromItsTilePicksTypeAndContractThenProceeds() {
        configure()
        val dashboard = launch(DashBoardActivity::class.java)
        // pick waits until the dashboard's list shows the TARI tile, then taps it.
        pick(list(dashboard, R.id.rvServiceList), "Richieste TARI")
        val form = next(dashboard) as RichiesteTariActivity
        form.click(R.id.tvType)
        pick(sheet(form), "RECLAMO")
        form.click(R.id.tvType2)
        pick(sheet(form), "Utenza 1 - Via Roma 15")
        // Each sheet fills its own field: tvType gets the request type and tvType2 gets the
        // contract.
        assertEquals(listOf("RECLAMO", "Utenza 1 - Via Roma 15"), listOf(form.text(R.id.tvType), form.text(R.id.tvType2)))
        form.click(R.id.btnProceed)
        assertTrue(next(form) is ProceedActivity)
        // Going on finishes the form as well as starting ProceedActivity.
        assertTrue(form.isFinishing)
    }

    @Test fun requestTypePickedJustBeforeLeavingTheAppStaysAndItsSheetCloses() {
        configure()
        // The controller is built by hand, not through launch(), so the test can pause, stop and
        // restart the same activity.
        val form = Robolectric.buildActivity(RichiesteTariActivity::class.java).setup()
        form.get().click(R.id.tvType)
        pick(sheet(form.get()), "RECLAMO")
        form.pause().stop()   // home, within the sheet's delay
        // The sheet's delayed close still has to run while the activity is stopped.
        idleUntil { form.get().supportFragmentManager.fragments.none { it is DialogFragment } }
        form.start().resume()
        // After coming back, no sheet is shown again and the picked type is still there.
        assertTrue(form.get().supportFragmentManager.fragments.none { it is DialogFragment })
        assertEquals("RECLAMO", form.get().text(R.id.tvType))
    }
}
