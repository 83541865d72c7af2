/*
 * This screen collects one photo and a consent tick, then sends a report built from the shared
 * companion state to the server. Two result launchers, registered during construction, receive a
 * camera thumbnail or a gallery image, store it in imageData and call setImage. setImage and the
 * checkbox listener both re-run checkValidation to enable the proceed button. Proceed copies the
 * image's base64 text into imageString and opens a confirmation dialog, where isOthers picks
 * addReport or addReportOther. A successful response shows a closing dialog that returns to the
 * dashboard.
 */
package com.app.riciclario.Activity.Pruning

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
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
import com.app.riciclario.Viewmodel.PruningViewModel
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX

class Pruning4Activity : AppCompatActivity() {

    /**
     * Created on first access and scoped to this activity, so both report methods share one view
     * model instance.
     */
    private val pruningViewModel: PruningViewModel by lazy {
        ViewModelProvider(this).get(PruningViewModel::class.java)
    }

    /**
     * Rebuilt on each proceed tap so that it holds exactly the current image's base64 string; it
     * is sent as the Images list.
     */
    var imageString = ArrayList<String>();
    var imageData: ImageData? = null;
    var resultLauncher: ActivityResultLauncher<Intent>;



    private val galleryActivityResultLauncher: ActivityResultLauncher<Intent>;
    var user : UserDataRes? = null


    /**
     * Both launchers are registered in the constructor because registerForActivityResult has to be
     * called before the activity reaches the STARTED state.
     */
    init {
        resultLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                StartActivityForResult(),
                ActivityResultCallback<ActivityResult?> { result: ActivityResult? ->
                    if (result!!.resultCode == Activity.RESULT_OK && result.data?.extras?.get("data") != null) {
                        // ACTION_IMAGE_CAPTURE with no output URI returns only a small thumbnail
                        // bitmap in this extra.
                        val photo = result.data!!.extras!!["data"] as Bitmap?
                        var imgStr: String? = null
                        if (photo != null) {
                            imgStr = ImageUtil.convert(photo)
                        }
                        // A new ImageData replaces any earlier one, so only the latest photo is
                        // kept.
                        val img = ImageData();
                        img.img = photo;
                        img.imgBase64 = imgStr.toString();
                        imageData = img;
                        setImage()
                    }
                })

        galleryActivityResultLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                StartActivityForResult(),
                ActivityResultCallback<ActivityResult?> { result: ActivityResult? ->
                    if (result!!.resultCode == Activity.RESULT_OK) {
                        // The picked image arrives as a content URI in the result intent rather
                        // than as a bitmap.
                        var uri: Uri? = null
                        if (result.data != null) {
                            uri = result.data!!.data
                        }
                        // The stream comes from the content resolver and is decoded into a full
                        // bitmap before it is converted to base64.
                        val bitmap: Bitmap? =
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(uri!!))
                        var imgStr: String? = null
                        if (bitmap != null) {
                            imgStr = ImageUtil.convert(bitmap)
                        }
                        val img = ImageData();
                        img.img = bitmap;
                        img.imgBase64 = imgStr.toString();
                        imageData = img;
                        setImage()
                    }
                })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pruning4);

        val headerView = findViewById<View>(R.id.header);
        val mTitleText = headerView.findViewById<TextView>(R.id.tvTitle);
        mTitleText.text = getString(R.string.Images);
        val ivBack = headerView.findViewById<ImageView>(R.id.ivBack);
        ivBack.setOnClickListener {
            onBackPressed();
        };


        // Read once when the screen is created; both report methods later use its iduser to fill
        // the Softline fields.
        user = Auth.user(this);

        findViewById<TextView>(R.id.tvPrivancy).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    InformationConditionActivity::class.java
                )
            );
        };

        val check1 = findViewById<CheckBox>(R.id.check1);
        // The checkbox tick is one of the two conditions for the proceed button, so each change
        // re-evaluates the button state.
        check1.setOnCheckedChangeListener { _, isChecked ->
            findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
        }

        // Tapping the image card starts the permission check; the picker sheet opens only after
        // that check succeeds.
        findViewById<CardView>(R.id.cardImage).setOnClickListener {
            openBottomCamera()
        }

        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            // Clearing first keeps repeated taps from piling up copies of the same image in the
            // request.
            imageString.clear()
            imageString.add(imageData?.imgBase64.toString())
            dialog();
        }

    }

    /**
     * The choice between the two endpoints is made when Send is tapped, using the companion
     * isOthers flag at that moment.
     */
    private fun dialog() {

        IOSDialog.Builder(this)
            .title(getString(R.string.send_report))
            .message((getString(R.string.do_you_want_to_report)))
            .positiveButtonText(R.string.send)
            .negativeButtonText(R.string.cancel)
            .positiveClickListener { dialog ->
                if (isOthers) {
                    addReportOther()
                } else {
                    addReport()
                }
                dialog.dismiss()
            }
            .negativeClickListener {
                it.dismiss()
            }
            .build().show()
    }



    /**
     * Camera permission is requested even when the user later picks the gallery. If any permission
     * is still denied, the request callback does nothing and no sheet appears.
     */
    private fun openBottomCamera() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.permission_continue)
                val positive = getString(R.string.ok)
                val negative = getString(R.string.cancel)
                // Shows an explanation dialog after a first denial; if the user agrees, the
                // permission is asked for again.
                scope.showRequestReasonDialog(deniedList, message, positive, negative)
            }
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.permission_settings)
                val positive = getString(R.string.ok)
                val negative = getString(R.string.cancel)
                // Used once the system will no longer show the prompt, so the user is sent to app
                // settings instead.
                scope.showForwardToSettingsDialog(deniedList, message, positive, negative)
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    PhotosActionSheetFragment.newInstance(
                        { openCamera() },
                        { openGallery() }
                    ).show(supportFragmentManager, "")
                }
            }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setType("image/*")
        galleryActivityResultLauncher.launch(intent)
    }

    private fun openCamera() {
        val imagePickIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultLauncher.launch(imagePickIntent);
    }




    /**
     * Returns true only when an image has been chosen and check1 is ticked; for example, a photo
     * with the box unticked gives false.
     */
    private fun checkValidation(): Boolean {
        if (imageData == null) {
            return false
        }
        if (!findViewById<CheckBox>(R.id.check1).isChecked) {
            return false
        }
        return true;
    }

    /**
     * Called after every image result so that the button state and the preview both reflect the
     * new imageData.
     */
    private fun setImage(){
        findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation();
        findViewById<ImageView>(R.id.selectImage).setImageBitmap(imageData?.img)
    }


    private fun addReport() {
        val context: Context = this
        // When offline, a toast is shown and the method returns before the progress indicator
        // appears.
        if (!isConnected(context)) {
            UtilityData.toast(context, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(context)

        // lang, deviceId and authKey come from ParamsData; the report fields come from the
        // companion data object.
        val informationData = ParamsData.InformationData()
        val params = HashMap<String, Any?>()
        params["lang"] = informationData.GetParam("lang").toString()
        params["deviceId"] = informationData.GetParam("deviceId").toString()
        params["authKey"] = informationData.GetParam("authKey").toString()
        params["IsRiciclarioRequest"] = true;
        // This variant always sends an empty Description and UserCode; addReportOther fills both
        // from data.
        params["Description"] = ""
        params["Latitude"] = data.latitude
        params["Longitude"] = data.longitude
        params["Address"] = data.location
        params["Name"] = data.name
        params["Surname"] = data.lName
        params["Phone"] = data.phone
        params["Email"] = data.email
        params["UserCode"] = ""
        params["Bundles"] = data.bundles
        params["Bags"] = data.bags
        params["ImageDescriptions"] = ArrayList<String>()
        // Only an iduser equal to the empty string marks the request as not logged in; any other
        // outcome sends IsSoftlineLoggedIn true along with the iduser text.
        if (user?.iduser.equals("")) {
            params["IsSoftlineLoggedIn"] = false
            params["SoftlineUserId"] = ""
        } else {
            params["IsSoftlineLoggedIn"] = true
            params["SoftlineUserId"] = user?.iduser.toString()
        }
        params["Images"] = imageString

        val gson = Gson()
        // The minus operator builds a new map without authKey for the log, while params itself
        // still carries the key to the server.
        Log.e("json---", "" + gson.toJson(params - "authKey"))

        // The map is serialised to a JSON string before it goes to the view model, and the
        // LiveData it returns is observed for this activity's lifecycle.
        val getData = pruningViewModel.addReport(gson.toJson(params))
        getData.observe(this, Observer {
            Log.e("success", "" + it?.success)
            // A null result means no usable response came back and shows the generic server error;
            // a non-null failure shows the server's errMess instead.
            if (it == null) {
                UtilityData.dialogError(this, getString(R.string.server_error))
            } else {
                if (it.success) {
                    dialogSend()
                } else {
                    UtilityData.dialogError(this, it.errMess)
                }
            }
        })
    }

    /**
     * Follows the same steps as addReport, but also sends IdKind, Description and UserCode from
     * data and calls the view model's addReportOther.
     */
    private fun addReportOther() {
        val context: Context = this
        if (!isConnected(context)) {
            UtilityData.toast(context, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(context)

        val informationData = ParamsData.InformationData()
        val params = HashMap<String, Any?>()
        params["lang"] = informationData.GetParam("lang").toString()
        params["deviceId"] = informationData.GetParam("deviceId").toString()
        params["authKey"] = informationData.GetParam("authKey").toString()
        params["IsRiciclarioRequest"] = true;
        params["IdKind"] = data.idKind
        params["Description"] = data.description
        params["Latitude"] = data.latitude
        params["Longitude"] = data.longitude
        params["Address"] = data.location
        params["Name"] = data.name
        params["Surname"] = data.lName
        params["Phone"] = data.phone
        params["Email"] = data.email
        params["UserCode"] = data.code
        params["Bundles"] = data.bundles
        params["Bags"] = data.bags
        params["ImageDescriptions"] = ArrayList<String>()
        // Uses the same logged-in rule as addReport: only an empty iduser sends false with an
        // empty SoftlineUserId.
        if (user?.iduser.equals("")) {
            params["IsSoftlineLoggedIn"] = false
            params["SoftlineUserId"] = ""
        } else {
            params["IsSoftlineLoggedIn"] = true
            params["SoftlineUserId"] = user?.iduser.toString()
        }
        params["Images"] = imageString

        val gson = Gson()
        // As in addReport, the log leaves out authKey, but the request sent below includes it.
        Log.e("json---", "" + gson.toJson(params - "authKey"))

        val getData = pruningViewModel.addReportOther(gson.toJson(params))
        getData.observe(this, Observer {
            Log.e("success", "" + it?.success)
            if (it == null) {
                UtilityData.dialogError(this, getString(R.string.server_error))
            } else {
                if (it.success) {
                    dialogSend()
                } else {
                    UtilityData.dialogError(this, it.errMess)
                }
            }
        })
    }

    private fun dialogSend() {
        // The dialog cannot be cancelled, so Close, which starts the dashboard navigation, is the
        // only way out.
        IOSDialog.Builder(this)
            .title(getString(R.string.richiesta))
            .message((getString(R.string.your_report_will_be)))
            .cancelable(false)
            .positiveButtonText(R.string.Close)
            .positiveClickListener { dialog ->
                onback()
                dialog.dismiss()
            }
            .build().show()
    }




    private fun onback() {
        // The dashboard starts 800 ms after Close is tapped, on the main thread; this activity
        // does not finish itself here.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(
                Intent(
                    this@Pruning4Activity,
                    DashBoardActivity::class.java
                )
            );

        }, 800);
    }

    /**
     * These values are held statically rather than per instance, so they must be filled before
     * Send is tapped, and they stay set for later visits within the same process.
     */
    companion object {
        var data: CallParamsModel = CallParamsModel();
        var isOthers: Boolean = false
    }
}
