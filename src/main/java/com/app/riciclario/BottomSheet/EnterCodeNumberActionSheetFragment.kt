/*
 * Bottom sheet with a code field that passes the typed text to the caller. newInstance stores the
 * callback in a companion field that every instance shares. The enter button hides the keyboard,
 * calls the callback with the field's text and dismisses. The close icon only dismisses. The
 * dialog opens fully expanded on a custom background.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.riciclario.R
import com.app.riciclario.Utility.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EnterCodeNumberActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        private lateinit var onEnterCodeClick: (String) -> Unit
        fun newInstance(onEnterCodeClick: (String) -> Unit = {}) =
            EnterCodeNumberActionSheetFragment().apply {
                Companion.onEnterCodeClick = onEnterCodeClick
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
        val view = inflater.inflate(R.layout.enter_code_action_sheet, container, false)

        view.apply {
            findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }

            findViewById<Button>(R.id.btnEnter).setOnClickListener {
                // Hides the keyboard before the sheet goes away, while the button is still
                // attached.
                it.hideKeyboard()
                // The text goes as typed, without trimming or checks; an empty field passes an
                // empty string.
                onEnterCodeClick(findViewById<EditText>(R.id.etCode).text.toString())
                dismiss()
            }
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).apply {
                setCancelable(true)
                findViewById<FrameLayout>(it.riciclario.app.R.id.design_bottom_sheet)!!.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    it.setBackgroundResource(R.drawable.bottom_sheet_bkg)
                }
            }
        }
        return dialog
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme
}
