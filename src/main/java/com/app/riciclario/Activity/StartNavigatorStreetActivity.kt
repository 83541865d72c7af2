/*
 * Shows one saved street address and lets the user navigate to it, edit it or delete it. The
 * companion fields addresses, latLng and parking must be set before the screen starts, because
 * onCreate reads them once. Navigation hands latLng to DirectionsApi. Editing passes the address
 * to AddStreetMechanicalActivity through that activity's companion. Deleting asks for
 * confirmation, then sends the address id through StreetMechanicalViewModel. A successful delete,
 * or an edit that returns RESULT_OK, ends this screen with RESULT_OK.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Addresses
import com.app.riciclario.Utility.DirectionsApi
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.StreetMechanicalViewModel
import com.app.riciclario.databinding.ActivityStartNavigatorBinding
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.util.HashMap

class StartNavigatorStreetActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStartNavigatorBinding
    private val streetMechanicalViewModel: StreetMechanicalViewModel by lazy {
        ViewModelProvider(this).get(StreetMechanicalViewModel::class.java)
    }

    companion object {
        /**
         * When null, the navigator button does nothing.
         */
        var latLng: LatLng? = null
        var parking = false
        var addresses: Addresses? = null
    }

    // An edited address has replaced this one: the list must reload
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartNavigatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.tvTitle.text = addresses?.title
        binding.tvAddress.text = addresses?.address
        binding.tvEditAddress.text = getString(R.string.edit_position)
        binding.llGarments.visibility = View.GONE
        // The parking row is shown only when parking was true at launch.
        binding.rlParking.visibility = if (parking) View.VISIBLE else View.GONE

        binding.llNavigator.setOnClickListener {
            latLng?.let { DirectionsApi.openGoogleMapsNavigationToB(this, it.latitude, it.longitude) }
        }

        binding.llEdit.setOnClickListener {
            AddStreetMechanicalActivity.streetAddress = addresses
            resultLauncher.launch(Intent(this, AddStreetMechanicalActivity::class.java))
        }

        binding.imgDelete.setOnClickListener {
            IOSDialog.Builder(this)
                .message(getString(R.string.do_you_want_to_remove))
                .positiveButtonText(R.string.delete)
                .negativeButtonText(R.string.cancel)
                .positiveClickListener { dialog ->
                    dialog.dismiss()
                    deleteStreet()
                }
                .negativeClickListener { dialog -> dialog.dismiss() }
                .build()
                .show()
        }
    }

    private fun deleteStreet() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)

        val parms = ParamsData.InformationData()
        // With addresses null, the id text becomes "null" and is still sent.
        parms.AddParam("Id", addresses?.id.toString())
        val params = Gson().toJson(parms)
        Log.e("json", "" + params)

        val param = HashMap<String, String>()
        // The Gson output travels as the single "toServer" entry of the request map.
        param["toServer"] = params.toString()
        streetMechanicalViewModel.deleteStreet(param).observeForever {
            Log.e("success", "" + it?.success)
            // A null reply fails the check and also shows no error dialog, so the screen simply
            // stays open.
            if (it?.success == true) {
                setResult(RESULT_OK)
                finish()
            } else if (it != null) {
                UtilityData.dialogError(this, it.errMess)
            }
        }
    }
}
