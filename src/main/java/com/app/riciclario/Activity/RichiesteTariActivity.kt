/*
 * Lets the user pick a request type and a service address from bottom-sheet lists, attach a photo
 * from the camera or gallery, and move on to ProceedActivity. onCreate fills both lists and wires
 * the taps, and reportBottomSheet writes the chosen string back into the tapped TextView. Tapping
 * the image area first asks for camera permission, then offers camera or gallery, and whichever
 * launcher returns hands its decoded Bitmap to ImageUtil.convert.
 */
package com.app.riciclario.Activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.app.riciclario.BottomSheet.PhotosActionSheetFragment
import com.app.riciclario.BottomSheet.RichiesteActionSheetFragment
import com.app.riciclario.R
import com.app.riciclario.Utility.ImageUtil
import com.permissionx.guolindev.PermissionX

class RichiesteTariActivity : AppCompatActivity() {
    /**
     * Request categories for tvType, while type2 holds the addresses for tvType2; both lists are
     * filled only in onCreate.
     */
    var type = ArrayList<String>()
    var type2 = ArrayList<String>()

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The `!!` throws if the camera reports RESULT_OK without returning an Intent.
                val data: Intent = result.data!!
                // The camera returns its thumbnail in the "data" extra
                val photo: Bitmap? = data.extras!!.get("data") as Bitmap?
                if (photo != null) {
                    ImageUtil.convert(photo)
                }
            }
        }

    private val galleryActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: androidx.activity.result.ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultIntent = result.data
            val imageUri = resultIntent?.data!!
            // Decodes the picked image at full size from the content URI; decodeStream yields null
            // for undecodable data, and then nothing is passed on.
            val photo: Bitmap? = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))

            if (photo != null) {
                ImageUtil.convert(photo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_richieste_tari)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.richieste_tari)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        type2.add("Utenza 1 - Via Roma 15")
        type2.add("Utenza 2 - Via Monaco 35")

        type.add("GESTIONE CONTENITORI")
        type.add("RECLAMO")
        type.add("RICHIESTA ATTIVAZIONE SERVIZIO")
        type.add("RICHIESTA CESSAZIONE SERVIZIO")
        type.add("RICHIESTA INFORMAZIONI")
        type.add("RICHIESTA RATEIZZAZIONE")
        type.add("RICHIESTA RETTIFICA IMPORTI")
        type.add("RICHIESTA VARIAZIONE SERVIZIO")
        type.add("SUBENTRO FAMIGLIARI")
        type.add("SUBENTRO UTENZE")
        type.add("TRASLOCO")

        // Each listener passes its own list and its own TextView, so a selection lands only in the
        // field that was tapped.
        findViewById<TextView>(R.id.tvType).setOnClickListener { reportBottomSheet(type,findViewById<TextView>(R.id.tvType)) }
        findViewById<TextView>(R.id.tvType2).setOnClickListener { reportBottomSheet(type2,findViewById<TextView>(R.id.tvType2)) }

        findViewById<LinearLayout>(R.id.llImage).setOnClickListener { openBottomCamera() }

        // finish() drops this screen from the back stack, so Back from ProceedActivity does not
        // return here.
        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            startActivity(Intent(this,ProceedActivity::class.java))
            finish()
        }
    }

    /**
     * Runs PermissionX for CAMERA: a first denial shows the reason dialog, a permanent denial
     * offers the Settings dialog, and only full grant opens the sheet. The gallery choice is
     * therefore reachable only after camera permission is granted.
     */
    private fun openBottomCamera() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.permission_continue)
                val positive = getString(R.string.ok)
                val negative = getString(R.string.cancel)
                scope.showRequestReasonDialog(deniedList, message, positive, negative)
            }
            .onForwardToSettings { scope, deniedList ->
                val message = "You need to allow necessary permissions in Settings manually"
                val positive = getString(R.string.ok)
                val negative = getString(R.string.cancel)
                scope.showForwardToSettingsDialog(deniedList, message, positive, negative)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The first callback opens the camera and the second opens the gallery.
                    PhotosActionSheetFragment.newInstance({ openCamera() }, { openGallery() }).show(
                        supportFragmentManager, ""
                    )
                }
            }
    }

    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        galleryActivityResultLauncher.launch(intent)
    }

    fun openCamera() {
        resultLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }


    /**
     * The `type` parameter shadows the field of the same name; the sheet's callback sets the
     * chosen string as the TextView's text.
     */
    private fun reportBottomSheet (type: ArrayList<String>,tvType: TextView){
        RichiesteActionSheetFragment.newInstance(type){
            tvType.text = it
        }.show(supportFragmentManager, "")
    }
}
