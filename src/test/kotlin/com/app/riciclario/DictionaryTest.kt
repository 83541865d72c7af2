/*
 * Tests the waste dictionary and the recycling symbols list, opened from the dashboard tile or
 * launched directly. Search narrows each list, and the tests check which collection screen each
 * row opens. Where a row leads is read back from AvailableDetailsActivity's static fields or from
 * the next started activity.
 */
package com.app.riciclario

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Activity.AvailableCollectionsActivity
import com.app.riciclario.Activity.AvailableDetailsActivity
import com.app.riciclario.Activity.DashBoardActivity
import com.app.riciclario.Activity.DictionaryActivity
import com.app.riciclario.Activity.SymbolsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DictionaryTest : Phone() {
    /**
     * Every test starts from configure().
     */
    @Before fun device() = configure()

    /**
     * Each row shows two texts, a name and a note, so keeping the even indices of screen() leaves
     * only the names. For example, the single row left by the search gives a name and a note, and
     * only the name is kept.
     */
    private fun names(rv: RecyclerView) = screen(rv).filterIndexed { i, _ -> i % 2 == 0 }

    @Test fun dictionaryFromItsTileIsSearchedAndAWasteOpensItsCollection() {
        val d = launch(DashBoardActivity::class.java)
        val tiles = list(d, R.id.rvConsultList)
        tap(tiles, app.getString(R.string.dictionary))
        val dict = next(d) as DictionaryActivity
        val rv = dict.findViewById<RecyclerView>(R.id.rvDictionary)
        idleUntil { rv.childCount > 0 }
        // Six entries in total, though only the first three names are compared.
        assertEquals(6, rv.adapter!!.itemCount)
        assertEquals(listOf("Bottiglia di plastica", "Cartone della pizza", "Bucce di frutta"), names(rv).take(3))
        val tree = { name: String -> row(rv, name).findViewById<View>(R.id.icTree) }
        // The tree icon marks compostable wastes: it is visible for fruit peel and gone for the
        // pizza box.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tree("Bucce di frutta").visibility, tree("Cartone della pizza").visibility))   // compostable or not
        dict.findViewById<EditText>(R.id.etSearch).setText("CART")
        // "CART" in capitals still leaves one row, so the search ignores case.
        idleUntil { names(rv).size == 1 }
        assertEquals(listOf("Cartone della pizza", "Se molto sporco va nell'umido"), screen(rv))
        tap(rv, "Cartone della pizza")
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(dict).nextStartedActivity.component!!.className)
        // Tapping a waste fills the two static fields that the details screen reads.
        assertEquals(listOf("Carta", "1"), listOf(AvailableDetailsActivity.titleStr, AvailableDetailsActivity.garbageId))
    }

    @Test fun symbolOfSeveralTypesListsThoseCollectionsAndOfOneOpensIt() {
        val dict = launch(DictionaryActivity::class.java)
        tap(dict, app.getString(R.string.symbols))
        val symbols = next(dict) as SymbolsActivity
        val rv = symbols.findViewById<RecyclerView>(R.id.rvSymbols)
        idleUntil { rv.childCount > 0 }
        assertEquals(listOf("PAP 20", "PET 1", "GL 70", "C/PAP 81"), names(rv))
        // A symbol bound to more than one type opens a list of those types.
        tap(rv, "C/PAP 81")
        val list = next(symbols) as AvailableCollectionsActivity
        val types = list.findViewById<RecyclerView>(R.id.rvAvCollection)
        idleUntil { types.childCount > 0 }
        // One-character texts are filtered out, so only the type names are compared.
        assertEquals(listOf("Carta", "Plastica e metalli"), screen(types).filter { it.length > 1 })
        // rv is still the symbols list, and a symbol with a single type opens its details
        // directly.
        tap(rv, "GL 70")
        assertEquals(AvailableDetailsActivity::class.java.name, shadowOf(symbols).nextStartedActivity.component!!.className)
        assertEquals("3", AvailableDetailsActivity.garbageId)
    }
}
