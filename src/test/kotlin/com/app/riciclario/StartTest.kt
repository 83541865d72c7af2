package com.app.riciclario

import android.widget.Button
import com.app.riciclario.Activity.CitySelectActivity
import com.app.riciclario.Activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : Phone() {
    @Test fun freshInstallStartsOnSplashAndItsButtonLeadsToTheTownSearch() {
        val splash = launcher()
        assertTrue(splash is SplashActivity)
        idle(1000)
        splash.findViewById<Button>(R.id.btnDone).performClick()
        assertEquals(CitySelectActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(CitySelectActivity.isSplash)
    }
}
