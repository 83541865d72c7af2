/*
 * Turns a start intent's extras into one posted notification. onStartCommand copies the id, title
 * and date strings from the extras into fields, and runs showNotification only when a title came
 * through. showNotification reads those fields, so the two must run in that order. It creates a
 * channel keyed by the numeric id on Android O and later, points the notification at
 * DashBoardActivity, puts the service in the foreground with that notification and then detaches
 * it, so the notification stays visible after the service leaves the foreground state.
 */
package com.app.riciclario.other

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.R

import java.util.Random

class AlarmService : Service() {

    private val TAG = javaClass.simpleName
    private var notificationId  = 0
    private var title = ""
    private var date = ""
    /**
     * Extras of the latest start intent, replaced on each onStartCommand call.
     */
    private var bundle: Bundle? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Log.d(TAG, "onStartCommand: ")
        bundle = intent?.extras
        // A missing or non-numeric id becomes 0, so "42" gives 42 and "abc" gives 0. The value
        // later serves as both channel id and PendingIntent request code.
        notificationId = bundle?.getString("notificationId")?.toIntOrNull() ?: 0
        // Calling toString on a null String gives the text "null", and that text is what the check
        // below tests for to detect a missing title.
        title = bundle?.getString("title").toString()
        date = bundle?.getString("date").toString()

        if (title != "null"){
            showNotification()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showNotification() {
        val vibrationPattern = longArrayOf(0, 1000)
        val mChannel: NotificationChannel
        lateinit var notification: NotificationCompat.Builder
        // The notification is posted to the channel created below for this id
        val CHANNEL_ID = notificationId.toString()
        notification = NotificationCompat.Builder(this, CHANNEL_ID)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent: Intent
        val pendingIntent: PendingIntent
        intent = Intent(this, DashBoardActivity::class.java)
        // FLAG_ONE_SHOT lets the tap intent fire once, and the per-id request code keeps the
        // pending intents of different ids apart.
        pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(
                AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            mChannel =
                NotificationChannel(notificationId.toString(), title, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.setDescription(title)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.setVibrationPattern(vibrationPattern)
            // The channel plays no sound, only vibration with the pattern of zero delay then one
            // second on.
            mChannel.setSound(null, null)
            mChannel.setBypassDnd(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(mChannel)
            notification.setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setVibrate(vibrationPattern)
                .setSound(null)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        title
                    )
                )
                .setAutoCancel(true)
                .setVisibility(
                    NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
        } else {
            notification.setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setVibrate(vibrationPattern)
                .setSound(null)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        title
                    )
                )
                .setAutoCancel(true)
                .setVisibility(
                    NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
        }
        notification.setContentText(getString(R.string.app_name))
        // nextInt(Int.MAX_VALUE) yields 0 to Int.MAX_VALUE - 1, so adding 1 keeps the foreground
        // id between 1 and Int.MAX_VALUE and never 0, which startForeground rejects.
        startForeground(Random().nextInt(Int.MAX_VALUE) + 1, notification.build())
        // DETACH takes the service out of the foreground state but leaves the posted notification
        // on screen.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)

        Log.d(TAG, "showNotification: End")
    }
}
