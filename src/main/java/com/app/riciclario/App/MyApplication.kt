/*
 * Keeps the application context in a static field set at startup; reading it before
 * Application.onCreate throws.
 */
package com.app.riciclario.App

import android.app.Application
import android.content.Context

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
    }
}
