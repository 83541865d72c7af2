/*
 * Shows a bottom sheet that lists report types so the user can pick one. newInstance stores the
 * list and the pick callback in companion fields, shared by all instances, so the latest call
 * wins. onCreateView loads that list into a ReportTypeAdapter on a RecyclerView. A pick runs the
 * callback at once and closes the sheet 800 ms later on the main thread. The dialog opens fully
 * expanded with a custom background when shown.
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
import com.app.riciclario.Adapter.ReportTypeAdapter
import com.app.riciclario.RetrofitResModel.Types
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.riciclario.app.R
import kotlinx.android.synthetic.main.type_of_report_action_sheet.view.*

class TypeofReportActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        private lateinit var onTap: (data: Types) -> Unit
        /**
         * Stays empty until newInstance runs, which leaves the list blank.
         */
        var items: List<Types> = emptyList()
        fun newInstance(items: List<Types>, onTap: (data: Types) -> Unit = {}) =
            TypeofReportActionSheetFragment().apply {
                Companion.items = items
                Companion.onTap = onTap
            }
    }

    private lateinit var reportTypeAdapter: ReportTypeAdapter

    // A sheet the system restores (rotation, process death) has no callbacks to the screen now shown: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            (it as BottomSheetDialog).apply {
                setCancelable(true)
                findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    it.setBackgroundResource(com.app.riciclario.R.drawable.bottom_sheet_bkg)
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(com.app.riciclario.R.layout.type_of_report_action_sheet, container, false)

        // A LinearLayoutManager built from context alone lays out rows vertically.
        v.rvReport.layoutManager = LinearLayoutManager(context)
        // Each pick posts its own delayed close, so repeated quick picks each reach onTap before
        // the sheet goes away.
        reportTypeAdapter = ReportTypeAdapter { types ->
            onTap(types)
            // Close the sheet shortly after a type has been picked
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    // The 800 ms delay can outlast the fragment, so isAdded skips the close once
                    // it is detached. dismissAllowingStateLoss avoids the exception that dismiss
                    // throws after state has been saved.
                    if (isAdded) dismissAllowingStateLoss()
                }
            }, 800)
        }

        v.rvReport.adapter = reportTypeAdapter
        // The adapter gets the companion list as it stands when the view is built.
        reportTypeAdapter.swapList(items)

        return v
    }

    override fun getTheme() = com.app.riciclario.R.style.BottomSheetDialogTheme
}
