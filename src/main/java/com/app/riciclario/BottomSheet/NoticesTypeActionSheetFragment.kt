/*
 * A bottom sheet of actions for one notice: it shows a title and offers remove, picked up, details
 * and close. newInstance stores the title and the three callbacks in companion fields, so the
 * latest call sets them for every instance. onCreateView writes the title and wires each button to
 * post a runnable to the main looper 700 ms after the tap. Each runnable first checks that the
 * fragment is still added, then dismisses with state loss and calls its callback.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.app.riciclario.R

class NoticesTypeActionSheetFragment : BottomSheetDialogFragment() {

    companion object {

        internal lateinit var onTapRemove: () -> Unit
        internal lateinit var onTapPickedUp: () -> Unit
        internal lateinit var onTapDetails: () -> Unit
        var selectTitle = ""

        fun newInstance(
            selectTitle: String,
            onTapRemove: () -> Unit = {},
            onTapPickedUp: () -> Unit = {},
            onTapDetails: () -> Unit = {}
        ) = NoticesTypeActionSheetFragment().apply {
            NoticesTypeActionSheetFragment.selectTitle = selectTitle
            NoticesTypeActionSheetFragment.onTapRemove = onTapRemove
            NoticesTypeActionSheetFragment.onTapPickedUp = onTapPickedUp
            NoticesTypeActionSheetFragment.onTapDetails = onTapDetails
        }
    }

    // A sheet the system restores (rotation, process death) has no callbacks to the screen now shown: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(
                    it.riciclario.app.R.id.design_bottom_sheet
                )!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            // The sheet opens at full height rather than at its peek height.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.notices_type_action_sheet, container, false)
        // The title is read from the companion when the view is created, so it reflects the most
        // recent newInstance call.
        root.findViewById<TextView>(R.id.tvTName).text = selectTitle

        // Each action runs after a short delay, dismissing the sheet first
        root.findViewById<Button>(R.id.btnClose).setOnClickListener(View.OnClickListener {
            // The runnable runs on the UI thread after 700 ms. For example, a tap at time 0 closes
            // the sheet at about 700 ms.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    // The fragment may have been removed during the delay, for example by a drag
                    // or by another tap; in that case nothing is done.
                    if (isAdded) dismissAllowingStateLoss()
                }
            }, 700)
        })

        root.findViewById<Button>(R.id.btnRemove).setOnClickListener(View.OnClickListener {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    // If the fragment is gone, the early return skips both the dismiss and the
                    // callback.
                    if (!isAdded) return
                    // dismissAllowingStateLoss still commits if the activity saved its state
                    // during the delay, for example after the app went to the background.
                    dismissAllowingStateLoss()
                    // The callback runs after the dismissal has been requested, so the screen
                    // reacts with the sheet already on its way out.
                    NoticesTypeActionSheetFragment.onTapRemove()
                }
            }, 700)
        })

        root.findViewById<Button>(R.id.btnPickedUp).setOnClickListener(View.OnClickListener {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    if (!isAdded) return
                    dismissAllowingStateLoss()
                    NoticesTypeActionSheetFragment.onTapPickedUp()
                }
            }, 700)
        })

        root.findViewById<Button>(R.id.btnDetails).setOnClickListener(View.OnClickListener {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    if (!isAdded) return
                    dismissAllowingStateLoss()
                    NoticesTypeActionSheetFragment.onTapDetails()
                }
            }, 700)
        })

        return root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
