/*
 * Collects up to four report photos from the camera or the gallery and sends them, together with
 * report details held in the companion object, as one JSON body through ReportViewModel. Tapping a
 * slot stores its position in imageIndex, asks for camera permission and then offers camera or
 * gallery; both result launchers turn the picture into an ImageData holding a bitmap and a Base64
 * string, put it into imageArray and call setImage to redraw. Delete buttons remove an entry and
 * redraw every slot, so later images move left. Proceed copies the Base64 strings into
 * imageString, asks for confirmation, posts the report and, on success, returns to the dashboard.
 */
package com.app.riciclario.Activity.Report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.R
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.BottomSheet.PhotosActionSheetFragment
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ImageData
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.RetrofitResModel.Types
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.ImageUtil
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReportViewModel
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import kotlinx.android.synthetic.main.activity_image.*

import java.io.ByteArrayOutputStream
import java.io.InputStream

class ImageActivity : AppCompatActivity() {
    private val reportViewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }
    var user: UserDataRes? = null
    /**
     * Images in display order: entry i is drawn in slot i+1, and only the first four are drawn.
     */
    var imageArray:ArrayList<ImageData> = ArrayList()
    /**
     * Rebuilt from imageArray on each Proceed press, so it is the list that addReport sends as
     * Images.
     */
    var imageString:ArrayList<String> = ArrayList()
    /**
     * Written by the slot tap just before the picker opens and read by both result callbacks to
     * choose which entry to replace.
     */
    var imageIndex = 0
    /**
     * Shared by every instance of this activity; nothing in this class assigns them, and addReport
     * only reads them into the request body.
     */
    companion object{
        var typesData: Types? = null
        var description:String? = ""
        var name:String? = ""
        var lName:String? = ""
        var phone:String? = ""
        var email:String? = ""
        var address:String? = ""
        var lat:String = ""
        var long:String = ""
    }
    /**
     * Camera result: the picture is taken from the extras under the key data, and the callback
     * ignores a cancelled result or one without that extra.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.extras?.get("data") != null) {
            val data: Intent? = result.data
            val extras = data!!.extras
            val imageBitmap = extras!!["data"] as Bitmap?

            var imgbase64: String? = null
            if (imageBitmap != null) {
                imgbase64 = ImageUtil.convert(imageBitmap)
            }

            val imageData = ImageData()
            imageData.img = imageBitmap
            imageData.imgBase64 = imgbase64.toString()
            // Replaces the tapped slot if it already holds an image, otherwise appends; with one
            // image stored and slot 3 tapped (index 2), 2 < 1 fails, so the photo is appended at
            // index 1 and shows in slot 2.
            if (imageIndex < imageArray.size) imageArray[imageIndex] = imageData else imageArray.add(imageData)
            setImage()
        }
    }

    /**
     * Gallery result: the picked image arrives as a content URI in data and is decoded from the
     * stream the content resolver opens.
     */
    private val galleryActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            var imageBitmap: Bitmap? = null
            var imgbase64: String? = null
            val imageUri = data?.data
            val imageStream: InputStream? =
                contentResolver.openInputStream(imageUri!!)
            imageBitmap = BitmapFactory.decodeStream(imageStream)
            if (imageBitmap != null) {
                imgbase64 = ImageUtil.convert(imageBitmap)
            }
            Log.e("size---",""+imageArray.size)
            val imageData = ImageData()
            imageData.img = imageBitmap
            imageData.imgBase64 = imgbase64.toString()
            // Same replace-or-append rule as the camera callback, so both sources fill slots
            // identically.
            if (imageIndex < imageArray.size) imageArray[imageIndex] = imageData else imageArray.add(imageData)
            setImage()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        user = Auth.user(this)
        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.Images)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        // Each of the four slots only records its index here; the picker choice and the result
        // handling are shared.
        img1.setOnClickListener {
            imageIndex = 0
            openBottomCamera()
        }
        img2.setOnClickListener {
            imageIndex = 1
            openBottomCamera()
        }
        img3.setOnClickListener {
            imageIndex = 2
            openBottomCamera()
        }
        img4.setOnClickListener {
            imageIndex = 3
            openBottomCamera()
        }
        // removeAt shifts later entries down, so with three images, deleting slot 2 moves the
        // third image into slot 2; deleteImage then redraws everything.
        img1Delete.setOnClickListener {
            imageArray.removeAt(0)
            deleteImage()
        }
        img2Delete.setOnClickListener {
            imageArray.removeAt(1)
            deleteImage()
        }
        img3Delete.setOnClickListener {
            imageArray.removeAt(2)
            deleteImage()
        }
        img4Delete.setOnClickListener {
            imageArray.removeAt(3)
            deleteImage()
        }
        btnProceed.setOnClickListener {
            // Cleared first so that pressing Proceed again after a cancelled dialog does not send
            // each image twice.
            imageString.clear()
            for (data in imageArray){
                imageString.add(data.imgBase64)
            }
            dialog()
        }
    }

    /**
     * Confirmation before sending; only the positive button calls addReport, and both buttons
     * close the dialog.
     */
    private fun dialog() {
        IOSDialog.Builder(this)
            .title(getString(R.string.send_report))
            .message(getString(R.string.do_you_want_to_report))
            .positiveButtonText(R.string.send)
            .negativeButtonText(R.string.cancel)
            .positiveClickListener { dialog ->
                addReport()
                dialog.dismiss()
            }
            .negativeClickListener { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Not cancelable, so the user can leave it only through Close, which starts the return to the
     * dashboard.
     */
    private fun dialogSend() {
        IOSDialog.Builder(this)
            .title(getString(R.string.report_sent))
            .message(getString(R.string.your_report_will_be))
            .cancelable(false)
            .positiveButtonText(R.string.Close)
            .positiveClickListener { dialog ->
                onback()
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun onback() {
        val handler = Handler(Looper.getMainLooper())
        // DashBoardActivity is started 800 ms later on the main thread; this activity is not
        // finished here.
        handler.postDelayed({
            startActivity(Intent(this,DashBoardActivity::class.java))
        }, 800)
    }

    private fun addReport() {
        // Without a connection nothing is sent and only a toast is shown.
        if (isConnected(this)) {
            UtilityData.progressShow(this)
            val informationData = ParamsData.InformationData()
            // Keys and values are serialized by Gson into the JSON string passed to the view
            // model.
            val jsonObject = HashMap<String, Any>()
            jsonObject["lang"] = informationData.GetParam("lang").toString()
            jsonObject["deviceId"] = informationData.GetParam("deviceId").toString()
            jsonObject["authKey"] = informationData.GetParam("authKey").toString()
            jsonObject["IsRiciclarioRequest"] = true
            jsonObject["IdKind"] = typesData?.id.toString()
            jsonObject["Description"] = description.toString()
            jsonObject["Latitude"] = lat
            jsonObject["Longitude"] = long
            jsonObject["Address"] = address.toString()
            jsonObject["Name"] = name.toString()
            jsonObject["Surname"] = lName.toString()
            jsonObject["Phone"] = phone.toString()
            jsonObject["Email"] = email.toString()
            jsonObject["UserCode"] = ""
            jsonObject["Bundles"] = ""
            jsonObject["Bags"] = ""
            jsonObject["ImageDescriptions"] = ArrayList<String>()
            // An empty iduser sends the user as not logged in with an empty id; any other value is
            // sent with IsSoftlineLoggedIn true.
            if (user?.iduser.equals("")){
                jsonObject["IsSoftlineLoggedIn"] = false
                jsonObject["SoftlineUserId"] = ""
            }else{
                jsonObject["IsSoftlineLoggedIn"] = true
                jsonObject["SoftlineUserId"] = user?.iduser.toString()
            }
            // Holds the Base64 strings gathered on the last Proceed press, in slot order.
            jsonObject["Images"] = imageString
            val gson = Gson()
            // A null response shows the generic server error; a response with success false shows
            // its errMess; success shows the sent dialog.
            reportViewModel.addReport(gson.toJson(jsonObject)).observeForever {
                Log.e("success","${it?.success}")
                if (it != null) {
                    if (it.success) {
                        dialogSend()
                    } else {
                        UtilityData.dialogError(this, it.errMess)
                    }
                } else {
                    UtilityData.dialogError(this, getString(R.string.server_error))
                }
            }
        }else{
            UtilityData.toast(this,resources.getString(R.string.error_no_internet))
        }
    }

    /**
     * Only the camera permission is requested, for the gallery choice too; the action sheet
     * appears only when it is granted, and a denial leaves the slot unchanged.
     */
    private fun openBottomCamera() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.permission_continue),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.permission_settings),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {

                    val photosActionSheetFragment: PhotosActionSheetFragment = PhotosActionSheetFragment.newInstance(
                        { openCamera() }
                        ,{openGallery()})
                    photosActionSheetFragment.show(
                        supportFragmentManager, "")
                }
            }
    }

    fun openGallery() {
        // ACTION_PICK limited to image MIME types; the chosen URI comes back to
        // galleryActivityResultLauncher.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        galleryActivityResultLauncher.launch(intent)
    }

    fun openCamera() {
        // Without an output URI, ACTION_IMAGE_CAPTURE returns a small bitmap in the data extra,
        // which is what resultLauncher reads.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultLauncher.launch(cameraIntent)
    }

    // Clears every slot, then redraws the remaining images in order
    private fun deleteImage() {
        img1.setImageBitmap(null)
        img1Delete.visibility = View.GONE
        img2.setImageBitmap(null)
        img2Delete.visibility = View.GONE
        img3.setImageBitmap(null)
        img3Delete.visibility = View.GONE
        img4.setImageBitmap(null)
        img4Delete.visibility = View.GONE
        // Proceed is switched off here, and setImage switches it back on only if at least one
        // image remains.
        btnProceed.isEnabled = false
        setImage()
    }

    /**
     * Only draws filled slots and never clears them, which is why deleteImage resets all four
     * views first; entries past index 3 are ignored.
     */
    private fun setImage() {
        for ((index,data) in imageArray.withIndex()){
            // Set inside the loop, so an empty imageArray leaves the button in whatever state it
            // had.
            btnProceed.isEnabled = true
            if (index == 0){
                img1.setImageBitmap(data.img)
                img1Delete.visibility = View.VISIBLE
            }else if(index == 1){
                img2.setImageBitmap(data.img)
                img2Delete.visibility = View.VISIBLE
            }else if(index == 2){
                img3.setImageBitmap(data.img)
                img3Delete.visibility = View.VISIBLE
            }else if(index == 3){
                img4.setImageBitmap(data.img)
                img4Delete.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Compresses to JPEG at quality 100 and Base64-encodes the bytes with the DEFAULT flag, which
     * inserts line breaks into the output.
     */
    private fun encodeImage(bm: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

}
