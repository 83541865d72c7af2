/*
 * Shows one destination, either a saved parking or an address from the road list, depending on the
 * companion flag parking. Everything shown comes from companion fields that the caller sets before
 * starting the screen, and those fields keep their values until they are overwritten. The
 * navigator row opens Maps navigation to latLng, edit opens AddNewCarActivity with the same
 * parking, and delete asks for confirmation before calling the server. A successful delete and an
 * OK from the editor both close this screen with RESULT_OK.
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
import com.app.riciclario.RetrofitResModel.DataParkingList
import com.app.riciclario.Utility.DirectionsApi
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ParkingViewModel
import com.app.riciclario.databinding.ActivityStartNavigatorBinding
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.util.HashMap

class StartNavigatorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStartNavigatorBinding
    private val parkingViewModel: ParkingViewModel by lazy {
        ViewModelProvider(this).get(ParkingViewModel::class.java)
    }

    companion object {
        var latLng: LatLng? = null
        var distance: String = ""
        var address: String = ""
        var parking = false
        var dataParkingList: DataParkingList? = null
    }

    // An edited parking has replaced this one: the list must reload
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled edit leaves this screen open; only OK is passed up.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartNavigatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { onBackPressed() }

        // The parking branch does not set the distance, and a null dataParkingList leaves the
        // title and address empty.
        if (parking) {
            binding.tvTitle.text = dataParkingList?.title
            binding.tvAddress.text = dataParkingList?.address
            binding.llGarments.visibility = View.GONE
            binding.rlParking.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = getString(R.string.list_of_road)
            binding.tvAddress.text = address
            binding.tvkm.text = distance
            binding.llGarments.visibility = View.VISIBLE
            binding.rlParking.visibility = View.GONE
        }

        binding.llNavigator.setOnClickListener {
            // Does nothing while latLng is null.
            latLng?.let { DirectionsApi.openGoogleMapsNavigationToB(this, it.latitude, it.longitude) }
        }

        binding.llEdit.setOnClickListener {
            // Passes the same parking object that this screen shows.
            AddNewCarActivity.dataParkingList = dataParkingList
            resultLauncher.launch(Intent(this, AddNewCarActivity::class.java))
        }

        binding.imgDelete.setOnClickListener {
            IOSDialog.Builder(this)
                .message(getString(R.string.do_you_want_to_remove))
                .positiveButtonText(R.string.delete)
                .negativeButtonText(R.string.cancel)
                .positiveClickListener { dialog ->
                    dialog.dismiss()
                    deleteParking()
                }
                .negativeClickListener { dialog -> dialog.dismiss() }
                .build()
                .show()
        }
    }

    private fun deleteParking() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)

        val data = ParamsData.InformationData()
        // A null parking or id is sent as the text "null".
        data.AddParam("Id", dataParkingList?.id.toString())
        val json = Gson().toJson(data)
        Log.e("json", "" + json)

        val map: MutableMap<String, String> = HashMap()
        map["toServer"] = json.toString()
        parkingViewModel.deleteParking(map).observeForever {
            // The progress is dismissed on every emission, even a null one, and a null one then
            // shows no error.
            UtilityData.dismissProgress()
            Log.e("success", "" + it?.success)
            // it?.success == true counts a null response as not successful.
            if (it?.success == true) {
                setResult(RESULT_OK)
                finish()
            } else if (it != null) {
                UtilityData.dialogError(this, it.errMess)
            }
        }
    }
}
