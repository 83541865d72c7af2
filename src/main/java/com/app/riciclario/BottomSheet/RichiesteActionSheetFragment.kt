/*
 * Shows a bottom sheet of request-type strings and reports the one tapped. newInstance stores the
 * list and the callback in companion fields shared by all instances, and onCreateView reads them
 * when it fills the adapter. The callback runs as soon as a type is tapped, and the sheet closes
 * 800 ms later. The dialog setup that forces the sheet to open fully expanded matches the
 * garbage-item sheet.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Adapter.RichiesteTypeAdapter
import com.app.riciclario.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RichiesteActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Replaced on every newInstance call, so the sheet shows the list from the latest call
         * made before its view was created.
         */
        var items: List<String> = listOf()
        private lateinit var onTap: (String) -> Unit
        fun newInstance(
            items: List<String>,
            onTap: (String) -> Unit = {}
        ): RichiesteActionSheetFragment {
            Companion.items = items
            val fragment = RichiesteActionSheetFragment()
            Companion.onTap = onTap
            return fragment
        }
    }

    // A sheet the system restores (rotation, process death) has no callbacks to the screen now shown: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Done on show because the sheet container only exists then; setting the state to expanded
        // skips the collapsed peek.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            bottomSheetDialog.setCancelable(true)
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(it.riciclario.app.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_bkg)
        }
        return dialog
    }
    private lateinit var richiesteTypeAdapter: RichiesteTypeAdapter

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.richieste_action_sheet, container, false)
        view.findViewById<RecyclerView>(R.id.rvReport).layoutManager = LinearLayoutManager(context)
        // onTap fires before the delay, so the caller acts at once even if the sheet is removed
        // before the post runs; isAdded then skips dismissing a fragment that is already gone.
        richiesteTypeAdapter = RichiesteTypeAdapter { type ->
            onTap(type)

            // Close the sheet after a short delay
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (isAdded) dismissAllowingStateLoss()
                }
            }, 800)
        }
        view.findViewById<RecyclerView>(R.id.rvReport).adapter = richiesteTypeAdapter
        richiesteTypeAdapter.swapList(items)
        return view
    }
}
