/*
 * Robolectric tests that drive SettingsActivity against the test server and app state set up by
 * Phone. One test turns on the news switch and sees it stored on the server's device record, then
 * checks that tapping the device id copies it and that the privacy row opens
 * InformationConditionActivity. Another checks that turning reminders on schedules an alarm at
 * 9:00. A third checks that choosing English restarts the dashboard in English and is still ticked
 * on a fresh settings screen. Each test calls configure() before launching anything.
 */
package com.app.riciclario

import android.app.AlarmManager
import android.content.ClipboardManager
import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.InformationConditionActivity
import com.app.riciclario.Activity.SettingsActivity
import com.app.riciclario.UserAuth.Auth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest : Phone() {
    private fun settings(): SettingsActivity {
        // Exact alarms are allowed before the activity starts, so the reminder test can see an
        // alarm scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        return launch(SettingsActivity::class.java)
    }

    @Test fun newsSwitchReachesTheServerTheIdIsCopiedAndThePrivacyOpens() {
        configure()
        val s = settings()
        assertTrue(screen(s).contains(DEVICE))
        s.findViewById<Switch>(R.id.newsSW).performClick()
        settles(true) { server.state.devices[DEVICE]!!.news }
        tap(s, DEVICE)
        assertEquals(DEVICE, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        s.findViewById<View>(R.id.rlInformation).performClick()
        assertEquals(InformationConditionActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }

    @Test fun remindersTurnedBackOnAreScheduledAtTheShownTime() {
        configure()
        // Reminders start off, so no alarm exists until the switch is clicked.
        Auth.setIsTime(app, false)
        val s = settings()
        idle()
        answered()   // the calendars the opening time asked for have come
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertTrue(alarms.scheduledAlarms.isEmpty())
        s.findViewById<Switch>(R.id.reminderSW).performClick()
        settles(true) { alarms.scheduledAlarms.isNotEmpty() }
        val at = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.last().triggerAtTime }
        // The hour is unpadded and the minute padded to two digits, so 9 h 0 min reads "9:00".
        assertEquals("9:00", "${at.get(Calendar.HOUR_OF_DAY)}:${String.format("%02d", at.get(Calendar.MINUTE))}")
    }

    @Test fun aLanguageBringsTheDashboardBackInItAndIsKept() {
        configure()
        val s = settings()
        assertTrue(s.findViewById<CheckBox>(R.id.ckItalian).isChecked)
        s.findViewById<CheckBox>(R.id.checkEng).performClick()
        val d = next(s)
        assertTrue(d is DashBoardActivity)
        assertEquals("en", d.resources.configuration.locales[0].language)
        // A second SettingsActivity, launched fresh, still shows English ticked, so the choice was
        // stored and not just applied to the screen.
        assertTrue(settings().findViewById<CheckBox>(R.id.checkEng).isChecked)
    }
}
