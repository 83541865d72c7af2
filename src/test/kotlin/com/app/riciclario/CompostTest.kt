/*
 * Drives the composting screens through Robolectric against the test's server, one user path per
 * test. Each test sets which compost buttons the town offers, launches CompostingActivity, taps
 * through to the next screen, and then checks what the server stored or what the user is shown.
 * The helpers build on one another: composting() prepares the activity and person() fills the
 * fields every form shares. lookComposter() and questionnaire() then take a form up to the point
 * where each test varies it. Sent requests are read back from server.state.communications, so a
 * test that sends twice clears that list between the sends.
 */
package com.app.riciclario

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.app.riciclario.Activity.CompostingActivity
import com.app.riciclario.Activity.LoadWebActivity
import com.app.riciclario.Activity.SelfReportActivity
import com.app.riciclario.ConfigApi.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompostTest : Citizen() {
    /** Composting as the service tab opens it: the town's compost buttons handed over in its companion. */
    private fun composting(requests: Boolean = true, questionnaires: Boolean = true, guides: Boolean = true): CompostingActivity {
        // configure() runs first, and the three companion flags are set before launch because the
        // activity reads them when it is created; setting them afterwards would leave its buttons
        // unchanged.
        configure()
        CompostingActivity.compostRequests = requests
        CompostingActivity.compostQuestionaries = questionnaires
        CompostingActivity.compostGuides = guides
        return launch(CompostingActivity::class.java)
    }

    /**
     * Fills the four fields every compost form shares. The email is optional so a test can type it
     * last and watch when Send turns on.
     */
    private fun Activity.person(email: Boolean = true) {
        fill(R.id.etName to "Mario", R.id.etLastName to "Rossi", R.id.etPhoneNumber to "3331234567", R.id.etDes to "Giardino di 200 mq")
        if (email) type(R.id.etEmail, "mario.rossi@example.it")
    }

    @Test fun compostingInformationAndItsGuide() {
        // With requests turned off, the check below expects the composter request button btnLook
        // to be GONE.
        val composting = composting(requests = false)
        val web = composting.findViewById<WebView>(R.id.webview)
        // The information page is handed to the WebView as data with a base URL rather than as a
        // URL, so its HTML is read from lastLoadDataWithBaseURL.
        idleUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Il compostaggio domestico"))
        assertEquals(View.GONE, composting.findViewById<View>(R.id.btnLook).visibility)
        tap(composting, "Guida al compostaggio")
        val guide = next(composting) as LoadWebActivity
        // The guide is loaded as a URL instead, built from Config.PORTAL_SERVICE_URL plus the zone
        // and this device's id.
        assertEquals(Config.PORTAL_SERVICE_URL + "wf/appcompostfaq?idz=11&idu=$DEVICE", shadowOf(guide.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertTrue("Guida al compostaggio" in screen(guide))
    }

    /** LookComposter from [button] (the Albo panel first when [albo]), filled, consent given, sent. */
    private fun lookComposter(button: String, albo: Boolean): Activity {
        val composting = composting()
        // The enrolment button sits behind the Albo panel, so that panel is tapped before the
        // button.
        if (albo) tap(composting, "Albo compostatori")
        tap(composting, button)
        val look = next(composting)
        idleUntil { "Richiedi una compostiera" in screen(look) }
        look.person()
        // Send stays disabled with every field filled until the consent box is ticked.
        assertFalse(look.enabled(R.id.btnSend))
        look.findViewById<CheckBox>(R.id.check1).isChecked = true
        look.click(R.id.btnSend)
        // The wait ends once the server has stored a communication. The confirmation dialog is
        // then answered, and the form must be finishing.
        idleUntil { server.state.communications.isNotEmpty() }
        answerDialog("OK")
        assertTrue(look.isFinishing)
        return look
    }

    @Test fun composterRequestAndRegisterEnrolmentAreStored() {
        lookComposter("Richiedi una compostiera", false)
        assertEquals("compost_info", server.state.communications.single().listType)
        // The description arrives prefixed with a label and ": ", so only the text after it is
        // compared with what person() typed.
        assertEquals("Giardino di 200 mq", server.state.communications.single().fields["Description"]?.substringAfter(": "))
        // The address is never typed into the form, so the stored value comes from outside it.
        assertEquals("Via Roma 1, Capannori, Italia", server.state.communications.single().fields["Address"])
        // Cleared so that single() after the second send sees only the enrolment.
        server.state.communications.clear()
        val enrol = lookComposter("Iscrizione all'albo compostatori", true)
        assertTrue("Iscrizione all'albo compostatori" in screen(enrol))
        val sent = server.state.communications.single()
        // The enrolment is stored under a different listType from the request and carries the
        // email typed by person().
        assertEquals(listOf("compost_request", "mario.rossi@example.it"), listOf(sent.listType, sent.fields["Email"]))
    }

    @Test fun composterRequestAndEnrolmentThatFailAreNotConfirmed() {
        val composting = composting()
        // Stopping the server before any send makes both forms fail.
        server.stop()
        listOf("Richiedi una compostiera" to false, "Iscrizione all'albo compostatori" to true).forEach { (button, albo) ->
            if (albo) tap(composting, "Albo compostatori")
            tap(composting, button)
            val look = next(composting)
            look.person()
            look.findViewById<CheckBox>(R.id.check1).isChecked = true
            // Reset so the toast being awaited must come from this send and not an earlier one.
            ShadowToast.reset()
            look.click(R.id.btnSend)
            idleUntil { ShadowToast.getLatestToast() != null }
            // A failed send shows only a toast: no confirmation dialog appears, and the form stays
            // open for another try.
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
            assertFalse(look.isFinishing)
        }
    }

    @Test fun emailTypedLastEnablesSend() {
        val composting = composting()
        listOf("Richiedi una compostiera", "Questionario compostaggio").forEach { button ->
            tap(composting, button)
            val form = next(composting)
            form.person(email = false)
            // Consent is ticked before the email, so the email is the only thing still missing, on
            // both the request form and the questionnaire.
            form.findViewById<CheckBox>(R.id.check1).isChecked = true
            assertFalse(form.enabled(R.id.btnSend))
            form.type(R.id.etEmail, "mario.rossi@example.it")
            assertTrue(form.enabled(R.id.btnSend))
        }
    }

    private fun questionnaire(): SelfReportActivity {
        val composting = composting()
        tap(composting, "Questionario compostaggio")
        val form = next(composting) as SelfReportActivity
        // Waiting for the first question shows the questions have loaded before the form is
        // filled.
        idleUntil { "Hai un giardino o un orto?" in screen(form) }
        form.person()
        form.findViewById<CheckBox>(R.id.check1).isChecked = true
        // Cleared so the toast checked after Send is the one that Send produced.
        ShadowToast.reset()
        return form
    }

    @Test fun compostQuestionnaireFromCompostingIsAnsweredThroughTheAnswerSheet() {
        val form = questionnaire()
        // Each answer goes to the next unanswered question through its own answer sheet: three
        // taps and three picks.
        listOf("Sì", "3-4", "No").forEach { answer ->
            tap(form, "Tocca per rispondere")
            pick(sheet(form), answer)
            idle()
        }
        // The picked answers replace the prompts on screen.
        assertTrue(screen(form).containsAll(listOf("Sì", "3-4", "No")))
        form.click(R.id.btnSend)
        assertEquals("Richiesta inviata", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isFinishing)
    }

    @Test fun compostQuestionnaireWantsEveryAnswer() {
        // Only the first of the three questions is answered, so Send is refused with a toast and
        // the form stays open.
        val form = questionnaire()
        tap(form, "Tocca per rispondere")
        pick(sheet(form), "Sì")
        form.click(R.id.btnSend)
        assertEquals("Rispondi a tutte le domande", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
    }

    @Test fun answerSheetOpenWhenThePhoneTurnsClosesWithTheOldScreen() {
        val composting = composting()
        tap(composting, "Questionario compostaggio")
        // Built as a controller from the intent the composting screen started, so the same
        // activity can later be recreated.
        val form = Robolectric.buildActivity(SelfReportActivity::class.java, shadowOf(composting).nextStartedActivity).setup()
        idleUntil { "Hai un giardino o un orto?" in screen(form.get()) }
        tap(form.get(), "Tocca per rispondere")
        sheet(form.get())
        // Recreating with the sheet open mimics turning the phone. The test passes only when no
        // DialogFragment is left afterwards.
        form.recreate()
        settles(true) { form.get().supportFragmentManager.fragments.none { it is DialogFragment } }
    }
}
