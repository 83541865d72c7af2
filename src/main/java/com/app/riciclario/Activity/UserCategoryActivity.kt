/*
 * Works out the user's town and zone from the shared latLng, shows them, stores them on the saved
 * user, then lists the categories for that zone. Tapping a category saves its id on the user and,
 * after 800 ms, sends the user's configuration to the server. The next screen depends on isSplash.
 * Each request sends its parameters as Gson JSON under the one key "toServer" and listens with
 * observeForever. latLng and isSplash live in the companion object, so they must be set before
 * this screen starts. A null latLng sends 0.0 coordinates and no address.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.UserCategoryListAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.CategoriesModel
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData.progressShow
import com.app.riciclario.Utility.UtilityData.toast
import com.app.riciclario.Viewmodel.UserCategoryViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.onesignal.OneSignal
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class UserCategoryActivity : AppCompatActivity() {

    /**
     * Built on first use, which is the getGeoLocal call in onCreate.
     */
    private val userCategoryViewModel by lazy {
        ViewModelProvider(this)[UserCategoryViewModel::class.java]
    }

    private lateinit var userCategoryListAdapter: UserCategoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_category)

        // This copy is the one that getGeoLocal's callback fills with town and zone data before
        // saving it.
        user = Auth.user(this)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.what_is_your)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<RecyclerView>(R.id.rvUserCategory).layoutManager = LinearLayoutManager(this@UserCategoryActivity)
        userCategoryListAdapter = UserCategoryListAdapter { it: CategoriesModel ->
            user = Auth.user(this)
            user?.let { currentUser ->
                currentUser.idCategory = it.id.toString()
                Auth.updateUser(this, currentUser)

                // The timer runs on its own thread, so the request is posted back to the UI
                // thread. The timer cancels itself after firing once, and each tap starts a new
                // one.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        runOnUiThread(Runnable { setUserConfiguration(it.id.toString()) })
                    }
                }, 800)
            }

        }
        // The category list is loaded only from inside this call's success callback.
        getGeoLocal()
        findViewById<RecyclerView>(R.id.rvUserCategory).adapter = userCategoryListAdapter
    }

    /**
     * Returns the first address line of at most one geocoder result. It returns a fixed fallback
     * text when there is no result or when any exception is thrown. getGeoLocal sends the result
     * as "Address".
     */
    fun getAddressFromLatLng(latLng: LatLng): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        return try {
            val addresses: List<Address>? = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

            if (!addresses.isNullOrEmpty()) {
                val address: Address = addresses[0]
                val addressLine = address.getAddressLine(0) // Full address
                addressLine
            } else {
                "Address not found"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "Error fetching address"
        }
    }

    private fun getCategoryList(zoneID: String?) {
        if (!isConnected(this)) {
            toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        val data = ParamsData.InformationData()
        // Because toString is called on the nullable zoneID, a null id is sent as the text "null".
        data.AddParam("idZone", zoneID.toString())

        val gson = Gson()
        val json = gson.toJson(data)
        Log.e("json", "" + json)

        val hashMap: MutableMap<String, String> = HashMap<String, String>()
        hashMap["toServer"] = json.toString()

        val json_list = userCategoryViewModel.getCategoryList(hashMap)
        json_list.observeForever { res ->
            if (res != null && res.success == true) {
                res.data?.categories?.let { userCategoryListAdapter.swapList(it, this) }
            }
        }
    }

    private fun getGeoLocal() {

        if (!isConnected(this)) {
            toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        progressShow(this)
        val data = ParamsData.InformationData()
        data.AddParam("latitude", latLng?.latitude ?: 0.0)
        data.AddParam("longitude", latLng?.longitude ?: 0.0)
        // "Address" is added only when latLng is set. Otherwise the coordinates go out as 0.0
        // without an address.
        latLng?.let { data.AddParam("Address", getAddressFromLatLng(it)) }

        val gson = Gson()
        val json = gson.toJson(data)
        Log.e("json", "" + json)

        val hashMap: MutableMap<String, String> = HashMap<String, String>()
        hashMap["toServer"] = json.toString()

        val json_list = userCategoryViewModel.getGeolocate(hashMap)
        json_list.observeForever { res ->
            if (res != null && res.success == true) {
                findViewById<TextView>(R.id.tvCity).text = "${res.data?.townName} -> ${res.data?.zoneName}"
                user?.longitude = latLng?.longitude ?: 0.0
                user?.latitude = latLng?.latitude ?: 0.0
                // toString on a nullable field stores "null" when the server leaves that field
                // out.
                user?.townName = res.data?.townName.toString()
                user?.zoneName = res.data?.zoneName.toString()
                user?.townID = res.data?.townID.toString()
                user?.zoneID = res.data?.zoneID.toString()

                user?.let { Auth.updateUser(this, it) }
                // Uses the zone id returned here, so the categories always match the zone just
                // shown.
                getCategoryList(res.data?.zoneID)
            }
        }
    }

    internal fun setUserConfiguration(idCategory: String) {
        if (!isConnected(this)) {
            toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        progressShow(this)
        val data = ParamsData.InformationData()
        val status = OneSignal.getDeviceState()
        // Town and zone come from the user as saved by getGeoLocal. They are sent as "null" if the
        // user or those fields are missing. The same applies to a missing push token.
        data.AddParam("idTown", user?.townID.toString())
        data.AddParam("idZone", user?.zoneID.toString())
        data.AddParam("latitude", latLng?.latitude ?: 0.0)
        data.AddParam("longitude", latLng?.longitude ?: 0.0)
        data.AddParam("idCategory", idCategory.toString())
        data.AddParam("pushCode", status?.pushToken.toString())

        val gson = Gson()
        val json = gson.toJson(data)
        Log.e("json-User1", "" + json)

        val hashMap: MutableMap<String, String> = HashMap<String, String>()
        hashMap["toServer"] = json.toString()

        val json_list = userCategoryViewModel.setUserConfiguration(hashMap)
        json_list.observeForever { res ->
            Log.e("json", "" + res?.success)
            if (res != null && res.success == true) {
                // After the splash flow, the privacy screen opens and this screen stays in the
                // back stack. Otherwise the dashboard opens and this screen is finished.
                if (isSplash) {
                    startActivity(Intent(this@UserCategoryActivity, PrivacyPolicyActivity::class.java))

                } else {
                    startActivity(Intent(this@UserCategoryActivity, DashBoardActivity::class.java))
                    finish()
                }

            }
        }
    }

    companion object {
        /**
         * Companion state is shared by all instances and kept between launches until changed.
         */
        var isSplash = false
        var latLng: LatLng? = null
    }

    var user: UserDataRes? = null

}
