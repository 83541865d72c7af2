/*
 * Runs a form screen for posting a notice with a title, description, contact fields, category,
 * address with coordinates, a photo and a consent checkbox, and sends it all to the server through
 * the view model. Every input change calls checkValidation, and the send button is enabled only
 * while all of these are set. Categories are fetched once in onCreate into formDataList, which the
 * category sheet then lists. The photo comes from the camera or the gallery after camera
 * permission is granted and is kept as a base64 string. The address comes back from a picker
 * screen together with its coordinates, and a successful send shows a dialog for staying or
 * leaving.
 */
package com.app.riciclario.Activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.BottomSheet.CategoriesActionSheetFragment
import com.app.riciclario.BottomSheet.PhotosActionSheetFragment
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.AddNoticeResponse
import com.app.riciclario.RetrofitResModel.CategoriesResponse
import com.app.riciclario.RetrofitResModel.FormDataList
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.ImageUtil
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReuseWallViewModel
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import kotlinx.android.synthetic.main.activity_add_notices.*

class Add_NoticesActivity : AppCompatActivity() {
    // Scoped to this activity and built lazily, so it is first created when getCategories runs in
    // onCreate.
    private val reuseWallViewModel: ReuseWallViewModel by lazy { ViewModelProvider(this).get(
        ReuseWallViewModel::class.java) }
    // Filled by getCategories and passed to the category sheet, so the sheet only shows what has
    // arrived from the server so far.
    var formDataList = ArrayList<FormDataList>()
    // Sent as idCategory and passed to the sheet as the current selection; it stays "0" until the
    // user picks a category.
    var selectId="0"
    // An empty value means no photo, which checkValidation treats as invalid; the delete button
    // resets it to empty.
    var imageBase64 : String =""
    // Loaded in onCreate; only its cityName is read, for the "city" field of the request.
    var user: UserDataRes? = null
    // Both coordinates are kept as strings and stay empty until the address picker returns a
    // result.
    var Lat=""
    var Long=""
    // On RESULT_OK this reads the address text from the EXTRA_DATA extra and the coordinates from
    // the "Lat" and "Long" double extras, which default to 0.0; for example 45.07 is stored as
    // "45.07".
    var resultAddress: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            val address=intent?.getStringExtra(NfcAdapter.EXTRA_DATA)
            Lat=intent?.getDoubleExtra("Lat", 0.0).toString()
            Long=intent?.getDoubleExtra("Long", 0.0).toString()
            Log.e("result",""+address)
            // The address label changes here, so validation runs again because it compares this
            // label with the default string.
            etAddress.text=address
            btnSend.isEnabled = checkValidation()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_notices)
        user = Auth.user(this@Add_NoticesActivity)
        header.findViewById<TextView>(R.id.tvTitle).text =getString(R.string.add_a_notices)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        llAddPhoto.setOnClickListener {
            openBottomCamera()
        }
        // Undoes what the photo result launchers do: it clears the preview and the base64, shows
        // the add placeholder again and re-validates, which disables sending.
        imgDelete.setOnClickListener {
            img.setImageBitmap(null)
            imageBase64 = ""
            imgDelete.visibility = View.GONE
            llAdd.visibility = View.VISIBLE
            btnSend.isEnabled = checkValidation()
        }

        tvPrivancy.setOnClickListener {
           startActivity(Intent(this@Add_NoticesActivity,InformationConditionActivity::class.java))
        }
        // Each watcher re-runs validation on every text change so the button state follows the
        // fields; only onTextChanged does any work.
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        etNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnSend.isEnabled = checkValidation()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        tvCategory.setOnClickListener {
            categoriesBottomSheet()
        }
        // The consent checkbox is one of the validation conditions, so toggling it re-evaluates
        // the send button.
        check1.setOnCheckedChangeListener { compoundButton, b ->
            btnSend.isEnabled = checkValidation()
        }
        // The address field is not typed into; tapping it opens the picker, whose result is
        // handled by resultAddress.
        etAddress.setOnClickListener {
            val intent = Intent(this@Add_NoticesActivity, AddNoticeAddressActivity::class.java)
            resultAddress.launch(intent)
        }
        btnSend.setOnClickListener {
            addNotics()
        }
        // Categories are requested once per activity creation, before the user can open the sheet.
        getCategories()
    }
    // The callback stores the chosen id and shows its answer text as the label; replacing the
    // default label is what makes the category check pass.
    private fun categoriesBottomSheet() {
        CategoriesActionSheetFragment.newInstance(
            formDataList,selectId
        ) {
            selectId = it.id
            tvCategory.text = it.answer
            btnSend.isEnabled = checkValidation()
        }.show(supportFragmentManager, "")
    }

    // Returns true only when every check passes. Category and address count as unset while their
    // labels still equal the default string resources. Text fields only need to be non-empty, with
    // no format check on email or phone.
    private fun checkValidation():Boolean{
        if (tvCategory.text.toString()==getString(R.string.select_categoty)){
        return false
        }
        if (TextUtils.isEmpty(etTitle.text.toString())){
            return false
        }
        if (TextUtils.isEmpty(etNotice.text.toString())){
            return false
        }
        if (TextUtils.isEmpty(etName.text.toString())){
            return false
        }
        if (TextUtils.isEmpty(etLastName.text.toString())){
            return false
        }
        if (TextUtils.isEmpty(etEmail.text.toString())){
            return false
        }
        if (TextUtils.isEmpty(etPhone.text.toString())){
            return false
        }
        if (etAddress.text.toString()==getString(R.string.address)){
            return false
        }
        if (imageBase64==""){
            return false
        }

        if (!check1.isChecked){
            return false
        }
        return true
    }
    // Without a connection this shows a toast and sends nothing.
    private fun getCategories() {
        if (!isConnected(this@Add_NoticesActivity)) {
            UtilityData.toast(this@Add_NoticesActivity, this.resources.getString(R.string.error_no_internet))
            return
        }
        // Builds the request envelope of lang, idUser taken from the deviceId param, authKey and
        // an empty data map, serialized as JSON under the single "toServer" key; addNotics uses
        // the same shape.
        val paramsData = ParamsData.InformationData()
        val map = HashMap<String, String>()
        val model = HashMap<String, Any>()
        model["lang"] = paramsData.GetParam("lang").toString()
        model["idUser"] = paramsData.GetParam("deviceId").toString()
        model["authKey"] = paramsData.GetParam("authKey").toString()
        model["data"] = map
        val gson = Gson()
        val retrofitParam = HashMap<String, String>()
        retrofitParam["toServer"] = gson.toJson(model)
        val categoriesData =
            reuseWallViewModel.categories(retrofitParam)
        // Items are appended only when success equals 1; any other response, including null,
        // leaves the list unchanged.
        categoriesData.observeForever { dataRes: CategoriesResponse? ->
            if (dataRes?.success == 1) {
                formDataList.addAll(dataRes.formDataList)
            }
        }
    }
    // The dialog cannot be cancelled, so the user must choose: the positive button only dismisses
    // it and leaves the form as filled, while the negative one schedules leaving the screen.
    private fun DoneDailog(){
        IOSDialog.Builder(this@Add_NoticesActivity).title(getString(R.string.congratulations))
            .message(getString(R.string.wall_new_dialog_message))
            .positiveButtonText(R.string.wall_new_dialog_another)
            .cancelable(false)
            .negativeButtonText(R.string.wall_new_dialog_back)
            .positiveClickListener { dialog_: DialogInterface ->
                dialog_.dismiss()
            }.negativeClickListener { dialog_: DialogInterface ->
                onback()
                dialog_.dismiss()
            }.build()
            .show()
    }
    // Goes back through a main-looper handler after 800 ms, so the dialog dismissal runs first.
    private fun onback(){
        Handler(Looper.getMainLooper()).postDelayed({
            onBackPressed()

        }, 800)
    }
    // The connectivity check comes before the progress indicator, so an offline tap shows only a
    // toast.
    private fun addNotics() {
        if (!isConnected(this@Add_NoticesActivity)) {
            UtilityData.toast(this@Add_NoticesActivity, this.resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this@Add_NoticesActivity)
        val paramsData = ParamsData.InformationData()
        val map = HashMap<String, String>()
        map["name"]=etName.text.toString()
        map["surname"]=etLastName.text.toString()
        map["tel"]=etPhone.text.toString()
        map["email"]=etEmail.text.toString()
        map["address"]=etAddress.text.toString()
        // City comes from the stored user rather than from the form.
        map["city"]=user?.cityName.toString()
        map["title"]=etTitle.text.toString()
        map["description"]=etNotice.text.toString()
        map["idCategory"]=selectId
        // The picture goes as the base64 string, and the coordinates are the strings received from
        // the address picker.
        map["picture"]=imageBase64
        map["latitude"]=Lat
        map["longitude"]=Long

        val model = HashMap<String, Any>()
        model["lang"] = paramsData.GetParam("lang").toString()
        model["idUser"] = paramsData.GetParam("deviceId").toString()
        model["authKey"] = paramsData.GetParam("authKey").toString()
        model["data"] = map
        val gson = Gson()
        val retrofitParam = HashMap<String, String>()
        // Same envelope as getCategories, with data holding the notice fields.
        retrofitParam["toServer"] = gson.toJson(model)
        val noticeData =
            reuseWallViewModel.setNotics(retrofitParam)
        noticeData.observeForever { dataRes: AddNoticeResponse? ->
            Log.e("success", "" + dataRes?.success)
            // A success value of 1 opens the success dialog; any other value, including a null
            // response, shows the server error dialog.
            if (dataRes?.success == 1) {
                DoneDailog()
            } else {
                UtilityData.dialogError(this@Add_NoticesActivity, getString(R.string.server_error))
            }
        }
    }
    // Asks for camera permission through PermissionX, which explains the need after a denial and
    // offers settings after a permanent denial; the camera or gallery sheet appears only when the
    // permission is granted, so the gallery also depends on it.
    private fun openBottomCamera() {
        PermissionX.init(this).permissions(
            android.Manifest.permission.CAMERA
        ).onExplainRequestReason { scope, deniedList ->
            val message = getString(R.string.permission_continue)
            val ok = getString(R.string.ok)
            val cancel = getString(R.string.cancel)
            scope.showRequestReasonDialog(deniedList, message, ok, cancel)
        }.onForwardToSettings { scope, deniedList ->
            val message = getString(R.string.permission_settings)
            val ok = getString(R.string.ok)
            val cancel = getString(R.string.cancel)
            scope.showForwardToSettingsDialog(deniedList, message, ok, cancel)
        }.request { allGranted: Boolean, _: MutableList<String>, _: MutableList<String> ->
            if (allGranted) {
                PhotosActionSheetFragment.newInstance(
                    { openCamera() }, { openGallery() }
                ).show(supportFragmentManager, "")
            }
        }
    }
    private val galleryActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        if (result.resultCode == RESULT_OK) {
            /**
             * Successfully received an image back from the album
             */
            val intent = result.data
            // The picked image URI is opened through the content resolver and decoded into a
            // bitmap, which is then encoded with ImageUtil.
            val imageUri = intent!!.data
            val bitmap = BitmapFactory.decodeStream(
                this.contentResolver
                    .openInputStream(imageUri!!)
            )
            imageBase64 = bitmap?.let { ImageUtil.convert(it) }.toString()
            // Shows the preview, swaps the add placeholder for the delete icon and re-validates
            // now that a photo is set.
            img.setImageBitmap(bitmap)
            imgDelete.visibility = View.VISIBLE
            llAdd.visibility = View.GONE
            btnSend.isEnabled = checkValidation()
        }
    }
    internal fun openGallery() {
        // ACTION_PICK limited to image MIME types; the result is handled by
        // galleryActivityResultLauncher.
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        galleryActivityResultLauncher.launch(photoPickerIntent)
    }
    internal fun openCamera() {
        // No output URI is given, so the capture comes back as the bitmap in the "data" extra of
        // the result.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultLauncher.launch(intent)
    }
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data?.extras?.get("data") != null) {
            val data: Intent = result.data!!
            val photo: Bitmap? = data.extras!!.get("data") as Bitmap?
            imageBase64 = photo?.let { ImageUtil.convert(it) }.toString()
            img.setImageBitmap(photo)
            imgDelete.visibility = View.VISIBLE
            llAdd.visibility = View.GONE
            btnSend.isEnabled = checkValidation()
        }
    }
    private fun setSpan(){
        val blueColor: Int = resources.getColor(R.color.blue)
        // Characters 16 up to 30, end exclusive, of this sentence are "privacy policy"; the three
        // spans below style that range.
        val str = "I have read the privacy policy and consent to the processing of personal date."
        val spannableString = SpannableString(str)
        // The click handler is empty, so tapping the span does nothing beyond what tvPrivancy's
        // own listener does.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        spannableString.setSpan(clickableSpan, 16, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, 16,30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan = ForegroundColorSpan(blueColor)
        spannableString.setSpan(colorSpan, 16, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrivancy.text = spannableString
        // LinkMovementMethod makes the clickable span receive taps, and the transparent highlight
        // hides the tap highlight.
        tvPrivancy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivancy.highlightColor = Color.TRANSPARENT
    }
}
