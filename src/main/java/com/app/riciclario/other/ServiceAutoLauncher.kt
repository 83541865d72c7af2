/*
 * Forwards any broadcast that carries a title to AlarmService with all its extras copied over, and
 * drops broadcasts that have no title.
 */
package com.app.riciclario.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

class ServiceAutoLauncher : BroadcastReceiver() {

    private val TAG = javaClass.simpleName
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra("title") == null) return
        // When the app process is at least STARTED, a plain startService is used. Otherwise
        // startForegroundService is used, which requires AlarmService to call startForeground, and
        // the title check above lets it reach showNotification, where that call happens.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
            val serviceIntent = Intent(context, AlarmService::class.java)
            serviceIntent.putExtras(intent.extras!!)
            Log.d("APP_TEST", "onReceive: Calling AlarmService...")
            context.startService(serviceIntent)
        }else{
            val serviceIntent = Intent(context, AlarmService::class.java)
            serviceIntent.putExtras(intent.extras!!)
            Log.d("APP_TEST", "onReceive: Calling AlarmService...")
            context.startForegroundService(serviceIntent)
        }
    }
}
