/*
 * Collects up to four photos and free-text descriptions for a report, then sends them with contact
 * and location fields to the server. Tapping a card records its slot in imageIndex, asks for
 * camera permission, and opens a bottom sheet offering camera or gallery. Both result launchers
 * store an ImageData at that slot and refresh the previews. Every change to photos, descriptions
 * or the checkbox recomputes whether Proceed is enabled. Proceed copies the Base64 strings and
 * descriptions into lists, and a confirmation dialog triggers addReport. addReport builds a JSON
 * body from those lists and the shared companion data, and on success leads back to the dashboard.
 */
package com.app.riciclario.Activity.CallReporting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.InformationConditionActivity
import com.app.riciclario.BottomSheet.PhotosActionSheetFragment
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.CallParamsModel
import com.app.riciclario.Models.ImageData
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.ImageUtil
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CallServicesViewModel
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class CallReporting3Activity : AppCompatActivity() {

    companion object {
        /**
         * Shared by every instance through the companion object; addReport reads its location,
         * name, phone and email fields when building the request.
         */
        var data: CallParamsModel = CallParamsModel()
    }
    var user: UserDataRes? = null
    private val callServicesViewModel by lazy { ViewModelProvider(this)[CallServicesViewModel::class.java] }
    /**
     * Rebuilt from imageArray on each Proceed tap, so it holds one Base64 string per stored photo,
     * in slot order.
     */
    var imageString: ArrayList<String?> = arrayListOf()

    var imageArray: ArrayList<ImageData> = arrayListOf()

    /**
     * Always refilled with exactly four entries in the order desc1 to desc4, including empty ones,
     * so the server gets positional descriptions.
     */
    var descArray: ArrayList<String> = arrayListOf()
    var desc1: String = ""
    var desc2: String = ""
    var desc3: String = ""
    var desc4: String = ""
    /**
     * Slot 0 to 3 set by the last tapped card; both launchers read it when their result arrives to
     * decide where the new photo goes.
     */
    var imageIndex = 0

    /**
     * Registered as a property initializer so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult? ->
                if (result!!.resultCode == RESULT_OK && result.data?.extras?.get("data") != null) {
                    val data = result.data
                    val bundle = data!!.extras
                    val bitmap = bundle!!["data"] as Bitmap?
                    var img64: String? = null

                    if (bitmap != null) {
                        img64 = bitmap?.let { ImageUtil.convert(it) }
                    }
                    val model = ImageData()
                    model.img = bitmap
                    // If the bitmap is null, img64 stays null and toString() stores the text
                    // "null".
                    model.imgBase64 = img64.toString()
                    // Replaces the photo when the slot already exists, otherwise appends: with two
                    // stored photos, imageIndex 1 overwrites the second one and imageIndex 2 adds
                    // a third.
                    if (imageIndex < imageArray.size) imageArray[imageIndex] = model else imageArray.add(model)
                    setImage()
                }
            })

    private val galleryActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult? ->
                if (result!!.resultCode == RESULT_OK) {
                    val data: Intent? = result.data
                    val uri: Uri? = data?.data
                    // decodeStream returns null when the stream cannot be decoded, which leads to
                    // the null-bitmap branch below.
                    val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri!!))
                    var img64: String? = null

                    if (bitmap != null) {
                        img64 = bitmap?.let { ImageUtil.convert(it) }
                    }
                    Log.e("size---", "" + imageArray.size)
                    val model = ImageData()
                    model.img = bitmap
                    model.imgBase64 = img64.toString()
                    // Same replace-or-append rule as the camera callback, so both sources fill
                    // slots identically.
                    if (imageIndex < imageArray.size) imageArray[imageIndex] = model else imageArray.add(model)
                    setImage()
                }
            })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_reporting3)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle)
            .setText(getString(R.string.Images))
        val activity: CallReporting3Activity = this
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener({ activity.onBackPressed() })
        user = Auth.user(this)
        findViewById<TextView>(R.id.tvPrivancy).setOnClickListener({
            val intent = Intent(this, InformationConditionActivity::class.java)
            startActivity(intent)
        })
        // Ticking or unticking the checkbox is one of the three conditions in checkValidation, so
        // the button state is recomputed here.
        findViewById<CheckBox>(R.id.check1).setOnCheckedChangeListener { buttonView, isChecked ->
            activity.findViewById<Button>(R.id.btnProceed).setEnabled(checkValidation())
        }
        findViewById<EditText>(R.id.tvDesc1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the text from the view rather than from s, then re-evaluates the button;
                // the other three watchers do the same for their fields.
                desc1 = findViewById<EditText>(R.id.tvDesc1).text.toString()
                activity.findViewById<Button>(R.id.btnProceed).setEnabled(checkValidation())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        findViewById<EditText>(R.id.tvDesc2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                desc2 = findViewById<EditText>(R.id.tvDesc2).text.toString()
                activity.findViewById<Button>(R.id.btnProceed).setEnabled(checkValidation())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        findViewById<EditText>(R.id.tvDesc3).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                desc3 = findViewById<EditText>(R.id.tvDesc3).text.toString()
                activity.findViewById<Button>(R.id.btnProceed).setEnabled(checkValidation())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        findViewById<EditText>(R.id.tvDesc4).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                desc4 = findViewById<EditText>(R.id.tvDesc4).text.toString()
                activity.findViewById<Button>(R.id.btnProceed).setEnabled(checkValidation())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The index is set before the permission flow starts, so the result callbacks know which
        // slot the picture belongs to.
        findViewById<CardView>(R.id.card1).setOnClickListener({
            imageIndex = 0
            openBottomCamera()
        })
        findViewById<CardView>(R.id.card2).setOnClickListener({
            imageIndex = 1
            openBottomCamera()
        })
        findViewById<CardView>(R.id.card3).setOnClickListener({
            imageIndex = 2
            openBottomCamera()
        })
        findViewById<CardView>(R.id.card4).setOnClickListener({
            imageIndex = 3
            openBottomCamera()
        })
        findViewById<Button>(R.id.btnProceed).setOnClickListener({
            // Both lists are cleared first so repeated Proceed taps do not accumulate duplicate
            // entries.
            imageString.clear()
            for (item in imageArray) {
                imageString.add(item.imgBase64)
            }
            descArray.clear()
            descArray.add(desc1)
            descArray.add(desc2)
            descArray.add(desc3)
            descArray.add(desc4)
            dialog()
        })
    }

    /**
     * Only the positive button starts the upload; cancelling just closes the dialog and keeps all
     * entered data.
     */
    private fun dialog() {
        val activity: CallReporting3Activity = this
        IOSDialog.Builder(this)
            .title(getString(R.string.send_report))
            .message(getString(R.string.do_you_want_to_report))
            .positiveButtonText(R.string.send)
            .negativeButtonText(R.string.cancel)
            .positiveClickListener { dialog ->
                activity.addReport()
                dialog.dismiss()
            }.negativeClickListener { dialog -> dialog.dismiss() }
            .build().show()
    }

    private fun openBottomCamera() {
        val activity: CallReporting3Activity = this
        // Camera permission is requested even when the user later picks the gallery, because the
        // bottom sheet is shown only after this request completes.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                val message = activity.getString(R.string.permission_continue)
                val positiveText = activity.getString(R.string.ok)
                val negativeText = activity.getString(R.string.cancel)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                val message = activity.getString(R.string.permission_settings)
                val positiveText = activity.getString(R.string.ok)
                val negativeText = activity.getString(R.string.cancel)
                scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    val bottomSheetFragment =
                        PhotosActionSheetFragment.newInstance(
                            // Camera option of the picture source bottom sheet
                            { activity.openCamera() },
                            // Gallery option of the picture source bottom sheet
                            { activity.openGallery() }
                        )
                    bottomSheetFragment.show(activity.supportFragmentManager, "")
                }
            }
    }

    internal fun openGallery() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.setType("image/*")
        galleryActivityResultLauncher.launch(pickPhoto)
    }

    internal fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultLauncher.launch(cameraIntent)
    }

    /**
     * Returns true only with at least one photo, at least one non-empty description and the
     * checkbox ticked: one photo, desc3 "x" and a ticked box give true, while an empty desc3
     * instead gives false.
     */
    private fun checkValidation(): Boolean {
        if (imageArray.size == 0) {
            return false
        } else if (desc1.length == 0 && desc2.length == 0 && desc3.length == 0 && desc4.length == 0) {
            return false
        }
        if (!findViewById<CheckBox>(R.id.check1).isChecked()) {
            return false
        }
        return true
    }

    private fun setImage() {
        // Positions 0 to 3 map to img1 to img4; the loop only runs over stored photos, so empty
        // slots keep their previous image.
        for ((index, img) in imageArray.withIndex()) {
            // Recomputed on each iteration; the result is the same each time because nothing in
            // the loop changes the inputs of checkValidation.
            findViewById<Button>(R.id.btnProceed).setEnabled(checkValidation())
            when (index) {
                0 -> {
                    findViewById<ImageView>(R.id.img1).setImageBitmap(img.img)
                }
                1 -> {
                    findViewById<ImageView>(R.id.img2).setImageBitmap(img.img)
                }
                2 -> {
                    findViewById<ImageView>(R.id.img3).setImageBitmap(img.img)
                }
                3 -> {
                    findViewById<ImageView>(R.id.img4).setImageBitmap(img.img)
                }
            }
        }
    }

    private fun addReport() {
        val context: Context? = this@CallReporting3Activity
        // When offline, a toast is shown and no request is made.
        if (!isConnected(context!!)) {
            val error_connection = resources.getString(R.string.error_no_internet)
            UtilityData.toast(context, error_connection)
        } else {
            UtilityData.progressShow(context)
            val informationData = ParamsData.InformationData()
            val map = HashMap<String, Any?>()
            // Session values are fetched by key and converted to strings before being put into the
            // body.
            map["lang"] = informationData.GetParam("lang").toString()
            map["deviceId"] = informationData.GetParam("deviceId").toString()
            map["authKey"] = informationData.GetParam("authKey").toString()

            // Fields not collected on this screen are sent as fixed values or empty strings.
            map["IsRiciclarioRequest"] = true
            map["IdKind"] = ""
            map["Latitude"] = (data.latitude)
            map["Longitude"] = (data.longitude)
            map["Address"] = (data.location)
            map["Name"] = (data.name)
            map["Surname"] = (data.lName)
            map["Phone"] = (data.phone)
            map["Email"] = (data.email)
            map["UserCode"] = ("")
            map["Bundles"] = ("")
            map["Bags"] = ("")
            // descArray and imageString are the snapshots taken on the Proceed tap, not read from
            // the views again here.
            map["ImageDescriptions"] = (descArray)

            // An empty iduser is sent as not logged in with an empty id; any other value is sent
            // as the logged-in user id.
            if (user?.iduser == "") {
                map["IsSoftlineLoggedIn"] = (false)
                map["SoftlineUserId"] = ("")
            } else {
                map["IsSoftlineLoggedIn"] = (true)
                map["SoftlineUserId"] = (user?.iduser.toString())
            }
            map["Images"] = (imageString)

            val gson = Gson()
            var params: MutableMap<String?, Any?> = HashMap()
            var json: String? = gson.toJson(map)
            params["toServer"] = json
            json = gson.toJson(map).toString()
            json!!.replace("=", "")
            json!!.replace("\\n", "")

            Log.e("json---", json!!)

            // The body passed to the view model is a fresh Gson serialization of map; a null
            // result or success == false shows the server message, or the generic server error
            // text when none is given.
            callServicesViewModel.addReport(gson.toJson(map)).observeForever {

                Log.e("success", "" + it?.success)
                if (it != null && it.success) {

                    dialogSend()


                } else {
                    UtilityData.dialogError(this, it?.errMess ?: getString(R.string.server_error))
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so Close is the only way out and always leads to onback.
     */
    private fun dialogSend() {
        val activity: CallReporting3Activity = this
        IOSDialog.Builder(this)
            .title(getString(R.string.richiesta))
            .message(getString(R.string.your_report_will_be))
            .cancelable(false)
            .positiveButtonText(R.string.Close)
            .positiveClickListener { dialog ->
                activity.onback()
                dialog.dismiss()
            }
            .build().show()
    }

    private fun onback() {
        // Posts to the main looper so DashBoardActivity starts 800 ms after Close is tapped, after
        // the dialog has been dismissed.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val intent = Intent(this, DashBoardActivity::class.java)
            startActivity(intent)
        }, 800)
    }
}
