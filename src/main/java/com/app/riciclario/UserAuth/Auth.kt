/*
 * Persists the app's session data and settings in one private SharedPreferences file named by
 * mainPrefsName, and exposes them as static-style calls through the companion object. User and
 * device objects and the notification ID list are stored as Gson JSON strings. Language, reminder
 * time and flag settings are stored as plain values. Getters that take a nullable Context return
 * null when it is null, and otherwise a fixed default when the key has never been written. Every
 * write goes through apply(), which updates the in-memory copy at once and saves to disk in the
 * background, and clearAllPreferences wipes every key so later reads fall back to those defaults.
 */
package com.app.riciclario.UserAuth

import android.content.Context
import android.content.SharedPreferences
import com.app.riciclario.Models.DeviceModels
import com.app.riciclario.Models.UserDataRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

class Auth {
    companion object{

        /**
         * Keys inside the single preferences file, one per setting; notiId is a key name too,
         * holding the JSON list of notification IDs.
         */
        private val userKeyName = "user"
        private val deviceKeyName = "device"
        private val langKeyName = "lang"
        private val timeKeyName =  "time"
        private val timeKeyNameString =  "timeString"
        private val isTimeKeyName =  "isTime"
        private val isNewsKeyName =  "isNews"
        private val notiId = "notiId"
        private val tokenKeyName = "token"


        /**
         * user Models
         * */
        fun user(context: Context?): UserDataRes? {
            if (context == null) return null
            val prefs: SharedPreferences = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE)
            // An absent key yields null rather than an empty object, so callers can treat null as
            // no user stored.
            val json = prefs.getString(userKeyName, null) ?: return null
            return Gson().fromJson(json, UserDataRes::class.java)
        }

        /**
         * Writes the same key and JSON form as updateUser, so whichever runs last wins and user()
         * reads it back.
         */
        fun setTokenUser(context: Context, user: UserDataRes) {
            val prefs = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE)
            val json = Gson().toJson(user)
            prefs.edit().putString(userKeyName, json).apply()
        }

        /**
         * Device Models
         * */

        fun device(context: Context?): DeviceModels? {
            if (context == null) return null
            val prefs: SharedPreferences = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE)
            val json = prefs.getString(deviceKeyName, null) ?: return null
            return Gson().fromJson(json, DeviceModels::class.java)
        }

        fun setDevice(context: Context, device: DeviceModels) {
            val prefs = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE)
            val json = Gson().toJson(device)
            prefs.edit().putString(deviceKeyName, json).apply()
        }

        /**
         * Language preferences
         */

        fun setLang(context: Context, lang: String) {
            context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE).edit().putString(langKeyName, lang)
                .apply()
        }

        /**
         * Time preferences
         */

        fun getTime(context: Context?): Int? {
            val prefs: SharedPreferences = context?.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE) ?: return null
            // Returns 18 when no time was saved; this integer and the "9:00" string below use
            // separate keys, so setTime does not change what getTimeString returns.
            return prefs.getInt(timeKeyName, 18)
        }

        fun setTime(context: Context, time: Int) {
            context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE).edit().putInt(timeKeyName, time).apply()
        }

        fun getTimeString(context: Context?): String? {
            val prefs: SharedPreferences = context?.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE) ?: return null
            return prefs.getString(timeKeyNameString, "9:00")
        }

        fun setTimeString(context: Context, time: String) {
            context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE).edit()
                .putString(timeKeyNameString, time).apply()
        }

        fun getIsTime(context: Context?): Boolean? {
            val prefs: SharedPreferences = context?.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE) ?: return null
            // Defaults to true, whereas getIsNews defaults to false, so before any write the time
            // flag reads on and news reads off.
            return prefs.getBoolean(isTimeKeyName, true)
        }

        fun setIsTime(context: Context, isTime: Boolean) {
            context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE).edit().putBoolean(isTimeKeyName, isTime)
                .apply()
        }

        /**
         * Notification preferences
         */
        fun getIsNews(context: Context?): Boolean? {
            val prefs: SharedPreferences = context?.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE) ?: return null
            return prefs.getBoolean(isNewsKeyName, false)
        }

        fun setIsNews(context: Context, isNews: Boolean) {
            context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE).edit().putBoolean(isNewsKeyName, isNews)
                .apply()
        }

        fun getLang(context: Context?): String? {
            val prefs: SharedPreferences = context?.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE) ?: return null
            // Falls back to "it" when no language was saved, which getEEEEddMMMyyyy maps to
            // Locale.ITALY.
            return prefs.getString(langKeyName, "it")
        }

        /**
         * Device Token preferences
         */
        fun getToken(context: Context?): String? {
            val prefs: SharedPreferences =
                context?.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE) ?: return null
            // Null both when the context is null and when nothing is stored under the token key.
            return prefs.getString(tokenKeyName, null)
        }

        /**
         * Stores the list of notification IDs as JSON
         */

        fun setNotiIdList(context: Context, items: ArrayList<String>) {
            val prefs = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE)
            val json: String = Gson().toJson(items)
            prefs.edit().putString(notiId, json).apply()
        }


        fun getNotiIdList(context: Context): ArrayList<String> {
            val prefs = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE)
            val json = prefs.getString(notiId, null)
            var items: ArrayList<String> = ArrayList<String>()
            // A missing or empty string yields a new empty list rather than null.
            if (!json.isNullOrEmpty()) {
                // The TypeToken carries the generic ArrayList<String> type to Gson, which a plain
                // class literal cannot express; stored ["a","b"] comes back as a two-element list.
                val type: Type = object : TypeToken<ArrayList<String>>() {}.type
                items = Gson().fromJson(json, type)
            }
            return items
        }

        /**
         * Update the stored user
         * */

        fun updateUser(context: Context, user: UserDataRes) {
            val prefs = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE)
            val json = Gson().toJson(user)
            prefs.edit().putString(userKeyName, json).apply()
        }

        /**
         *Remove All Preferences
         * */
        fun clearAllPreferences(context: Context) {
            // Removes every key in this file, including user, device, token and notification IDs,
            // so afterwards user() returns null and getLang returns "it".
            context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE).edit().clear().apply()
        }

    }
}
