/*
 * Shows the dictionary of garbage items as a searchable list, fetched from the server once when
 * the screen opens. onCreate wires the header, the symbols link, the search field and its clear
 * button to the adapter's filter, then getDictionary posts the language, device id and auth key as
 * JSON. On a success code of 1 the garbage list goes into the adapter, which is only then attached
 * to the RecyclerView. A tapped item opens one of two screens, and the data goes to them through
 * their static fields.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.DictionaryAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Utility.hideKeyboard
import com.app.riciclario.Viewmodel.DictionaryViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_dictionary.*
import java.util.HashMap

class DictionaryActivity : AppCompatActivity() {
    private lateinit var dictionaryAdapter: DictionaryAdapter

    /**
     * Built on first use, in getDictionary; ViewModelProvider returns the same instance for this
     * activity across configuration changes.
     */
    private val dictionaryViewModel: DictionaryViewModel by lazy {
        ViewModelProvider(this).get(DictionaryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dictionary)

        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.dictionary)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        tvSymbols.setOnClickListener {
            startActivity(Intent(this, SymbolsActivity::class.java))
        }

        rvDictionary.layoutManager = LinearLayoutManager(this)
        dictionaryAdapter = DictionaryAdapter {
            // Same as the symbols: one garbage type opens its details, more open the list of collections
            if (it.garbageTypeList.size == 1) {
                // The title and id go into static fields of the details screen, not intent extras,
                // so they are set before startActivity.
                AvailableDetailsActivity.titleStr = it.gtName
                AvailableDetailsActivity.garbageId = it.garbageTypeList[0]
                startActivity(Intent(this, AvailableDetailsActivity::class.java))
            } else {
                AvailableCollectionsActivity.garbageTypeList = it.garbageTypeList
                startActivity(Intent(this, AvailableCollectionsActivity::class.java))
            }
        }

        // The search key only hides the keyboard and consumes the action, since filtering already
        // runs on every keystroke; other actions return false and keep their default handling.
        etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on the whole current text each time, so typing "pl" filters for "p" and
                // then for "pl".
                dictionaryAdapter.getFilter().filter(text)
            }
        })

        ImgClose.setOnClickListener {
            etSearch.setText("")
            etSearch.hint = getString(R.string.search)
            // setText("") above already triggers onTextChanged with empty text, so the list is
            // filtered with the empty string twice.
            dictionaryAdapter.getFilter().filter("")
            it.hideKeyboard()
        }

        getDictionary()
    }

    private fun getDictionary() {
        // When offline, a toast shows and nothing is requested, and the progress indicator is
        // never shown.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        UtilityData.progressShow(this)

        val paramsData = ParamsData.InformationData()
        val model = HashMap<String, Any>()
        model["lang"] = paramsData.GetParam("lang").toString()
        model["idUser"] = paramsData.GetParam("deviceId").toString()
        model["authKey"] = paramsData.GetParam("authKey").toString()
        model["data"] = HashMap<String, String>()
        val json = Gson().toJson(model)
        Log.e("json", "" + json)

        val params = HashMap<String, String>()
        // The whole JSON travels as one string under the toServer key.
        params["toServer"] = json

        dictionaryViewModel.dictionary2(params).observeForever {
            // A null response or any other code leaves the list as it was and shows no message.
            if (it != null && it.success == 1) {
                dictionaryAdapter.swapList(it.garbageList)
                rvDictionary.adapter = dictionaryAdapter
            }
        }
    }
}
