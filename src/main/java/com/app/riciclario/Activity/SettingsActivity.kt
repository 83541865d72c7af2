/*
 * Implements the app's settings screen: a reminder switch and half-hour time spinner that schedule
 * local alarms for collection dates, a news switch sent to the server, language checkboxes, and
 * the device id with copy-to-clipboard. When the spinner reports a selection, the stored alarm ids
 * are cancelled, the calendar is fetched, and up to 80 alarms are set, one per garbage entry of
 * each date. The alarm ids live in Auth's noti-id list: getCalendar clears it, setAlarm prepends
 * each new id, and deleteNoti reads it back to cancel. The selected time string, the switch flags
 * and the language are all persisted through Auth, and onCreate restores them.
 */
package com.app.riciclario.Activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Garbages
import com.app.riciclario.RetrofitResModel.SuccessResponse
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CalendarViewModel
import com.app.riciclario.other.ServiceAutoLauncher
import com.google.gson.Gson
import com.onesignal.OneSignal
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Reminder times are picked with the spinner, so the activity is its selection listener; each pick
 * reschedules every alarm.
 */
class SettingsActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Loaded from Auth in onCreate; only its city name is shown here.
     */
    var user: UserDataRes? = null
    /**
     * Created on first use and scoped to this activity, so its LiveData observers follow the
     * activity lifecycle.
     */
    private val calendarViewModel: CalendarViewModel by lazy {
        ViewModelProvider(this@SettingsActivity).get(
            CalendarViewModel::class.java
        )
    }

    /**
     * Holds the "H:MM" text of the chosen spinner entry and stays empty until onItemSelected runs;
     * getCalendar splits it on ":" and expects exactly two numeric parts.
     */
    var selectTime = ""
    /**
     * Filled in onCreate with 48 entries; index 2i is "i:00" and 2i+1 is "i:30", so position 18 is
     * "9:00" and position 19 is "9:30".
     */
    val timeList: MutableList<String> = ArrayList()
    /**
     * Numbers the garbage entries of one calendar response, starting from 1; the same number
     * serves as alarm request code, as stored id and as the 80-alarm cap.
     */
    var count: Int = 0

    /**
     * The switches get their saved state before their listeners are attached, so restoring state
     * sends no request and schedules nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        user = Auth.user(this@SettingsActivity)
        findViewById<Spinner>(R.id.spTime).onItemSelectedListener = this@SettingsActivity
        val pageName = findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle)
        pageName.text = getString(R.string.settings)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener { onBackPressed() }


        Log.e("user Id", "" + user?.idCategory)

        // Builds the 48 half-hour slots whose positions Auth.setTime stores and setSelection
        // restores.
        for (i in 0..23) {
            val fullHour = "$i:00"
            val halfHour = "$i:30"
            timeList.add(fullHour)
            timeList.add(halfHour)
        }
        Log.e("list", "" + timeList)

        // Check and request exact alarm permission if needed (Android 12+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ContextCompat.getSystemService(this@SettingsActivity, AlarmManager::class.java)
            // On Android 12 and later, while exact alarms are not allowed, every launch of this
            // screen opens the system page where the user can grant them.
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                // Request permission for Android 12+
                val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                startActivity(intent)
            }
        }



        val dataAdapter =
            ArrayAdapter(this@SettingsActivity, R.layout.spinner_list, timeList)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spTime).setAdapter(dataAdapter)

        // With reminders on, the saved position is restored, or 0 if none is stored. Otherwise the
        // spinner shows position 18 ("9:00") and is disabled.
        if (Auth.getIsTime(this@SettingsActivity) == true) {
            findViewById<Spinner>(R.id.spTime).setSelection(
                Auth.getTime(
                    this@SettingsActivity
                ) ?: 0
            )
            findViewById<Switch>(R.id.reminderSW).isChecked = true
            findViewById<Spinner>(R.id.spTime).setEnabled(true)
        } else {
            findViewById<Spinner>(R.id.spTime).setSelection(18)
            findViewById<Switch>(R.id.reminderSW).isChecked = false
            findViewById<Spinner>(R.id.spTime).setEnabled(false)
        }

        findViewById<TextView>(R.id.tvVersion).text = "3.2"
        OneSignal.getDeviceState()?.userId
        // Shows the id from UtilityData; a tap copies the same value to the clipboard with an
        // empty label.
        findViewById<TextView>(R.id.tvID).text = UtilityData.getDeviceId()

        findViewById<TextView>(R.id.tvID).setOnClickListener {
            val clipboardManager = ContextCompat.getSystemService(
                this@SettingsActivity,
                ClipboardManager::class.java
            )
            clipboardManager?.setPrimaryClip(
                ClipData.newPlainText(
                    "",
                    UtilityData.getDeviceId()
                )
            )
        }

        // Persisting the flag first matters, because getCalendar's callback reads Auth.getIsTime
        // before setting each alarm. Turning off cancels the stored alarms; turning on fetches the
        // calendar and reschedules at the current selectTime.
        findViewById<Switch>(R.id.reminderSW).setOnCheckedChangeListener { _, isChecked ->
            Log.e("isChecked", "" + isChecked)
            Auth.setIsTime(this@SettingsActivity, isChecked)
            if (!isChecked) {
                findViewById<Spinner>(R.id.spTime).setEnabled(false)
                deleteNoti()
            } else {
                findViewById<Spinner>(R.id.spTime).setEnabled(true)
                getCalendar()
            }
        }

        findViewById<TextView>(R.id.tvAddress).text = user?.cityName
        // Set before its listener at the end of this block, so showing the saved value does not
        // call setNews.
        findViewById<Switch>(R.id.newsSW).isChecked =
            Auth.getIsNews(this@SettingsActivity) == true

        findViewById<RelativeLayout>(R.id.rlInformation).setOnClickListener {
            startActivity(
                Intent(
                    this@SettingsActivity,
                    InformationConditionActivity::class.java
                )
            )
        }
        findViewById<RelativeLayout>(R.id.rlAddress).setOnClickListener {
            startActivity(
                Intent(
                    this@SettingsActivity,
                    SettingCityChangeActivity::class.java
                )
            )
        }
        // The flag is stored even when setNews then returns early for lack of connection.
        findViewById<Switch>(R.id.newsSW).setOnCheckedChangeListener { _, isChecked ->
            Auth.setIsNews(this@SettingsActivity, isChecked)
            setNews(isChecked)
        }

        val lang = Auth.getLang(this@SettingsActivity)
        findViewById<CheckBox>(R.id.checkEng).isChecked = false
        findViewById<CheckBox>(R.id.ckItalian).isChecked = false
        findViewById<CheckBox>(R.id.ckGerman).isChecked = false
        findViewById<CheckBox>(R.id.ckFrench).isChecked = false
        findViewById<CheckBox>(R.id.ckSpanish).isChecked = false
        findViewById<CheckBox>(R.id.ckSardo).isChecked = false

        // Exact, case-sensitive matches on the stored code. A code outside these six leaves every
        // box unchecked. "ne" maps to the ckSardo box.
        if (lang.equals("en", ignoreCase = false)) {
            findViewById<CheckBox>(R.id.checkEng).isChecked = true
        } else if (lang.equals("it", ignoreCase = false)) {
            findViewById<CheckBox>(R.id.ckItalian).isChecked = true
        } else if (lang.equals("de", ignoreCase = false)) {
            findViewById<CheckBox>(R.id.ckGerman).isChecked = true
        } else if (lang.equals("fr", ignoreCase = false)) {
            findViewById<CheckBox>(R.id.ckFrench).isChecked = true
        } else if (lang.equals("es", ignoreCase = false)) {
            findViewById<CheckBox>(R.id.ckSpanish).isChecked = true
        } else if (lang.equals("ne", ignoreCase = false)) {
            findViewById<CheckBox>(R.id.ckSardo).isChecked = true
        }

        // Each box passes its own language code; setonClick makes the six boxes act as a single
        // choice.
        findViewById<CheckBox>(R.id.checkEng).setOnClickListener {
            val languageCheckBox: CheckBox = findViewById(R.id.checkEng)
            setonClick(languageCheckBox, "en")
        }
        findViewById<CheckBox>(R.id.ckItalian).setOnClickListener {
            val languageCheckBox: CheckBox = findViewById(R.id.ckItalian)
            setonClick(languageCheckBox, "it")
        }
        findViewById<CheckBox>(R.id.ckGerman).setOnClickListener {
            val languageCheckBox: CheckBox = findViewById(R.id.ckGerman)
            setonClick(languageCheckBox, "de")
        }
        findViewById<CheckBox>(R.id.ckFrench).setOnClickListener {
            val languageCheckBox: CheckBox = findViewById(R.id.ckFrench)
            setonClick(languageCheckBox, "fr")
        }
        findViewById<CheckBox>(R.id.ckSpanish).setOnClickListener {
            val languageCheckBox: CheckBox = findViewById(R.id.ckSpanish)
            setonClick(languageCheckBox, "es")
        }
        findViewById<CheckBox>(R.id.ckSardo).setOnClickListener {
            val languageCheckBox: CheckBox = findViewById(R.id.ckSardo)
            setonClick(languageCheckBox, "ne")
        }


    }

    /**
     * For each stored id, rebuilds a PendingIntent with the same target and request code used in
     * setAlarm and cancels both it and its alarm. PendingIntent matching ignores extras, so the
     * extra here does not need to match. The stored list is not cleared here; getCalendar replaces
     * it on success.
     */
    private fun deleteNoti() {

        val oldList = Auth.getNotiIdList(this@SettingsActivity)
        var dataList = oldList.toMutableList()
        Log.e("dataList size", "" + dataList.size)

        dataList.forEach {
            val intent = Intent(applicationContext, ServiceAutoLauncher::class.java)
            intent.putExtra("notificationId", it)
            // Ids are stored as strings and converted back to the Int request code that setAlarm
            // used.
            val existingPendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                it.toInt(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            existingPendingIntent.cancel()
            val alarmManager =
                getSystemService(ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(existingPendingIntent)
        }
    }


    /**
     * Needs a connection, otherwise it toasts and returns. Sends the news opt-in as a JSON string
     * built from a map: session values from ParamsData plus the fixed "#NEWS_ENABLED" id and the
     * switch state. The observer only logs the success flag.
     */
    private fun setNews(isChecked: Boolean) {
        if (!isConnected(this@SettingsActivity)) {
            val message = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this@SettingsActivity, message)
            return
        }
        UtilityData.progressShow(this@SettingsActivity)
        val inputLogin = ParamsData.InformationData()
        val params: MutableMap<String?, Any?> = HashMap()
        params["lang"] = inputLogin.GetParam("lang").toString()
        params["deviceId"] = inputLogin.GetParam("deviceId").toString()
        params["authKey"] = inputLogin.GetParam("authKey").toString()
        params["Id"] = "#NEWS_ENABLED"
        params["Activated"] = isChecked
        params["Name"] = ""

        val gson = Gson()
        Log.e("json---", "" + gson.toJson(params))
        // Each call adds a new observer on the returned LiveData, tied to this activity's
        // lifecycle.
        calendarViewModel.setNews(gson.toJson(params)).observe(this@SettingsActivity) { response: SuccessResponse? ->
            Log.e("success", "" + response?.success)

            response?.success
        }
    }

    /**
     * Sends the whole InformationData object, serialized to JSON, under the single form key
     * "toServer". Alarms are built only when the response exists and reports success.
     */
    private fun getCalendar() {
        if (!isConnected(this@SettingsActivity)) {
            val message = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this@SettingsActivity, message)
            return
        }
        val inputLogin = ParamsData.InformationData()
        val json = Gson().toJson(inputLogin)
        Log.e("json", "" + json)
        val params: MutableMap<String, String> = HashMap()
        params["toServer"] = json.toString()
        calendarViewModel.getNewCalendars(params).observe(this@SettingsActivity) { response ->
            if (response != null) {
                if (response.success) {
                    // The stored id list is emptied before scheduling, because setAlarm prepends
                    // to whatever list is stored.
                    var prevList: ArrayList<String> = ArrayList()
                    Auth.setNotiIdList(this@SettingsActivity, prevList)
                    // Reset per response so request codes start again at 1 and overwrite alarms
                    // from earlier runs with the same codes.
                    count = 0
                    response.data.forEach { item ->
                        item.garbagesDateItem.forEach { dateItem ->
                            val dataTime = selectTime.split(":")
                            dateItem.garbages.forEach { garbage ->
                                val calendar = Calendar.getInstance()
                                // Expects year-month-day split by "-", so index 0 is the year, 1
                                // the month and 2 the day.
                                val dateList = dateItem.sqlDate.toString().split("-")

                                // Counting happens before the cap check, so entries after the 80th
                                // still raise count but get no alarm.
                                count++
                                if (count <= 80) {
                                    Log.e("count", "" + count)
                                    Log.e("dateList", "" + dateList)
                                    val sYear = dateList[0]
                                    val sMonth = dateList[1]
                                    val sDay = dateList[2]

                                    val year = sYear.toInt()
                                    // Month text "03" becomes 3, then getMonth(2) returns
                                    // Calendar.MARCH.
                                    val month = getMonth(sMonth.toInt() - 1)
                                    val dayOfMonth = sDay.toInt() - 1
                                    Log.e("month", "" + month)
                                    Log.e("dayOfMonth", "" + dayOfMonth)
                                    Log.e("year", "" + year)

                                    calendar.set(Calendar.YEAR, year)
                                    calendar.set(Calendar.MONTH, month)
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                                    println("Custom Date: " + calendar.time)

                                    // Copies the date set above, then applies the chosen hour and
                                    // minute and zeroes the seconds. Milliseconds stay as they
                                    // were when getInstance was called.
                                    val customCalendar = Calendar.getInstance()
                                    customCalendar.time = calendar.time
                                    customCalendar.set(Calendar.HOUR_OF_DAY, dataTime[0].toInt())
                                    customCalendar.set(Calendar.MINUTE, dataTime[1].toInt())
                                    customCalendar.set(Calendar.SECOND, 0)
                                    Log.e("calendar", "" + customCalendar)

                                    // Alarms are set only while reminders are on; a spinner change
                                    // with the switch off still fetches the data but schedules
                                    // nothing.
                                    if (Auth.getIsTime(this@SettingsActivity) == true) {
                                        setAlarm((customCalendar.clone() as Calendar).timeInMillis, garbage, dateList.toString(), count)
                                    }
                                }


                            }
                        }
                    }
                }
            }

        }

    }


    /**
     * Maps a zero-based month index to the Calendar constant. Any index outside 0..11 falls
     * through to December.
     */
    fun getMonth(monthIndex: Int): Int {
        when (monthIndex) {
            0 -> return Calendar.JANUARY
            1 -> return Calendar.FEBRUARY
            2 -> return Calendar.MARCH
            3 -> return Calendar.APRIL
            4 -> return Calendar.MAY
            5 -> return Calendar.JUNE
            6 -> return Calendar.JULY
            7 -> return Calendar.AUGUST
            8 -> return Calendar.SEPTEMBER
            9 -> return Calendar.OCTOBER
            10 -> return Calendar.NOVEMBER
            11 -> return Calendar.DECEMBER
        }
        return Calendar.DECEMBER
    }

    /**
     * A click has already toggled the box, so the code clears all six and checks the clicked one
     * again; clicking the checked box leaves it checked. The code is then saved and applied.
     */
    private fun setonClick(compoundView: CompoundButton, lang: String) {
        findViewById<CheckBox>(R.id.checkEng).isChecked = false
        findViewById<CheckBox>(R.id.ckItalian).isChecked = false
        findViewById<CheckBox>(R.id.ckGerman).isChecked = false
        findViewById<CheckBox>(R.id.ckFrench).isChecked = false
        findViewById<CheckBox>(R.id.ckSpanish).isChecked = false
        findViewById<CheckBox>(R.id.ckSardo).isChecked = false

        compoundView.isChecked = true
        Auth.setLang(this@SettingsActivity, lang)

        setAppLocale(this@SettingsActivity, lang)
    }


    /**
     * Sets the JVM default locale and updates this context's resources to the new locale. It then
     * opens DashBoardActivity so that screen loads its strings in the chosen language.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources = context.getResources()
        val dm: DisplayMetrics = resources.getDisplayMetrics()
        val config: Configuration = resources.getConfiguration()

        config.setLocale(locale)

        context.createConfigurationContext(config)
        resources.updateConfiguration(config, dm)

        startActivity(Intent(this@SettingsActivity, DashBoardActivity::class.java))
    }

    /**
     * Cancels the old alarms before getCalendar sets new ones with reused request codes. Then
     * stores both the time string and the spinner position; onCreate restores the position through
     * Auth.getTime.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        var selectedItemText = timeList[position].toString()
        selectTime = selectedItemText
        Log.e("time", "" + selectTime)

        deleteNoti()

        getCalendar()
        Auth.setTimeString(this@SettingsActivity, selectTime)
        Auth.setTime(this@SettingsActivity, position)

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Records the index as an id and schedules a wake-up broadcast to ServiceAutoLauncher at
     * triggerAtMillis. The broadcast carries the garbage id, title and date text, and index is the
     * request code. A second call with the same index replaces the earlier alarm's PendingIntent,
     * since FLAG_UPDATE_CURRENT is set.
     */
    fun setAlarm(triggerAtMillis: Long, garbage: Garbages, date: String, index: Int) {
        val oldList = Auth.getNotiIdList(this@SettingsActivity)
        var dataList = oldList.toMutableList()

        Log.e("triggerAtMillis", "" + triggerAtMillis)
        // The new id goes first and the previously stored ids follow, so the stored list grows by
        // one per call and deleteNoti can later cancel each one.
        var strList = ArrayList<String>()

        strList.add(index.toString())
        strList.addAll(dataList)
        Auth.setNotiIdList(this@SettingsActivity, strList)


        val intent = Intent(applicationContext, ServiceAutoLauncher::class.java)
        intent.putExtra("notificationId", garbage.garbageId)
        intent.putExtra("title", garbage.title)
        intent.putExtra("date",date)
        // Android 12 and later need an explicit mutability flag. They also allow exact alarms only
        // when the permission is granted, otherwise an inexact alarm that may still fire in idle
        // mode is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                index,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager =
                applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent
                )
            } else {
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent
                )
            }
        }else{
            // Below Android 12 no mutability flag is required and exact alarms need no runtime
            // check.
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                index,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager =
                applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent
            )
        }

    }


}
