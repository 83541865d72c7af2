/*
 * Exercises the main dashboard: its header, the tiles of the tools and services tabs, and the
 * cards of today's collections. It also covers a rotation while tabs load, a tab detached and
 * reattached, a generic town, and a failed homepage call. Expected tile labels come from string
 * resources through names(), so they follow the app's own text in the same order. Services tiles
 * are checked through settles() after each change that could rebuild them, expecting the same six
 * labels.
 */
package com.app.riciclario

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.SplashActivity
import com.app.riciclario.Fragment.ServiceFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest : Phone() {
    /**
     * Launches the dashboard and calls list on the tools list. Its result is dropped, so the call
     * is there only for what it does before the test reads the screen.
     */
    private fun dashboard(): DashBoardActivity = launch(DashBoardActivity::class.java).also { list(it, R.id.rvConsultList) }

    /**
     * Turns string resource ids into the labels shown, keeping the order given.
     */
    private fun names(vararg ids: Int) = ids.map { app.getString(it) }

    @Test fun dashboardShowsTheTownTodaysCollectionsAndTheTownsTiles() {
        configure()
        val d = dashboard()
        assertTrue(screen(d).containsAll(listOf("Capannori", "Capannori Centro", "Utenza domestica") + names(R.string.instrument, R.string.service)))
        // The tools list is compared in order: thirteen resource labels plus the literal "Eco
        // Consigli", fourteen tiles in all.
        assertEquals(names(R.string.scan_code, R.string.available_collections, R.string.calendar, R.string.dictionary, R.string.reuse_wall,
            R.string.reminder_news, R.string.collection_centers, R.string.useful_documents, R.string.information_from, R.string.technical_assistance,
            R.string.points_of_interest, R.string.ui_btn_sweeping, R.string.parking_info) + "Eco Consigli", rows(d, R.id.rvConsultList))
        settles(names(R.string.my_fiscal_position, R.string.richieste_tari, R.string.send_a_report, R.string.report_status, R.string.menu_compost, R.string.call_services)) {
            rows(d, R.id.rvServiceList) }
        // Both the logo and the background drawables must be set before the logo is checked.
        idleUntil { d.findViewById<ImageView>(R.id.imgLogo).drawable != null && d.findViewById<ImageView>(R.id.imgBackground).drawable != null }
        assertNotNull(d.findViewById<ImageView>(R.id.imgLogo).drawable)
        assertNotNull(server.state.devices[DEVICE]!!.pushPlayerId.ifEmpty { null })   // savePushCode came ("null": OneSignal is not initialised)

        // The first page of the today's-collections pager is itself a RecyclerView, and its first
        // child is the first card.
        val card = d.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        val title = screen(card.getChildAt(0))
        card.getChildAt(0).findViewById<View>(R.id.cardClick).performClick()
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        // The card's text is captured before the click. The click must then set
        // AvailableDetailsActivity.titleStr to text found on that card.
        assertTrue(title.contains(AvailableDetailsActivity.titleStr))
    }

    private val serviceTiles get() = names(R.string.my_fiscal_position, R.string.richieste_tari, R.string.send_a_report, R.string.report_status,
        R.string.menu_compost, R.string.call_services)

    @Test fun dashboardTurnedWhileItsTabsLoadShowsTheirTilesOnce() {
        configure()
        val first = synchronized(server.state) { Robolectric.buildActivity(DashBoardActivity::class.java).setup() }   // the server answers once it is up
        // the town's answer makes the tabs, which ask for their tiles; the phone turns before those answers come
        while (first.get().supportFragmentManager.fragments.none { it is ServiceFragment }) {
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(10) else shadowOf(Looper.getMainLooper()).runOneTask()
        }
        val d = first.recreate().get()
        settles(serviceTiles) { rows(d, R.id.rvServiceList) }
        // 14 matches the tools list checked in the first test: thirteen labels plus "Eco
        // Consigli".
        settles(14) { rows(d, R.id.rvConsultList).size }
    }

    @Test fun serviceTilesShowOnceWhenTheTabsViewIsMadeAgain() {
        configure()
        val d = dashboard()
        settles(serviceTiles) { rows(d, R.id.rvServiceList) }
        // Detaching and reattaching the same ServiceFragment rebuilds its view, and its tiles must
        // then show once, not twice.
        val tab = d.supportFragmentManager.fragments.first { it is ServiceFragment }
        d.supportFragmentManager.beginTransaction().detach(tab).commitNow()   // as a pager or the back stack does with a page out of sight
        d.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        settles(serviceTiles) { rows(d, R.id.rvServiceList) }
    }

    @Test fun genericTownHasOnlyTheToolsTabAndNoTownNames() {
        // With town and zone set to "1", the dashboard keeps a single tab, hides the zone name and
        // card image, and shows the app's name instead of a town.
        configure(town = "1", zone = "1")
        val d = dashboard()
        assertEquals(1, d.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        assertEquals(View.INVISIBLE, d.findViewById<View>(R.id.ZoneName).visibility)
        assertEquals(View.GONE, d.findViewById<View>(R.id.cardImage).visibility)
        assertTrue(screen(d).contains("Riciclario"))
    }

    @Test fun failedHomepagesGoesBackToSplash() {
        configure()
        // With no device known to the server, the homepage call fails and the dashboard must start
        // SplashActivity and finish.
        server.state.devices.clear()
        val d = launch(DashBoardActivity::class.java)
        idleUntil { shadowOf(d).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        assertTrue(d.isFinishing)
    }
}
