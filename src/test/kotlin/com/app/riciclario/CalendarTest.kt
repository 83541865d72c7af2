/*
 * Robolectric tests of the collection calendar and of the reminder alarms. The calendar tests find
 * day rows through day(), which scrolls the month list and flattens each month's inner day list.
 * They check what a row shows against the week map, then follow taps into the day's details and on
 * into a collection's details. The reminder tests start from settingsWithReminders, which picks a
 * time and waits until every alarm is scheduled at that hour. They then either fire one alarm and
 * run the alarm service by hand to inspect its notification, or switch reminders off and expect no
 * alarm left.
 */
package com.app.riciclario

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.view.View
import android.widget.Spinner
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.CalendarActivity
import com.app.riciclario.Activity.CalendarDetailsActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.SettingsActivity
import com.app.riciclario.other.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

@RunWith(RobolectricTestRunner::class)
class CalendarTest : Phone() {
    /**
     * The week map and the launched screens assume the setup that configure() makes, so it runs
     * before every test.
     */
    @Before fun device() = configure()

    /** What zone 11 puts out for households, by the calendar's day label. */
    private val week = mapOf("Lun" to listOf("Plastica e metalli", "Umido"), "Mar" to listOf("Carta"), "Mer" to listOf("Umido", "Ingombranti"),
        "Gio" to listOf("Plastica e metalli"), "Ven" to listOf("Umido"), "Sab" to listOf("Vetro", "Secco residuo"), "Dom" to emptyList())

    /** The first day row of the calendar (this month, else the next) that [wanted] accepts. */
    private fun day(months: RecyclerView, wanted: (View) -> Boolean): View {
        // Only positions 0 and 1 are tried, the current month and the next one. A wanted day that
        // falls in the last days of a month can still be found; anything later ends in the throw
        // below.
        for (m in 0..1) {
            // scrollToPosition only requests a layout, and idle() lets it happen so the month's
            // children exist before they are read.
            months.scrollToPosition(m); idle()
            // Only laid-out children are visited: days come from each visible month view's rvDate
            // list, in screen order.
            val days = (0 until months.childCount).flatMap { i ->
                val rv = months.getChildAt(i).findViewById<RecyclerView>(R.id.rvDate)
                (0 until rv.childCount).map { rv.getChildAt(it) }
            }
            // Returns from day() at the first match, so a day in the earlier month wins.
            days.firstOrNull(wanted)?.let { return it }
        }
        // An AssertionError makes a missing day fail the test like any other check.
        throw AssertionError("no such day")
    }

    /**
     * A visible tvEmpty is the row's own sign that the day has no collections.
     */
    private fun empty(row: View) = row.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE

    @Test fun calendarDayListsItsCollectionsWhichOpenTheirDetails() {
        val cal = launch(CalendarActivity::class.java)
        val months = cal.findViewById<RecyclerView>(R.id.rvCalendar)
        idleUntil { months.childCount > 0 }
        val today = LocalDate.now()
        val first = screen(months.getChildAt(0))
        // Texts 1 and 2 of the first month view must be today's number and label. The label is
        // taken by DayOfWeek value from week's key order: Wednesday has value 3, so index 2 gives
        // "Mer".
        assertEquals(listOf("${today.dayOfMonth}", week.keys.elementAt(today.dayOfWeek.value - 1)), first.subList(1, 3))
        val row = day(months) { !empty(it) }
        val (number, label) = screen(row)
        // The row's icon count must match its weekday in week; for example, a "Sab" row has 2.
        assertEquals(week.getValue(label).size, row.findViewById<RecyclerView>(R.id.rvGarbages).adapter!!.itemCount)
        tap(row, number)
        val details = next(cal) as CalendarDetailsActivity
        // sqlDate must end with the tapped day padded to two digits, so day 7 gives "-07".
        assertTrue(CalendarDetailsActivity.sqlDate!!.endsWith("-%02d".format(number.toInt())))
        val list = details.findViewById<RecyclerView>(R.id.rvCalendarD)
        idleUntil { list.childCount > 0 }
        // The details list gives two texts per collection, and keeping the even indices keeps only
        // the first text of each. For example, [a, x, b, y] becomes [a, b].
        val names = screen(list).filterIndexed { i, _ -> i % 2 == 0 }
        assertEquals(week.getValue(label), names)
        tap(list, names.last())
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertEquals(names.last(), AvailableDetailsActivity.titleStr)
    }

    @Test fun dayWithoutCollectionsSaysSoAndOpensNothing() {
        val cal = launch(CalendarActivity::class.java)
        val months = cal.findViewById<RecyclerView>(R.id.rvCalendar)
        idleUntil { months.childCount > 0 }
        // Text 1 of a row is its weekday label, and "Dom" is the day with an empty list in week.
        val sunday = day(months) { screen(it).getOrNull(1) == "Dom" }
        assertTrue(empty(sunday))
        assertTrue(screen(sunday).contains(app.getString(R.string.there_are_no_collections_scheduled_for_this_day)))
        tap(sunday, screen(sunday)[0])
        // Tapping an empty day must start nothing.
        assertNull(shadowOf(cal).nextStartedActivity)
    }

    /**
     * Spinner positions step by half an hour, as the 40 for 20:00 below shows, so the expected
     * hour is time / 2 and 18 gives 9. Exact alarms are allowed before the screen is launched, so
     * the screen already sees them as allowed.
     */
    private fun settingsWithReminders(time: Int): Pair<SettingsActivity, ShadowAlarmManager> {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val settings = launch(SettingsActivity::class.java)
        idle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertTrue(settings.findViewById<Switch>(R.id.reminderSW).isChecked)   // reminders are on from the start
        settings.findViewById<Spinner>(R.id.spTime).setSelection(time)
        // Reminders are on from the start, so alarms may already exist. The hour check waits until
        // all of them trigger at the picked time.
        idleUntil { alarms.scheduledAlarms.isNotEmpty() && alarms.scheduledAlarms.all { at(it.triggerAtTime).hour == time / 2 } }
        return settings to alarms
    }

    /**
     * Uses the system default zone, the same zone the hour and date checks rely on.
     */
    private fun at(millis: Long) = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())

    @Test fun remindersRingTheEveningBeforeEachCollectionAndOpenTheDashboard() {
        val (_, alarms) = settingsWithReminders(40)   // 20:00
        val all = alarms.scheduledAlarms
        assertTrue(all.size <= 80)
        assertTrue(all.all { at(it.triggerAtTime).minute == 0 })
        // The title extra carries the collection's name. The earliest "Vetro" alarm is the one due
        // first.
        val glass = all.filter { shadowOf(it.operation).savedIntent.getStringExtra("title") == "Vetro" }.minByOrNull { it.triggerAtTime }!!
        val saturday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
        // Glass is collected on Saturday in week, so the reminder rings on the Friday before.
        // nextOrSame picks today when today is a Saturday.
        assertEquals(saturday.minusDays(1), at(glass.triggerAtTime).toLocalDate())

        alarms.fireAlarm(glass)
        idle()
        // Robolectric only records started services. The recorded intent is passed to a service
        // built by hand, and startCommand runs it.
        Robolectric.buildService(AlarmService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Vetro", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(DashBoardActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        // the system restarts the sticky service without an intent once the process was killed: nothing more to show
        Robolectric.buildService(AlarmService::class.java).create().get().onStartCommand(null, Service.START_FLAG_RETRY, 2)
        // A start without an intent must not add a second notification.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test fun switchingRemindersOffCancelsTheAlarms() {
        val (settings, alarms) = settingsWithReminders(18)
        // The switch was checked, so a click turns reminders off.
        settings.findViewById<Switch>(R.id.reminderSW).performClick()
        idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
