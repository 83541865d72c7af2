/*
 * Shows a bottom sheet with a close button and two ways to enter a code, scan or type. newInstance
 * stores both callbacks in companion fields, so every instance shares them and the latest call
 * replaces earlier ones. Each scan or type tap runs its callback and then dismisses the sheet.
 * onCreateDialog opens the sheet fully expanded with a custom background, and getTheme supplies
 * the dialog style.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.riciclario.app.R

class ScanCodeActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        private lateinit var onTypeTap: () -> Unit
        private lateinit var onScanTap: () -> Unit
        /**
         * newInstance always sets both lateinit fields, using empty lambdas when the caller passes
         * none.
         */
        fun newInstance(onTypeTap: () -> Unit = {}, onScanTap: () -> Unit = {}) =
            ScanCodeActionSheetFragment().apply {
                Companion.onTypeTap = onTypeTap
                Companion.onScanTap = onScanTap
            }
    }

    // A sheet the system restores (rotation, process death) has no callbacks to the screen now shown: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =inflater.inflate(com.app.riciclario.R.layout.scan_code_action_sheet, container, false)

        view.apply {
            findViewById<ImageView>(com.app.riciclario.R.id.imgClose).setOnClickListener { dismiss() }

            findViewById<ImageView>(com.app.riciclario.R.id.imgScan).setOnClickListener {
                // The callback runs before dismiss, while the fragment is still attached.
                onScanTap()
                dismiss()
            }

            findViewById<ImageView>(com.app.riciclario.R.id.imgType).setOnClickListener {
                onTypeTap()
                dismiss()
            }

        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expanding on show makes the sheet open at full height rather than at its peek height.
        dialog.setOnShowListener {
            (it as BottomSheetDialog).apply {
                setCancelable(true)
                // The !! throws if the dialog has no frame with the Material design_bottom_sheet
                // id.
                findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    it.setBackgroundResource(com.app.riciclario.R.drawable.bottom_sheet_bkg)
                }
            }
        }
        return dialog
    }

    override fun getTheme() = com.app.riciclario.R.style.BottomSheetDialogTheme
}
