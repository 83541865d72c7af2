/*
 * Fetches a list of documents from the server, shows it in a RecyclerView, filters it as the user
 * types, and opens a tapped item's URL with any app that handles ACTION_VIEW. onCreate wires the
 * header, the adapter, the search box, the clear button and pull-to-refresh, then calls
 * getDocument(true) for the first load. getDocument sends a request object with no parameters
 * added, serialized under the "toServer" key, and observes the returned LiveData. A successful
 * reply swaps the list into the adapter and attaches the adapter to the RecyclerView. Search text
 * goes straight to the adapter's filter.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.net.Uri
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
import com.app.riciclario.Adapter.DocumentsAdapter
import com.app.riciclario.R
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Utility.hideKeyboard
import com.app.riciclario.Viewmodel.DocumentsViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_useful_documents.*
import java.util.HashMap

class UsefulDocumentsActivity : AppCompatActivity() {
    /**
     * This is assigned in onCreate before any listener or getDocument call can reach it.
     */
    private lateinit var documentsAdapter: DocumentsAdapter

    private val documentsViewModel: DocumentsViewModel by lazy {
        ViewModelProvider(this).get(DocumentsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_useful_documents)

        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.useful_documents)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        rvDocument.layoutManager = LinearLayoutManager(this)
        // The click callback receives the tapped item. Its url is parsed into a Uri and handed to
        // the system as a view intent.
        documentsAdapter = DocumentsAdapter { listData ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(listData.url))
            startActivity(intent)
        }

        // The search key only hides the keyboard and consumes the event, because filtering already
        // runs on every text change. Returning false lets other actions get their default
        // handling.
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
                // Each change re-filters with the whole current text, so typing "abc" filters with
                // "a", then "ab", then "abc".
                documentsAdapter.filter.filter(text)
            }
        })

        // This clears the text, restores the hint, filters with an empty string and hides the
        // keyboard from the clicked view.
        ImgClose.setOnClickListener {
            etSearch.setText("")
            etSearch.hint = getString(R.string.search)
            documentsAdapter.filter.filter("")
            it.hideKeyboard()
        }
        UtilityData.swipeRefresh(docuLayout)

        // A pull-to-refresh passes false, so only the swipe spinner shows and no progress dialog
        // appears.
        docuLayout.setOnRefreshListener {
            getDocument(false)
        }

        getDocument(true)
    }

    /**
     * isLoad decides whether UtilityData.progressShow runs: true for the first load, false for a
     * refresh.
     */
    private fun getDocument(isLoad: Boolean) {

        if (!isConnected(this)) {
            UtilityData.toast(this, getResources().getString(R.string.error_no_internet))
            return
        }

        if(isLoad)
            UtilityData.progressShow(this)

        // No parameters are added, so the request carries only the default fields of
        // InformationData.
        val credentials = ParamsData.InformationData()

        val jsonStringSend: String = Gson().toJson(credentials)

        Log.e("json", "" + jsonStringSend)
        val params: MutableMap<String, String> =
            HashMap()
        params.put(
            "toServer",
            jsonStringSend.toString()
        )

        val clsGetDocuments =
            documentsViewModel.getDocuments(params)
        clsGetDocuments.observeForever {
            // The spinner is cleared on every reply, including null or unsuccessful ones, before
            // the result is checked.
            docuLayout.isRefreshing = false

            if (it != null) {
                if (it.success) {
                    Log.e("ss",""+it.success)
                    // If data or list is null, the adapter keeps whatever list it already had.
                    it.data?.list?.let { list -> documentsAdapter.swapList(list) }
                    // The adapter is attached only after a successful reply, so until then the
                    // RecyclerView has no adapter.
                    rvDocument.adapter = documentsAdapter
                }
            }
        }
    }
}
