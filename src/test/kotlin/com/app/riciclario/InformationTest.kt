/*
 * Tests the inbox of reminders and paged news, its search, the server-driven HTML pages, useful
 * documents and the Eco Consigli tile. news() appends extra items to the server's news array
 * before the inbox loads, so the paging and search tests work with known counts. Each test
 * launches one screen, acts on its list or WebView, and compares the result with server.state.data
 * or the next started intent.
 */
package com.app.riciclario

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.InfoFromActivity
import com.app.riciclario.Activity.InformationConditionActivity
import com.app.riciclario.Activity.ReminderAndNewsActivity
import com.app.riciclario.Activity.TechnicalAssistanceActivity
import com.app.riciclario.Activity.UsefulDocumentsActivity
import com.app.riciclario.Activity.WebViewActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InformationTest : Phone() {
    /** [n] more news of the device's town, older than the seed ones. */
    private fun news(n: Int) = repeat(n) {
        server.state.data.getAsJsonArray("news").add(JsonParser().parse(
            """{"id":"${300 + it}","town":"101","title":"Avviso $it","description":"Avviso ai cittadini","date":"2024-05-${String.format("%02d", 1 + it)} 09:00","img":""}"""))
    }

    @Test fun inboxShowsRemindersAndPagedNewsAndOpensThem() {
        configure(); news(25)
        val inbox = launch(ReminderAndNewsActivity::class.java)
        val rv = list(inbox, R.id.rvNoti)
        // The first text of the first reminder row is the name of a garbage type.
        val reminder = screen(rv.getChildAt(0))[0]
        rv.getChildAt(0).findViewById<View>(R.id.llClick).performClick()
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(inbox).nextStartedActivity.component!!.className)
        // That name is looked up among the server's garbage types to find the id the click should
        // have stored.
        val type = server.state.data.getAsJsonArray("garbageTypes").map { it.asJsonObject }.first { it["name"].asString == reminder }
        assertEquals(listOf(reminder, type["id"].asString), listOf(AvailableDetailsActivity.titleStr, AvailableDetailsActivity.garbageId))

        // Tab 1 holds the news, and its first page must hold ten items.
        inbox.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        idleUntil { screen(rv).firstOrNull() == "Apre il centro del riuso" }
        assertEquals(10, rv.adapter!!.itemCount)
        // Each scroll to the end loads one more page, growing the list to 20 and then to 27. That
        // is the 25 items added here plus two more of the town.
        scrollToEnd(rv, 20); scrollToEnd(rv, 27)
        assertEquals(27, rv.adapter!!.itemCount)
        rv.scrollToPosition(0); idle()
        rv.getChildAt(0).findViewById<View>(R.id.llClick).performClick()
        assertEquals(TechnicalAssistanceActivity::class.java.name, shadowOf(inbox).nextStartedActivity.component!!.className)
        // Opening a news item passes its id through TechnicalAssistanceActivity's static field.
        assertEquals("201", TechnicalAssistanceActivity.GarbageId)
    }

    @Test fun searchNeedsFiveCharactersAndPagesItsResults() {
        configure(); news(25)
        val inbox = launch(ReminderAndNewsActivity::class.java)
        val rv = list(inbox, R.id.rvNoti)
        inbox.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        idleUntil { screen(rv).firstOrNull() == "Apre il centro del riuso" }
        scrollToEnd(rv, 20); scrollToEnd(rv, 27)
        // Scrolling to position 26, the last of the 27, puts the list on its last page before the
        // search starts.
        rv.scrollToPosition(26); idleUntil { inbox.isLastPage }

        inbox.findViewById<View>(R.id.ivSearch).performClick()
        val search = inbox.findViewById<EditText>(R.id.etSearch)
        search.setText("avv")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "avv" has three characters, under the five needed, so no search runs and a toast
        // explains why.
        assertEquals(app.getString(R.string.error_search_minchars), ShadowToast.getTextOfLatestToast())
        search.setText("Avviso 1")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "Avviso 1" matches Avviso 1 and Avviso 10 to 19, eleven items with "Avviso 19" expected
        // first. A page of ten plus one more gives the 11 checked below.
        idleUntil { screen(rv).firstOrNull() == "Avviso 19" }
        scrollToEnd(rv, 11)
        assertEquals(11, rv.adapter!!.itemCount)
    }

    @Test fun newsPageAgainAfterAScrollWhileOfflineAndFromTheStartAfterASearchIsClosed() {
        configure(); news(25)
        val inbox = launch(ReminderAndNewsActivity::class.java)
        val rv = list(inbox, R.id.rvNoti)
        inbox.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        idleUntil { screen(rv).firstOrNull() == "Apre il centro del riuso" }
        // A scroll to the end while offline must not block later paging: once back online, the
        // list still grows to 20 and then 27.
        scrollToEndOffline(rv)
        scrollToEnd(rv, 20); scrollToEnd(rv, 27)
        rv.scrollToPosition(26); idleUntil { inbox.isLastPage }
        rv.scrollToPosition(0); idle()
        inbox.findViewById<View>(R.id.ivSearch).performClick()
        // Closing the search reloads the news from the first page of ten, and paging works again
        // after that.
        inbox.findViewById<View>(R.id.ImgClose).performClick()
        idleUntil { rv.adapter!!.itemCount == 10 }
        scrollToEnd(rv, 20)
    }

    @Test fun privacyPageIsLeftBlankWhenTheServerIsUnreachable() {
        configure()
        server.stop()
        val web = launch(InformationConditionActivity::class.java).findViewById<WebView>(R.id.webview)
        idleUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        // When the page cannot be fetched, the WebView receives an empty string rather than an
        // error page.
        assertEquals("", shadowOf(web).lastLoadDataWithBaseURL.data)
    }

    @Test fun informationPagesShowTheServersHtml() {
        configure()
        val pages = mapOf(TechnicalAssistanceActivity::class.java to "146", InfoFromActivity::class.java to "usemode",
            InformationConditionActivity::class.java to "infoprivacy")
        // Cleared because the static outlives the activities that set it. With it empty, the page
        // expected is the one mapped to it here.
        TechnicalAssistanceActivity.GarbageId = ""
        // Each screen must load exactly the HTML the server holds under its key in contents.
        for ((screen, content) in pages) {
            val web = launch(screen).findViewById<WebView>(R.id.webview)
            idleUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
            assertEquals(server.state.data.getAsJsonObject("contents")[content].asString, shadowOf(web).lastLoadDataWithBaseURL.data)
        }
    }

    @Test fun usefulDocumentsFilterAndOpenOutside() {
        configure()
        val docs = launch(UsefulDocumentsActivity::class.java)
        val rv = list(docs, R.id.rvDocument)
        // Even indices keep one document title per row.
        assertEquals(listOf("Calendario raccolta 2025 - Capannori Centro", "Regolamento TARI 2025"), screen(rv).filterIndexed { i, _ -> i % 2 == 0 })
        docs.findViewById<EditText>(R.id.etSearch).setText("tari")
        // Lower-case "tari" matches only the TARI regulation.
        idleUntil { rv.adapter!!.itemCount == 1 }
        idle()
        rv.getChildAt(0).findViewById<View>(R.id.llDClick).performClick()
        val open = shadowOf(docs).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The document opens outside the app with ACTION_VIEW on the server's docs URL.
        assertEquals(server.url + "docs/3", open.dataString)
    }

    @Test fun ecoAdvicesTileLoadsThePageOfThisDevice() {
        configure()
        val d = launch(DashBoardActivity::class.java)
        val tiles = list(d, R.id.rvConsultList)
        tap(tiles, "Eco Consigli")
        // The tile starts WebViewActivity. That same intent then launches it, so the URL it loads
        // can be checked.
        val open = shadowOf(d).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, open.component!!.className)
        val web = launch(WebViewActivity::class.java, open).findViewById<WebView>(R.id.webview)
        assertEquals(server.url + "EcoadvicesApp?id=" + DEVICE, shadowOf(web).lastLoadedUrl)
    }
}
