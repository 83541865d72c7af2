/*
 * Formats date strings for display. getEEEEddMMMyyyy turns a yyyy-MM-dd date into weekday, day,
 * month name and year, in a locale chosen from the stored language. formatDate turns a yyyy-MM-dd
 * HH:mm:ss timestamp into day, month name and year in US English.
 */
package com.app.riciclario.Utility

import android.util.Log
import com.app.riciclario.App.MyApplication
import com.app.riciclario.UserAuth.Auth
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getEEEEddMMMyyyy(strDate: String): String {

    val lang = Auth.getLang(MyApplication.context)
    // A null or unrecognised language code keeps Locale.US, as do "en" and "ne".
    var locale = Locale.US
    if (lang == "en") {
        locale = Locale.US
    } else if (lang == "it") {
        locale = Locale.ITALY
    } else if (lang == "de") {
        locale = Locale.GERMAN
    } else if (lang == "fr") {
        locale = Locale.FRANCE
    } else if (lang == "es") {
        locale = Locale.forLanguageTag("ES")
    } else if (lang == "ne") {
        locale = Locale.US
    }

    Log.e("strDate", "" + strDate)
    // Input that does not match yyyy-MM-dd makes parse throw ParseException.
    val date: Date = SimpleDateFormat("yyyy-MM-dd", locale).parse(strDate)

    return SimpleDateFormat("EEEE dd MMMM yyyy", locale).format(date)
}

fun formatDate(inputDate: String): String {
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val outputDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.US)
    val date = inputDateFormat.parse(inputDate)
    return date?.let { outputDateFormat.format(it) } ?: ""
}

private const val DTF_PATTERN = "yyyy-MM-dd'T'hh:mm:ss.SSS'Z'"
private val iso = SimpleDateFormat(DTF_PATTERN, Locale.US)
