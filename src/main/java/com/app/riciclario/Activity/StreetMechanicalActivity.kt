/*
 * Shows a list of street addresses loaded through a view model and sends each tap to navigation,
 * editing or an info screen. onCreate sets up the header, the add button and the list adapter,
 * then calls getAllAddress. getAllAddress sends a Gson-encoded request under the "toServer" key.
 * It fills two text views from the first data group and the list from the second. Screens opened
 * through resultLauncher trigger a reload when they return RESULT_OK, and they receive their data
 * through fields set on the target activity classes just before launch.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.StreetListAdapter
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Addresses
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.StreetMechanicalViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.util.HashMap
import java.util.Locale

class StreetMechanicalActivity : AppCompatActivity() {

    private val streetMechanicalViewModel by lazy {
        ViewModelProvider(this).get(StreetMechanicalViewModel::class.java)
    }

    private lateinit var streetListAdapter : StreetListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_street_mechanical)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.servizi_di_spazzamento)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<LinearLayout>(R.id.llAddStreet).setOnClickListener {
            // Resets the shared field so no earlier address remains set when the add screen opens.
            AddStreetMechanicalActivity.streetAddress = null
            resultLauncher.launch(Intent(this,AddStreetMechanicalActivity::class.java))
        }

        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvStreetList).layoutManager = layoutManager

        streetListAdapter = StreetListAdapter{
            // Addresses with an upcoming event offer a choice between editing and more info
            if(it.nextEvent.isNotEmpty()){
                // Applying the stored language first makes the dialog's getString calls resolve in
                // that language.
                setLocale(this,Auth.getLang(this).toString())
                openDialog(it)
            }else{
                // All three navigator fields are set before launch because the intent itself
                // carries no extras.
                StartNavigatorStreetActivity.latLng = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                StartNavigatorStreetActivity.parking = true
                StartNavigatorStreetActivity.addresses = it
                resultLauncher.launch(Intent(this,StartNavigatorStreetActivity::class.java))
            }
        }

        getAllAddress()

        findViewById<RecyclerView>(R.id.rvStreetList).adapter = streetListAdapter


    }

    private fun openDialog(addresses: Addresses) {
        IOSDialog.Builder(this)
            .message(getString(R.string.select_an_action))
            .positiveButtonText(R.string.edit_position)
            .negativeButtonText(R.string.more_info)
            .positiveClickListener { dialog ->
                dialog.dismiss()
                StartNavigatorStreetActivity.latLng = LatLng(addresses.latitude.toDouble(), addresses.longitude.toDouble())
                StartNavigatorStreetActivity.parking = true
                StartNavigatorStreetActivity.addresses = addresses
                resultLauncher.launch(Intent(this, StartNavigatorStreetActivity::class.java))
            }
            .negativeClickListener { dialog ->
                dialog.dismiss()
                startActivity(Intent(this, StreetInfoActivity::class.java))
            }
            .build()
            .show()
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. A cancelled or failed return leaves the current list as it is.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            getAllAddress()
        }
    }

    /**
     * Changes the process default locale and this activity's resources. Text already on screen
     * stays as it is until it is set again.
     */
    fun setLocale(activity: Activity, languageCode: String?) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = activity.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }


    /**
     * When offline, this shows a toast and returns before the progress indicator appears or any
     * request is sent.
     */
    private fun getAllAddress() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        UtilityData.progressShow(this)

        val jsonObject = ParamsData.InformationData()
        val json = Gson().toJson(jsonObject)
        Log.e("json","$json")

        val map = HashMap<String,String>()
        map["toServer"] = json.toString()

        val response = streetMechanicalViewModel.getAllAddress(map)

        // The observer ignores a null result and one with success false, so the views keep their
        // previous content.
        response.observeForever {
            Log.e("data","${it?.success}")
            if (it != null) {
                if (it.success) {

                    // If data or its first group has no addresses, the safe-call chain yields
                    // null, and toString() turns it into the text "null".
                    findViewById<TextView>(R.id.tvStreetTitle).text = (it.data.firstOrNull()?.addresses?.firstOrNull()?.title).toString()

                    findViewById<TextView>(R.id.tvAddress).text = (it.data.firstOrNull()?.addresses?.firstOrNull()?.address).toString()

                    // Only the second group fills the list. With fewer than two groups,
                    // getOrNull(1) gives null and an empty list is shown.
                    streetListAdapter.swapList(it.data.getOrNull(1)?.addresses ?: arrayListOf())

                }
            }
        }

    }
}
