/*
 * Shows the garbage collections for one date. The date comes from the companion field sqlDate,
 * which must be set before this screen starts, and serves both as the header title and as the
 * "Date" request parameter. The parameters are serialized to JSON and passed to the view model
 * under the key "toServer". On a successful response, its garbages fill the adapter. Tapping an
 * item hands its title and garbageId to AvailableDetailsActivity through that class's companion
 * fields and opens it.
 */
package com.app.riciclario.Activity

import android.content.Intent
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
import com.app.riciclario.Adapter.CalendarDetailsAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.getEEEEddMMMyyyy
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CalendarViewModel
import com.google.gson.Gson

class CalendarDetailsActivity : AppCompatActivity() {

    private val calendarViewModel by lazy {
        ViewModelProvider(this).get(CalendarViewModel::class.java)
    }
    private lateinit var calendarDetailsAdapter: CalendarDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_details)
        val tvTitle = findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle)
        // Kotlin's toString on a nullable value gives the text "null" when sqlDate is null, so the
        // formatter receives that string instead of failing here.
        tvTitle.text = getEEEEddMMMyyyy(sqlDate.toString())


        val ivBack = findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)

        ivBack.setOnClickListener {
            onBackPressed()

        }

        findViewById<RecyclerView>(R.id.rvCalendarD).layoutManager =
            LinearLayoutManager(this)

        // Both fields are assigned before startActivity, so they hold the tapped item's values
        // when the next screen opens.
        calendarDetailsAdapter = CalendarDetailsAdapter {
            AvailableDetailsActivity.titleStr = it.title
            AvailableDetailsActivity.garbageId = it.garbageId
            startActivity(Intent(this, AvailableDetailsActivity::class.java))
        }

        getCalendarDetails()

    }

    // CalendarDetails API
    private fun getCalendarDetails() {
        // With no connection, only a toast appears and the list is left without an adapter.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        UtilityData.progressShow(this)

        val informationData = ParamsData.InformationData()

        informationData.AddParam("Date", sqlDate.toString())

        val obj = Gson().toJson(informationData)
        Log.e("json", "" + obj)

        val map = HashMap<String, String>()
        map["toServer"] = obj.toString()
        val calendarsDetails = calendarViewModel.getCalendarsDetails(map)

        // The adapter is attached only once a response is successful and carries non-null
        // garbages; a null or failed response leaves the list empty.
        calendarsDetails.observeForever { res ->
            if (res != null && res.success) {
                res.data?.garbages?.let { garbages ->

                    calendarDetailsAdapter.swapList(garbages)

                    findViewById<RecyclerView>(R.id.rvCalendarD).adapter =
                        calendarDetailsAdapter

                }
            }
        }
    }
    companion object {
        var sqlDate: String? = ""
    }
}
