/*
 * Robolectric tests of the barcode flow. They cover opening the scan sheet from the dashboard's
 * consult tab, reading or typing a code, the product details screen and the suggestion form for
 * unknown codes. Each test starts from device(), which configures the run and grants camera and
 * notification permissions. Screens chain through next(), which takes the activity the previous
 * one started. idleUntil waits for replies that arrive later. The suggestion tests check what the
 * form sent by reading server.state.suggestions.
 */
package com.app.riciclario

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.BarCodeDetailsActivity
import com.app.riciclario.Activity.BarCodeScanActivity
import com.app.riciclario.Activity.BarCodeSuggestActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.BottomSheet.EnterCodeNumberActionSheetFragment
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Fragment.ConsultFragment
import com.bobekos.bobek.scanner.BarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BarcodeTest : Phone() {
    @Before fun device() {
        configure()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The dashboard's tools tab, its tiles shown. */
    private fun consult(): Pair<DashBoardActivity, Fragment> {
        val d = launch(DashBoardActivity::class.java)
        list(d, R.id.rvConsultList)
        return d to d.supportFragmentManager.fragments.first { it is ConsultFragment }
    }

    private fun details(from: Activity): BarCodeDetailsActivity = (next(from) as BarCodeDetailsActivity).also { b ->
        idleUntil { b.findViewById<View>(R.id.llMainView).visibility == View.VISIBLE || ShadowDialog.getLatestDialog() is IOSDialog }
        idle()
    }

    @Test fun scannedProductShowsItsComponentsAndOneOpensItsCollection() {
        val (d, tools) = consult()
        tap(d.findViewById<View>(R.id.rvConsultList), app.getString(R.string.scan_code))
        sheet(tools).findViewById<View>(R.id.imgScan).performClick()
        val scan = next(d) as BarCodeScanActivity
        scan.findViewById<BarcodeView>(R.id.barcodeView).read("8001234567895")
        idle()
        // The scan screen must finish itself after a read, before the details screen is checked.
        assertTrue(scan.isFinishing)
        val product = details(scan)
        val seen = screen(product)
        // The name, description, producer link, three components and their collection name must
        // all appear on the details screen.
        assertTrue(seen.containsAll(listOf("Acqua minerale naturale 1,5 L", "Bottiglia in PET con tappo e etichetta", "Vedi il produttore",
            "Bottiglia", "Tappo", "Etichetta", "Plastica e metalli")))
        tap(product, "Vedi il produttore")
        // The producer link opens as a view intent carrying its URL.
        assertEquals("https://www.example.com/acqua", shadowOf(product).nextStartedActivity.dataString)
        tap(product, "Plastica e metalli")
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(product).nextStartedActivity.component!!.className)
        // Tapping the collection also sets AvailableDetailsActivity's static garbageId to the
        // tapped collection.
        assertEquals("2", AvailableDetailsActivity.garbageId)
    }

    @Test fun typedUnknownCodeOffersTheSuggestion() {
        val (d, tools) = consult()
        tap(d.findViewById<View>(R.id.rvConsultList), app.getString(R.string.scan_code))
        sheet(tools).findViewById<View>(R.id.imgType).performClick()
        val typing = sheet(tools)
        typing.findViewById<EditText>(R.id.etCode).setText("8000000000017")
        typing.findViewById<Button>(R.id.btnEnter).performClick()
        // An unknown code still opens the details screen, which then shows the not-found dialog.
        val unknown = details(d)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(screen(dialog.window!!.decorView).containsAll(listOf(app.getString(R.string.barcode_not_find), app.getString(R.string.suggest_product))))
        tap(dialog.window!!.decorView, app.getString(R.string.suggest_product))
        idleUntil { shadowOf(unknown).peekNextStartedActivity() != null }
        assertEquals(BarCodeSuggestActivity::class.java.name, shadowOf(unknown).nextStartedActivity.component!!.className)
        // The typed code reaches the suggestion screen through its static code field.
        assertEquals("8000000000017", BarCodeSuggestActivity.code)
    }

    @Test fun codeSheetOpenWhenThePhoneTurnsClosesWithTheOldScreen() {
        // Built with a controller so that recreate() can act as a rotation.
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup()
        tap(list(dashboard.get(), R.id.rvConsultList), app.getString(R.string.scan_code))
        // A lambda because recreate replaces the dashboard and its fragments; each call looks up
        // the current consult fragment.
        val tools = { dashboard.get().supportFragmentManager.fragments.first { it is ConsultFragment } }
        sheet(tools()).findViewById<View>(R.id.imgType).performClick()
        // Waits until the sheet has a view, so it was really shown and not only added before the
        // rotation.
        idleUntil { tools().childFragmentManager.fragments.any { it is EnterCodeNumberActionSheetFragment && it.view != null } }
        dashboard.recreate()
        // Passes once no code sheet is left in the new fragment's child manager, which the sheet's
        // own onCreate dismissal brings about.
        settles(true) { tools().childFragmentManager.fragments.none { it is EnterCodeNumberActionSheetFragment } }
    }

    @Test fun detailsClosedBeforeTheAnswerOfferNoSuggestion() {
        BarCodeDetailsActivity.code = "8000000000017"
        // Destroyed right after create, before the lookup's reply comes.
        Robolectric.buildActivity(BarCodeDetailsActivity::class.java).create().destroy()
        answered()
        // Once the pending reply has been handled, no IOSDialog may have been shown for the
        // destroyed screen.
        assertTrue(ShadowDialog.getShownDialogs().none { it is IOSDialog })
    }

    private fun suggest(): BarCodeSuggestActivity {
        // Set before launch, because the suggestion screen takes its code from this static field.
        BarCodeSuggestActivity.code = "8000000000017"
        return launch(BarCodeSuggestActivity::class.java).also {
            it.findViewById<EditText>(R.id.etName).setText("Biscotti in scatola di latta")
        }
    }

    /** Adds a photo through the photo sheet: from the camera, or from the gallery as a picture file. */
    private fun photo(s: BarCodeSuggestActivity, side: Int, camera: Boolean) {
        tap(s, app.getString(side))
        tap(sheet(s), app.getString(if (camera) R.string.take_photo else R.string.browse_photo))
        // The same 40x30 solid red bitmap is delivered for both camera and gallery.
        photo(s, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, camera)
        idle()
    }

    @Test fun suggestionSendsTheDescriptionAndBothPhotos() {
        val s = suggest()
        photo(s, R.string.barcodeSuggestionPhotoFront, camera = true)
        photo(s, R.string.barcodeSuggestionPhotoRetro, camera = false)
        // The front add tile hides once a front photo is present.
        assertEquals(View.GONE, s.findViewById<View>(R.id.llAddFront).visibility)
        s.findViewById<Button>(R.id.btnSend).performClick()
        idleUntil { server.state.suggestions.isNotEmpty() }
        val sent = server.state.suggestions.single()
        assertEquals(listOf("8000000000017", "Biscotti in scatola di latta"), listOf(sent["BarCode"], sent["Description"]))
        // Both photos travel in the Images list of the one request.
        assertEquals(2, (sent["Images"] as List<*>).size)
        idleUntil { ShadowDialog.getLatestDialog() is IOSDialog }
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(screen(thanks.window!!.decorView).contains(app.getString(R.string.barcodeSuggestionSuccessTitle)))
        tap(thanks.window!!.decorView, app.getString(R.string.ok))
        idle(1000)
        assertTrue(s.isFinishing)
    }

    @Test fun suggestionNeedsBothPhotos() {
        val s = suggest()
        // With no photos the send button starts disabled.
        assertTrue(!s.findViewById<Button>(R.id.btnSend).isEnabled)
        photo(s, R.string.barcodeSuggestionPhotoFront, camera = true)
        s.findViewById<Button>(R.id.btnSend).performClick()
        // With one photo the button can be pressed, but the screen refuses with this toast.
        assertEquals("Inserire immagini Fronte/Retro", ShadowToast.getTextOfLatestToast())
        idle(500)
        // Nothing may reach the server after the refusal.
        assertTrue(server.state.suggestions.isEmpty())
    }
}
