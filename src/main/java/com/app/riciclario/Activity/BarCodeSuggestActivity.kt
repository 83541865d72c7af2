/*
 * Collects a front and a back photo of a product, plus a typed description, and submits them with
 * the shared barcode as a suggestion. Tapping either photo area asks for camera permission, then
 * offers camera or gallery. isFrontImageSelection records which side is in progress, so the two
 * shared result callbacks know where to store the Base64 image and preview. Sending requires both
 * sides, packs the back then the front image into imageString, and posts everything through the
 * view model. A successful reply shows a dialog whose OK button leaves the screen after a short
 * delay.
 */
package com.app.riciclario.Activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.BottomSheet.PhotosActionSheetFragment
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.SuggestResponse
import com.app.riciclario.Utility.ImageUtil
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReuseWallViewModel
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import kotlinx.android.synthetic.main.activity_bar_code_suggest.*

import org.json.JSONObject

class BarCodeSuggestActivity : AppCompatActivity() {
    private var isFrontImageAdded = false
    private var isBackImageAdded = false
    var imageBase64: String = ""
    /**
     * Set just before launching the camera or gallery and read when the result returns; it
     * defaults to the front side.
     */
    private var isFrontImageSelection: Boolean = true
    private val reuseWallViewModel: ReuseWallViewModel by lazy {
        ViewModelProvider(this).get(ReuseWallViewModel::class.java)
    }
    private var imageBase64Front: String = ""
    private var imageBase64Back: String = ""
    var imageString = ArrayList<String>()

    companion object {
        // Held on the companion, so every instance shares it; whatever value it holds at send
        // time, empty by default, goes out as BarCode.
        var code = ""
    }
    private fun updateButtonState() {
        // Sending is allowed only when both sides have an image.
        btnSend.isEnabled = isFrontImageAdded && isBackImageAdded
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bar_code_suggest)
        header.findViewById<TextView>(R.id.tvTitle).text= getString(R.string.barcodeSuggestionPageTitle)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        llAddPhotoFront.setOnClickListener {
            openBottomCamera(true)
        }

        llAddPhotoBack.setOnClickListener {
            openBottomCamera(false)
        }

        btnSend.setOnClickListener {
            // The same rule is checked again here, so a tap can never submit with a side missing.
            if (isFrontImageAdded && isBackImageAdded) {
                // Cleared first so repeated sends do not pile up images; index 0 is the back image
                // and index 1 is the front.
                imageString.clear()
                imageString.add(imageBase64Back)
                imageString.add(imageBase64Front)
                addSuggestApi()
            } else {
                Toast.makeText(this, "Inserire immagini Fronte/Retro", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private  fun addSuggestApi() {
        // Returns before the progress indicator is shown, so no spinner is left on screen when
        // offline.
        if (!isConnected(this)) {
            val msg = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this, msg)
            return
        }
        UtilityData.progressShow(this)
        val obj = ParamsData.InformationData()
        val `object` = JSONObject()
        `object`.put("deviceId", obj.GetParam("deviceId").toString())
        `object`.put("authKey", obj.GetParam("authKey").toString())
        `object`.put("lang", obj.GetParam("lang").toString())
        `object`.put("Description", etName.text.toString())
        `object`.put("Images", imageString)
        `object`.put("BarCode", code)


        // Gson serialises this map into one JSON string, and that string becomes the only entry of
        // the request map, under the key toServer.
        val map = HashMap<String, Any>()
        map["lang"] = obj.GetParam("lang").toString()
        map["authKey"] = obj.GetParam("authKey").toString()
        map["deviceId"] = obj.GetParam("deviceId").toString()
        map["Description"] = etName.text.toString()
        map["Images"] = imageString
        map["BarCode"] = code

        val gson = Gson()
        val toSend = HashMap<String, String>()
        val toServer = gson.toJson(map)
        toSend["toServer"] = toServer
        toSend.replace("=","")
        toSend.replace("\n","")
        Log.e("json---", "" + gson.toJson(map))
        // suggestApi returns observable data, and the observer is tied to this activity's
        // lifecycle.
        val call = reuseWallViewModel.suggestApi(toSend)
        call.observe(this) { response: SuggestResponse? ->
            Log.e("success", "" + response?.success)
            // A null response and a response with success false are handled alike: the server's
            // errMess is toasted, which shows "null" when there is no response.
            if (response == null || !response.success) {
                Log.e("fail", "" + response?.errMess)
                UtilityData.toast(this, response?.errMess.toString())
            } else {
                CodeDailog()
            }
        }
    }
    private fun openBottomCamera(isFront: Boolean) {
        // Camera permission is demanded even when the user will go on to pick from the gallery; if
        // it is not granted, nothing further opens.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.permission_continue)
                var ok = getString(R.string.ok)
                var cancel = getString(R.string.cancel)
                scope.showRequestReasonDialog(deniedList, message, ok, cancel)
            }
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.permission_settings)
                var ok = getString(R.string.ok)
                var cancel = getString(R.string.cancel)
                scope.showForwardToSettingsDialog(deniedList, message, ok, cancel)
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The first lambda runs the camera and the second the gallery; both carry the
                    // side chosen by the tapped area.
                    val actionSheetFragment = PhotosActionSheetFragment.newInstance(
                        {
                            openCamera(isFront)
                        },
                        {
                            openGallery(isFront)
                        })
                    actionSheetFragment.show(supportFragmentManager, "")
                }
            }
    }

    fun openGallery(isFront: Boolean) {
        isFrontImageSelection = isFront
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        galleryActivityResultLauncher.launch(intent)
    }

    fun openCamera(isFront: Boolean) {
        isFrontImageSelection = isFront
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultLauncher.launch(intent)
    }
    /**
     * Decodes the full picked image from its content URI and converts it to Base64 with
     * ImageUtil.convert; the side is read from isFrontImageSelection when the result arrives.
     */
    private val galleryActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            var imageBase64: String? = null
            // The non-null assertion throws if a successful pick returns no URI.
            val uri = result.data?.data!!
            val bitmap = BitmapFactory.decodeStream(
                contentResolver
                    .openInputStream(uri)
            )
            if (bitmap != null) {
                imageBase64 = ImageUtil.convert(bitmap)
            }
            if (isFrontImageSelection) {
                imageBase64Front = imageBase64.toString()
                imgFront.setImageBitmap(bitmap)
                llAddFront.visibility = View.GONE
                isFrontImageAdded = true
                // Only this side's flag is set here; the send click still checks both flags before
                // submitting.
                btnSend.isEnabled = true
            } else {
                imageBase64Back = imageBase64.toString()
                imgBack.setImageBitmap(bitmap)
                llAddBack.visibility = View.GONE
                isBackImageAdded = true
                btnSend.isEnabled = true
            }
        }
    }

    /**
     * ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail bitmap in the extras
     * under "data", and that thumbnail is what gets encoded and shown.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val imageBitmap = data?.extras?.get("data") as Bitmap?
                if (imageBitmap != null) {
                    val imageBase64 = ImageUtil.convert(imageBitmap)
                    if (isFrontImageSelection) {
                        imageBase64Front = imageBase64
                        imgFront.setImageBitmap(imageBitmap)
                        llAddFront.visibility = View.GONE
                        isFrontImageAdded = true
                        btnSend.isEnabled = true
                    } else {
                        imageBase64Back = imageBase64
                        imgBack.setImageBitmap(imageBitmap)
                        llAddBack.visibility = View.GONE
                        isBackImageAdded = true
                        btnSend.isEnabled = true
                    }
                }
            }
        }
    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so OK is the only way
     * out after a successful send.
     */
    private fun CodeDailog() {
        IOSDialog.Builder(this)
            .title(getString(R.string.barcodeSuggestionSuccessTitle))
            .message(getString(R.string.barcodeSuggestionSuccessMessage))
            .positiveButtonText(R.string.ok)
            .cancelable(false)
            .positiveClickListener { dialog ->
                onback()
                dialog.dismiss()
            }
            .build()
            .show()
    }
    private fun onback() {
        // onback is called before dialog.dismiss; the 800 ms delay lets the dismiss run before
        // onBackPressed closes the screen.
        Handler(Looper.getMainLooper()).postDelayed({
            onBackPressed()
        }, 800)
    }
}
