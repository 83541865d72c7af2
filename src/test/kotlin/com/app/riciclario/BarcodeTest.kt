package com.app.riciclario

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.BarCodeDetailsActivity
import com.app.riciclario.Activity.BarCodeScanActivity
import com.app.riciclario.Activity.BarCodeSuggestActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Fragment.ConsultFragment
import com.bobekos.bobek.scanner.BarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BarcodeTest : Phone() {
    @Before fun device() {
        configure()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The dashboard's tools tab, its tiles shown. */
    private fun consult(): Pair<DashBoardActivity, Fragment> {
        val d = launch(DashBoardActivity::class.java)
        idleUntil { (d.findViewById<RecyclerView>(R.id.rvConsultList)?.childCount ?: 0) > 0 }
        return d to d.supportFragmentManager.fragments.first { it is ConsultFragment }
    }

    /** The bottom sheet [f] shows last. */
    private fun sheetOf(f: Fragment): View {
        idle()
        return f.childFragmentManager.fragments.last { it is DialogFragment }.requireView()
    }

    private fun details(from: Activity): BarCodeDetailsActivity = (next(from) as BarCodeDetailsActivity).also { b ->
        idleUntil { b.findViewById<View>(R.id.llMainView).visibility == View.VISIBLE || ShadowDialog.getLatestDialog() is IOSDialog }
        idle()
    }

    @Test fun scannedProductShowsItsComponentsAndOneOpensItsCollection() {
        val (d, tools) = consult()
        tap(d.findViewById(R.id.rvConsultList), app.getString(R.string.scan_code))
        sheetOf(tools).findViewById<View>(R.id.imgScan).performClick()
        val scan = next(d) as BarCodeScanActivity
        scan.findViewById<BarcodeView>(R.id.barcodeView).read("8001234567895")
        idle()
        assertTrue(scan.isFinishing)
        val product = details(scan)
        val seen = screen(product)
        assertTrue(seen.containsAll(listOf("Acqua minerale naturale 1,5 L", "Bottiglia in PET con tappo e etichetta", "Vedi il produttore",
            "Bottiglia", "Tappo", "Etichetta", "Plastica e metalli")))
        tap(product.window.decorView, "Vedi il produttore")
        assertEquals("https://www.example.com/acqua", shadowOf(product).nextStartedActivity.dataString)
        tap(product.window.decorView, "Plastica e metalli")
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(product).nextStartedActivity.component!!.className)
        assertEquals("2", AvailableDetailsActivity.garbageId)
    }

    @Test fun typedCodeIsNeededAndAnUnknownOneOffersTheSuggestion() {
        val (d, tools) = consult()
        tap(d.findViewById(R.id.rvConsultList), app.getString(R.string.scan_code))
        sheetOf(tools).findViewById<View>(R.id.imgType).performClick()
        val typing = sheetOf(tools)
        typing.findViewById<Button>(R.id.btnEnter).performClick()
        assertEquals(null, shadowOf(d).peekNextStartedActivity())
        typing.findViewById<EditText>(R.id.etCode).setText(" 8000000000017 ")
        typing.findViewById<Button>(R.id.btnEnter).performClick()
        val unknown = details(d)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(screen(dialog.window!!.decorView).containsAll(listOf(app.getString(R.string.barcode_not_find), app.getString(R.string.suggest_product))))
        tap(dialog.window!!.decorView, app.getString(R.string.suggest_product))
        idleUntil { shadowOf(unknown).peekNextStartedActivity() != null }
        assertEquals(BarCodeSuggestActivity::class.java.name, shadowOf(unknown).nextStartedActivity.component!!.className)
        assertEquals("8000000000017", BarCodeSuggestActivity.code)
    }

    private fun suggest(): BarCodeSuggestActivity {
        BarCodeSuggestActivity.code = "8000000000017"
        return launch(BarCodeSuggestActivity::class.java).also {
            it.findViewById<EditText>(R.id.etName).setText("Biscotti in scatola di latta")
        }
    }

    /** Adds a photo through the photo sheet: from the camera, or from the gallery as a picture file. */
    private fun photo(s: BarCodeSuggestActivity, side: Int, camera: Boolean) {
        tap(s.window.decorView, app.getString(side))
        idle()
        val sheet = s.supportFragmentManager.fragments.last { it is DialogFragment }.requireView()
        tap(sheet, app.getString(if (camera) R.string.take_photo else R.string.browse_photo))
        val asked = shadowOf(s).nextStartedActivityForResult.intent
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val result = if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.action)
            Intent().putExtra("data", picture)
        } else {
            assertEquals(Intent.ACTION_PICK, asked.action)
            val file = File.createTempFile("photo", ".png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            Intent().setData(Uri.fromFile(file))
        }
        shadowOf(s).receiveResult(asked, Activity.RESULT_OK, result)
        idle()
    }

    @Test fun suggestionSendsTheDescriptionAndBothPhotos() {
        val s = suggest()
        photo(s, R.string.barcodeSuggestionPhotoFront, camera = true)
        photo(s, R.string.barcodeSuggestionPhotoRetro, camera = false)
        assertEquals(View.GONE, s.findViewById<View>(R.id.llAddFront).visibility)
        s.findViewById<Button>(R.id.btnSend).performClick()
        idleUntil { server.state.suggestions.isNotEmpty() }
        val sent = server.state.suggestions.single()
        assertEquals(listOf("8000000000017", "Biscotti in scatola di latta"), listOf(sent["BarCode"], sent["Description"]))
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
        assertTrue(!s.findViewById<Button>(R.id.btnSend).isEnabled)
        photo(s, R.string.barcodeSuggestionPhotoFront, camera = true)
        s.findViewById<Button>(R.id.btnSend).performClick()
        assertEquals("Inserire immagini Fronte/Retro", ShadowToast.getTextOfLatestToast())
        idle(500)
        assertTrue(server.state.suggestions.isEmpty())
    }
}
