/*
 * Robolectric tests of the citizen account flows against the test server. They cover login with a
 * town picked from a list, registration, username and password recovery, the fiscal position
 * screen, contract picking, invoices, the waste conferment history, equipment, vending and
 * password change. Citizen adds the shared steps for a photo and for choosing a place. The
 * CitizenTest helpers build on each other: login() reaches the fiscal position, fiscal() waits
 * until it is filled, and tile() opens one of its tiles and answers the contract list. Results are
 * read from the screens, from server.state (sessions, accounts, mails, data) and from the user
 * stored through Auth.
 */
package com.app.riciclario

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Activity.Authentication.LoginActivity
import com.app.riciclario.Activity.BillDetailsActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.MyFiscalPositionActivity
import com.app.riciclario.Activity.PaymentMadeActivity
import com.app.riciclario.Activity.PaymentToBeActivity
import com.app.riciclario.Activity.VendingActivity
import com.app.riciclario.UserAuth.Auth
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The phone used through the service screens: their common steps (photo, place). */
abstract class Citizen : Phone() {
    /** A photo taken with the camera from the photo sheet that [open] brings up (camera permission granted). */
    fun photo(activity: Activity, open: () -> Unit) {
        // Permission is granted before open() runs, so whatever open() triggers finds the camera
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        open()
        // The sheet must already be shown before btn1 can be clicked. Only after that click is the
        // 16×12 bitmap handed to the two-argument photo.
        sheet(activity).findViewById<View>(R.id.btn1).performClick()
        photo(activity, Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888))
    }

    /** SelectAddress from [from]'s address row: the phone's GPS at [gps] (if given), recentred, then "use this position". */
    fun place(from: Activity, gps: Pair<Double, Double>? = null) {
        // Location permission comes first. Without gps the phone keeps whatever position it
        // already has.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        if (gps != null) gps(gps.first, gps.second)
        from.click(R.id.rlAddress)
        returnFrom(from) { select ->
            idle()
            // Recentring only matters when a GPS position was set, so the map moves to that
            // position before it is used.
            if (gps != null) { select.click(R.id.iv_recenter); idle() }
            select.click(R.id.llUsePosition)
            answerDialog("OK")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class CitizenTest : Citizen() {
    /**
     * This is a getter, so every use calls Auth.user(app) again and sees the value after the
     * latest step. The !! makes a missing user fail the test.
     */
    private val user get() = Auth.user(app)!!

    /** Login as a user does it, the town picked from CityList; returns the login screen once the server answered. */
    private fun login(username: String = "mrossi", password: String = "Riciclo2024"): LoginActivity {
        // This class has no @Before, so configure() runs here, and again on every call of login().
        configure()
        val login = launch(LoginActivity::class.java)
        login.click(R.id.tvCity)
        returnFrom(login) { pick(it, "Capannori") }
        login.type(R.id.etUsername, username); login.type(R.id.etPassword, password)
        // The toast is reset before the wait below, so the wait reacts only to a toast raised by
        // this login.
        ShadowToast.reset()
        login.click(R.id.btnEnter)
        // The wait ends either on success, when the screen finishes, or on a toast carrying the
        // server's message; callers tell the two apart.
        idleUntil { login.isFinishing || ShadowToast.getLatestToast() != null }
        return login
    }

    private fun fiscal(): MyFiscalPositionActivity {
        val fiscal = next(login()) as MyFiscalPositionActivity
        // An empty tvName means the account data has not arrived yet.
        idleUntil { fiscal.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
        return fiscal
    }

    /** A tile of the fiscal position, then the contract picked in ContractsActive (first visit). */
    private fun tile(title: String, contract: String? = "Utenza domestica"): Activity {
        val fiscal = fiscal()
        tap(fiscal, title)
        val screen = next(fiscal)
        // A null contract skips the picker, for tests that handle the contract list themselves or
        // have none to answer.
        if (contract != null) returnFrom(screen) { pick(it, contract) }
        return screen
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each started screen can
     * be read only once.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity

    @Test fun loginWithTheTownFromTheListOpensTheFiscalPosition() {
        val login = login()
        assertEquals(MyFiscalPositionActivity::class.java.name, login.started().component!!.className)
        assertEquals("101", user.cityId)
        assertEquals("501", server.state.sessions[user.ws])
    }

    @Test fun wrongPasswordShowsTheServersMessage() {
        val login = login(password = "sbagliata")
        assertEquals("Nome utente o password non validi", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // A failed login leaves iduser empty.
        assertEquals("", user.iduser)
    }

    private fun registration(password: String, confirm: String): Activity {
        configure()
        val login = launch(LoginActivity::class.java)
        login.click(R.id.etSignUp)
        val reg = next(login)
        reg.click(R.id.tvCity)
        returnFrom(reg) { pick(it, "Capannori") }
        reg.fill(R.id.etName to "Laura", R.id.etLastName to "Bianchi", R.id.etEmail to "laura.bianchi@example.it",
            R.id.etCode to "BNDGCC12P06J456I", R.id.etUsername to "lbianchi", R.id.etPassword to password, R.id.etConPassword to confirm)
        reg.click(R.id.btnSend)
        // No wait here: callers either wait for the screen to finish or read the toast straight
        // away.
        return reg
    }

    @Test fun registerFromLoginThenLogInWithTheNewAccount() {
        val reg = registration("Compost#1", "Compost#1")
        idleUntil { reg.isFinishing }
        assertEquals("Registrazione completata", ShadowToast.getTextOfLatestToast())
        val fiscal = next(login("lbianchi", "Compost#1"))
        idleUntil { "Laura Bianchi" in screen(fiscal) }
        assertTrue("BNDGCC12P06J456I" in screen(fiscal))
    }

    @Test fun registrationRefusesPasswordsThatDoNotMatch() {
        val reg = registration("Compost#1", "Compost#2")
        // The toast is read with no wait, and the server below has no new account. So a mismatch
        // is caught before anything is sent.
        assertEquals("Le password non coincidono", ShadowToast.getTextOfLatestToast())
        assertFalse(reg.isFinishing)
        assertTrue(server.state.accounts.none { it.username == "lbianchi" })
    }

    /** Login's link [link] opens a recovery screen: town picked, fields typed, sent; the toast that follows. */
    private fun recover(link: Int, vararg fields: Pair<Int, String>): String {
        configure()
        val login = launch(LoginActivity::class.java)
        login.click(link)
        val screen = next(login)
        screen.click(R.id.tvCity)
        returnFrom(screen) { pick(it, "Capannori") }
        screen.fill(*fields)
        // Reset so the wait sees only the toast answering this send.
        ShadowToast.reset()
        screen.click(R.id.btnSend)
        idleUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test fun recoverUsernameMailsIt() {
        assertEquals("Ti abbiamo inviato un'email con il tuo username", recover(R.id.etForgotUsername, R.id.etEmail to "mario.rossi@example.it"))
        assertTrue(server.state.mails.single().body.endsWith("mrossi"))
        // The second call reconfigures and opens a fresh login; an unknown email gets its own
        // message.
        assertEquals("Nessun utente registrato con questa email", recover(R.id.etForgotUsername, R.id.etEmail to "nessuno@example.it"))
    }

    @Test fun resetPasswordMailsANewOne() {
        assertEquals("Ti abbiamo inviato un'email per reimpostare la password",
            recover(R.id.etForgotPassword, R.id.etEmail to "mario.rossi@example.it", R.id.etUsername to "mrossi"))
        val password = server.state.accounts.first { it.username == "mrossi" }.password
        // The reset must store a new password that differs from the old one, and the mail must end
        // with it.
        assertTrue(password != "Riciclo2024" && server.state.mails.single().body.endsWith(password))
    }

    @Test fun fiscalPositionShowsTheCitizenTilesAndLogsOut() {
        val fiscal = fiscal()
        val shown = screen(fiscal)
        listOf("Mario Rossi", "RSSMRA80A01B648Z", "Via Roma 10, 55012 Capannori (LU)", "2", "I tuoi conferimenti", "Secco residuo",
            "Pagamenti effettuati", "Attrezzature fornite", "Conferimenti dei rifiuti", "Cambia password").forEach { assertTrue(it, it in shown) }
        // The vending tile stays hidden until the town's citizenButtons enables distributors, as
        // the vending test below does.
        assertFalse("Distributori" in shown)
        fiscal.click(R.id.tvPayment)
        assertEquals(PaymentToBeActivity::class.java.name, fiscal.started().component!!.className)
        fiscal.click(R.id.tvlogout)
        answerDialog("Sì, confermo")
        // After the confirmation, the screen is given time to finish and to clear both iduser and
        // jwt.
        idle(1000)
        assertTrue(fiscal.isFinishing)
        assertEquals("", user.iduser)
        assertEquals("", user.jwt)
    }

    @Test fun activeContractsAreListedAndThePickedOneIsKept() {
        // With a null contract, the contract list is left open, so the test can inspect and answer
        // it itself.
        val payments = tile("Pagamenti effettuati", null)
        returnFrom(payments) { list ->
            idleUntil { "Utenza domestica - seconda casa" in screen(list) }
            assertTrue(screen(list).containsAll(listOf("Via Roma 10, Capannori - 4 occupanti", "Via delle Ville 5, Capannori - 1 occupante")))
            // This contract is absent from the list, although it has an address like the others.
            assertFalse("Via Romana 120, Capannori - 2 occupanti" in screen(list))
            tap(list, "Utenza domestica - seconda casa")
        }
        // Picking the second-home contract stores its id, 7002, as the user's contract.
        assertEquals("7002", user.contractId)
    }

    @Test fun leavingTheContractListWithoutAPickClosesTheScreen() {
        val payments = tile("Pagamenti effettuati", null)
        // Going back without a pick must also close the screen behind it and leave no contract
        // stored.
        returnFrom(payments) { idleUntil { "Utenza domestica" in screen(it) }; it.onBackPressed() }
        assertTrue(payments.isFinishing)
        assertEquals("", user.contractId)
    }

    @Test fun paidInvoicesArePagedAndThePdfOpensOutside() {
        val invoices = server.state.data.getAsJsonArray("invoices")
        // Ten paid invoices are added to contract 7001. The list expects 10 rows on its first page
        // and 11 once scrolled to the end.
        repeat(10) { invoices.add(JsonParser().parse("""{"id":950$it,"contract":7001,"number":202300$it,"issue":"2023-01-1$it","pdf":0,"payments":[]}""")) }
        val paid = tile("Pagamenti effettuati")
        val rv = list(paid, R.id.rvPayment, 10)
        scrollToEnd(rv, 11)
        rv.scrollToPosition(0)
        idle()
        val row = rv.getChildAt(0)
        assertTrue(screen(row).containsAll(listOf("Fattura n. 2024117", "Tutte le rate sono state pagate")))
        // The PDF button opens an external view of server.url plus docs/fattura-9001, checked
        // below.
        row.findViewById<View>(R.id.imgPdf).performClick()
        idleUntil { shadowOf(paid).peekNextStartedActivity() != null }
        val pdf = paid.started()
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals(server.url + "docs/fattura-9001", pdf.dataString)
    }

    @Test fun invoicesToPayOpenTheirInstalmentsAndPayOutside() {
        val toPay = (next(fiscal().apply { click(R.id.tvPayment) }) as PaymentToBeActivity)
        returnFrom(toPay) { pick(it, "Utenza domestica") }
        val row = list(toPay, R.id.rvPayment, 1).getChildAt(0)
        assertTrue(screen(row).containsAll(listOf("Fattura n. 2025117", "Pagate 1 rate su 2")))
        tap(row, "Vedi rate")
        val bill = next(toPay) as BillDetailsActivity
        val rates = list(bill, R.id.rvBillPayments, 2)
        assertTrue(screen(bill).containsAll(listOf("Fattura n. 2025117", "Rata n. 1", "Rata n. 2", "€ 101,20")))
        // Rate 1 is already paid, so its pay icon is invisible; only rate 2 can be paid.
        assertEquals(View.INVISIBLE, rates.getChildAt(0).findViewById<View>(R.id.imagePa).visibility)
        rates.getChildAt(1).findViewById<View>(R.id.imagePa).performClick()
        val pay = bill.started()
        assertEquals(Intent.ACTION_VIEW, pay.action)
        // Paying rate 2 opens the server's payment page outside the app.
        assertEquals(server.url + "pagamenti/4?via=pagopa", pay.dataString)
    }

    @Test fun wasteConfermentHistoryIsPaged() {
        val takings = server.state.data.getAsJsonArray("takings")
        // Eight takings are added to contract 7001. The barcode is "CAP7001S10" followed by the
        // index, so index 0 gives CAP7001S100. The list loads 10 rows first and 12 at the end.
        repeat(8) { takings.add(JsonParser().parse("""{"contract":7001,"date":"2024-12-0${it + 1}","time":"06:40","type":"5","barCode":"CAP7001S10$it","quantity":"1","cer":"200301"}""")) }
        val history = tile("Conferimenti dei rifiuti")
        val rv = list(history, R.id.rvWaste, 10)
        scrollToEnd(rv, 12)
        // Position 11 is the last row; the first added taking must be among the texts shown there.
        rv.scrollToPosition(11)
        idle()
        assertTrue(screen(history).containsAll(listOf("CAP7001S100", "Secco residuo", "Via Roma 10, Capannori")))
        assertFalse("Nessun elemento trovato" in screen(history))
    }

    @Test fun wasteConfermentHistoryPagesAgainAfterAScrollWhileOffline() {
        val takings = server.state.data.getAsJsonArray("takings")
        repeat(8) { takings.add(JsonParser().parse("""{"contract":7001,"date":"2024-12-0${it + 1}","time":"06:40","type":"5","barCode":"CAP7001S10$it","quantity":"1","cer":"200301"}""")) }
        val history = tile("Conferimenti dei rifiuti")
        val rv = list(history, R.id.rvWaste, 10)
        // A scroll made while offline must not stop paging: the next scroll still reaches all 12
        // rows.
        scrollToEndOffline(rv)
        scrollToEnd(rv, 12)
    }

    @Test fun wasteConfermentListShowsWhenAContractWithTakingsFollowsAnEmptyOne() {
        // Dropping every taking of contract 7002 makes the second-home contract empty.
        server.state.data.getAsJsonArray("takings").removeAll { it.asJsonObject["contract"].asInt == 7002 }
        val history = tile("Conferimenti dei rifiuti", "Utenza domestica - seconda casa")
        // The empty contract shows tvError first. Switching through ivFile to the contract with
        // takings must bring the list back and hide the error.
        settles(View.VISIBLE) { history.findViewById<View>(R.id.tvError).visibility }
        history.click(R.id.ivFile)
        returnFrom(history) { pick(it, "Utenza domestica") }
        settles(View.VISIBLE) { history.findViewById<View>(R.id.rvWaste).visibility }
        assertEquals(View.GONE, history.findViewById<View>(R.id.tvError).visibility)
    }

    @Test fun equipmentSuppliedForThePickedContract() {
        val tools = tile("Attrezzature fornite")
        // Both conditions are awaited, because the screen may first show equipment that does not
        // belong to the picked contract.
        idleUntil { "Mastello carta 40 L" in screen(tools) && "Bidoncino vetro 30 L" !in screen(tools) }
        assertTrue(screen(tools).containsAll(listOf("Bidoncino umido 25 L", "Mastello carta 40 L", "CAP7001C0001")))
        assertFalse("Bidoncino vetro 30 L" in screen(tools))
    }

    @Test fun vendingTileShownByItsButtonPicksAContract() {
        // The distributors button is enabled for town 101 before logging in, so the tile is
        // present when the fiscal position loads.
        server.state.data.getAsJsonArray("towns").map { it.asJsonObject }.first { it["id"].asString == "101" }
            .getAsJsonObject("citizenButtons").addProperty("distributors", true)
        assertTrue(tile("Distributori", "Utenza domestica - seconda casa") is VendingActivity)
        assertEquals("7002", user.contractId)
    }

    private fun changePassword(old: String, new: String, confirm: String): Activity {
        // A null contract, because the password screen opens without a contract list.
        val change = tile("Cambia password", null)
        change.fill(R.id.etOldPassword to old, R.id.etNewPassword to new, R.id.etConfirmPass to confirm)
        ShadowToast.reset()
        change.click(R.id.btnSend)
        return change
    }

    @Test fun changedPasswordWorksAtTheNextLogin() {
        val change = changePassword("Riciclo2024", "Nuova#2025", "Nuova#2025")
        idleUntil { shadowOf(change).peekNextStartedActivity() != null }
        // A successful change clears iduser and starts the dashboard.
        assertEquals(DashBoardActivity::class.java.name, change.started().component!!.className)
        assertEquals("", user.iduser)
        // The old password must now fail, as the login screen does not finish, and the new one
        // must succeed.
        assertFalse(login(password = "Riciclo2024").isFinishing)
        assertTrue(login(password = "Nuova#2025").isFinishing)
    }

    @Test fun changePasswordKeepsTheOldOneOnMismatchOrWrongOldPassword() {
        changePassword("Riciclo2024", "Nuova#2025", "Nuova#2026")
        assertEquals("Le password non coincidono", ShadowToast.getTextOfLatestToast())
        val change = changePassword("Sbagliata1", "Nuova#2025", "Nuova#2025")
        // A wrong current password is answered in a dialog rather than a toast. idle(1500) gives
        // the screen time to navigate if it were going to.
        assertTrue("La password attuale non è corretta" in answerDialog())
        idle(1500)
        assertNull(shadowOf(change).peekNextStartedActivity())
        assertEquals("Riciclo2024", server.state.accounts.first { it.username == "mrossi" }.password)
        // After both failures, the server keeps the old password and the user stays logged in.
        assertTrue(user.iduser.isNotEmpty())
    }
}
