/*
 * Lets the user add a parked car, or edit an existing one, by typing a name and picking a location
 * in SelectLocationActivity. The companion field dataParkingList chooses the mode: null means add;
 * otherwise the form is prefilled and confirming deletes the record and then adds it again. The
 * picked coordinates come back as strings in Lat and Long. They are sent with the name and address
 * as one JSON string through ParkingViewModel. A successful add finishes with RESULT_OK, and a
 * back press finishes with RESULT_CANCELED.
 */
package com.app.riciclario.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.DataParkingList
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ParkingViewModel
import com.google.gson.Gson
import java.util.HashMap

class AddNewCarActivity : AppCompatActivity() {
    var user: UserDataRes? = null
    private val parkingViewModel: ParkingViewModel by lazy { ViewModelProvider(this).get(
        ParkingViewModel::class.java) }
    var Lat=""
    var Long=""
    var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * The launcher is registered in the constructor, which is before the activity starts.
     * Registering at click time instead would throw.
     */
    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){ result ->
            if(result.resultCode == Activity.RESULT_OK ){
                val data: Intent? = result.data
                val address = data?.getStringExtra("android.nfc.extra.DATA")
                // getDoubleExtra is reached through a safe call, so toString turns a missing
                // Intent into the text "null". A returned 45.1 becomes "45.1".
                Lat = data?.getDoubleExtra("Lat", 0.00).toString()
                Long = data?.getDoubleExtra("Long", 0.00).toString()
                // Setting the address may change validity, so the button state is recomputed here
                // as well as on each name change.
                findViewById<TextView>(R.id.etAddress).text = address
                findViewById<Button>(R.id.btnAddCar).isEnabled=checkValidation()
                Log.e("result","$Lat$Long")
            }
        }
    }
    var isEdit: Boolean = false
    /**
     * Static, so the caller sets it before starting this activity. It keeps its value across later
     * launches, and each launch reads it to choose add or edit.
     */
    companion object {
        var dataParkingList: DataParkingList?=null

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_car)
        user = Auth.user(this)
        if (dataParkingList==null){
            findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text=getString(R.string.add_new_car)
            isEdit = false

        }else{
            findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text=getString(R.string.edit_car)

            findViewById<EditText>(R.id.etCarName).setText(dataParkingList?.title)
            findViewById<TextView>(R.id.etAddress).setText(dataParkingList?.address)
            findViewById<Button>(R.id.btnAddCar).text=getString(R.string.confirm)
            // In edit mode the button starts enabled, because both fields are prefilled.
            findViewById<Button>(R.id.btnAddCar).isEnabled=true
            isEdit = true
            // The stored coordinates are copied here so that confirming without reselecting the
            // location still sends them. A null latitude becomes "null".
            Lat =dataParkingList?.latitude.toString()
            Long =dataParkingList?.longitude.toString()
            Log.e("Latitude","${dataParkingList?.latitude}")
        }

        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }


        findViewById<RelativeLayout>(R.id.rlSelectLocation).setOnClickListener {
            // Mode and record reach SelectLocationActivity through its static fields, not through
            // Intent extras.
            SelectLocationActivity.isEdit = isEdit
            SelectLocationActivity.dataParkingList = dataParkingList
            val intent = Intent(this, SelectLocationActivity::class.java)

            resultLauncher.launch(intent)
        }

        findViewById<EditText>(R.id.etCarName).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                findViewById<Button>(R.id.btnAddCar).isEnabled=checkValidation()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // There is no update request. An edit is a delete followed by an add that uses the current
        // field values.
        findViewById<Button>(R.id.btnAddCar).setOnClickListener {
            if (isEdit){
                deleteParking()
            }else{
                addParking()
            }

        }


    }

    private fun addParking(){

        val dataaddParking = ParamsData.InformationData()
        dataaddParking.AddParam("Latitude", Lat)
        dataaddParking.AddParam("Longitude", Long)
        dataaddParking.AddParam("Address", findViewById<TextView>(R.id.etAddress).text.toString())
        dataaddParking.AddParam("Title", findViewById<EditText>(R.id.etCarName).text.toString())
        dataaddParking.AddParam("Description", "")
        // Type is added as the number 0, while every other value is a string.
        dataaddParking.AddParam("Type", 0)
        val jsonStringOrderDetailsData = Gson().toJson(dataaddParking)
        Log.e("json", "" + jsonStringOrderDetailsData)
        if (!isConnected()) {
            UtilityData.toast(
                this,
                resources.getString(R.string.error_no_internet)
            )
        } else {
            UtilityData.progressShow(this)
            val map: MutableMap<String, String> = HashMap()
            // The whole payload travels as one JSON string under the single key "toServer".
            map.put("toServer", "" + jsonStringOrderDetailsData)


            val parking = parkingViewModel.addParking(map)
            // observeForever is not tied to this activity's lifecycle. Only a response with
            // success true closes the screen; any other response leaves it open.
            parking.observeForever { response->
                Log.e("success", "" + response?.success)
                if (response?.success==true) {
                    // return to the previous page
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }


        }
    }
    private fun deleteParking(){

        val data = ParamsData.InformationData()
        // The Id comes from StartNavigatorActivity.dataParkingList, not from this class's
        // companion field. A null id is sent as "null".
        data.AddParam("Id", StartNavigatorActivity.dataParkingList?.id.toString())
        val jsonStringDeleteAlAuto = Gson().toJson(data)
        Log.e("json", "" + jsonStringDeleteAlAuto)
        if (!isConnected()) {
            UtilityData.toast(
                this,
                resources.getString(R.string.error_no_internet)
            )
        } else {
            UtilityData.progressShow(this)
            val map: MutableMap<String, String> = HashMap()
            map.put("toServer", "" + jsonStringDeleteAlAuto)
            val deleteParking = parkingViewModel.deleteParking(map)
            deleteParking.observeForever { delete->
                Log.e("success", "" + delete?.success)
                if (delete?.success == true) {
                    // The add runs only after the delete reports success, so a failed delete
                    // creates no new record.
                    addParking()
                }
            }
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /*check validation of add and edit parking*/
    private fun checkValidation(): Boolean
    {
        // The form is valid when the name is not empty and the address no longer shows the
        // select_the_location text. For example, the name "Car" with the address still on that
        // text gives false.
        return !TextUtils.isEmpty(findViewById<EditText>(R.id.etCarName).text.toString()) &&
                (findViewById<TextView>(R.id.etAddress).text.toString())!=(getString(R.string.select_the_location))
    }
}
