/*
 * Shows a month-by-month calendar fetched from the server and opens a details screen for a tapped
 * date. onCreate sets up the header, list and swipe-to-refresh, then loads once with a progress
 * indicator; later pulls reload without it. getCalendar sends the request as JSON through the view
 * model and, on success, hands the data to the adapter. Two private helpers schedule and cancel
 * exact alarms keyed by garbage id, keeping the scheduled ids in Auth so deleteNoti can find the
 * same PendingIntents later.
 */
package com.app.riciclario.Activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.CalendarMonthAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Garbages
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CalendarViewModel
import com.app.riciclario.other.ServiceAutoLauncher
import com.google.gson.Gson

class CalendarActivity : AppCompatActivity() {

    /**
     * Created lazily on first access, which happens in getCalendar after onCreate has started.
     * ViewModelProvider scopes it to this activity.
     */
    private val calendarViewModel by lazy {
        ViewModelProvider(this).get(CalendarViewModel::class.java)
    }
    private lateinit var calendarMonthAdapter: CalendarMonthAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        val tvTitle = findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.calendar)


        val ivBack = findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)

        ivBack.setOnClickListener {
            onBackPressed()

        }

        findViewById<RecyclerView>(R.id.rvCalendar).layoutManager =
            LinearLayoutManager(this)

        // The date goes to CalendarDetailsActivity through its sqlDate field, not through the
        // Intent, so that field must be set before startActivity.
        calendarMonthAdapter = CalendarMonthAdapter {
            CalendarDetailsActivity.sqlDate = it.sqlDate
            startActivity(Intent(this, CalendarDetailsActivity::class.java))
            Log.e("dd",""+ it.sqlDate)
        }

        UtilityData.swipeRefresh(findViewById(R.id.sLayout))

        findViewById<SwipeRefreshLayout>(R.id.sLayout).setOnRefreshListener {
            getCalendar(false)
        }

        getCalendar(true)

    }

    // Calendar API
    private fun getCalendar(isLoad: Boolean) {
        // With no connection the method only shows a toast and returns, so no request is sent.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        if (isLoad) {
            UtilityData.progressShow(this)
        }

        // The body is InformationData turned into JSON by Gson and sent as a single string under
        // the key toServer.
        val informationData = ParamsData.InformationData()
        val obj = Gson().toJson(informationData)
        Log.e("json", "" + obj)

        val map = HashMap<String, String>()
        map["toServer"] = obj.toString()
        val calendar = calendarViewModel.getNewCalendars(map)

        // Each call registers a new observer on the LiveData returned by that call. The refresh
        // spinner is cleared on any result, but the list changes only when the response is
        // non-null and successful.
        calendar.observeForever { res ->
            findViewById<SwipeRefreshLayout>(R.id.sLayout).isRefreshing = false
            if (res != null && res.success) {
                calendarMonthAdapter.swapList(res.data)

                // The adapter is attached only after the first successful response, so the list
                // stays empty until then.
                findViewById<RecyclerView>(R.id.rvCalendar).adapter =
                    calendarMonthAdapter

            }
        }
    }
    /**
     * Removes every stored id, cancelling both the PendingIntent and its alarm. Extras play no
     * part in PendingIntent matching, so rebuilding the same component and request code is enough.
     * For example, a stored "42" gives request code 42, matching setAlarm for garbageId 42. A
     * stored id that is not numeric makes toInt throw.
     */
    private fun deleteNoti() {
        Log.e("Auth", "" + Auth.getNotiIdList(this))
        val list = Auth.getNotiIdList(this).toMutableList()
        // Iterate over a copy because ids are removed from the list inside the loop
        for (id in list.toList()) {
            val intent = Intent(applicationContext, ServiceAutoLauncher::class.java)
            intent.putExtra("notificationId", id)
            val pendingIntent =
                PendingIntent.getBroadcast(
                    applicationContext, id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            pendingIntent.cancel()

            val alarmManager =
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)

            list.remove(id)

            val arrayList = ArrayList<String>()
            arrayList.addAll(list)

            // The remaining ids are saved after each removal, so the stored list shrinks one id
            // per pass.
            Auth.setNotiIdList(this, arrayList)
        }

    }

    /**
     * Puts the new id first in the stored list and keeps any duplicates. It then sets an exact
     * RTC_WAKEUP alarm that wakes the device at timeInMillis, given as wall-clock epoch
     * milliseconds.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setAlarm(timeInMillis: Long,garbage: Garbages) {
        val notiIdList = Auth.getNotiIdList(this).toMutableList()
        val arrayList = ArrayList<String>()
        arrayList.add(garbage.garbageId.toString())
        arrayList.addAll(notiIdList)

        Auth.setNotiIdList(this, arrayList)

        val intent = Intent(applicationContext, ServiceAutoLauncher::class.java)
        intent.putExtra("notificationId", garbage.garbageId)
        intent.putExtra("title",garbage.title)

        var pendingIntent: PendingIntent? = null

        // From Android 12 a PendingIntent must state whether it is mutable, so that branch adds
        // FLAG_MUTABLE. FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
        // the same request code.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                garbage.garbageId?.toInt() ?: 0,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        }else{


            pendingIntent = PendingIntent.getBroadcast(applicationContext, garbage.garbageId?.toInt() ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        }

    }

}
