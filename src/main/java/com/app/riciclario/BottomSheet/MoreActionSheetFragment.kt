/*
 * A bottom sheet offering four actions and a close icon. The caller builds it with newInstance,
 * which stores the four lambdas in companion fields. onCreateView wires each row so that it runs
 * its lambda and then dismisses the sheet. onCreateDialog opens the sheet fully expanded and sets
 * its background. Since the lambdas are static, each newInstance call replaces them for every
 * instance, and newInstance must run before any row is tapped, because reading an unset lateinit
 * field throws.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.app.riciclario.R

class MoreActionSheetFragment : BottomSheetDialogFragment() {

    companion object {

        // Callbacks are held statically and invoked from the sheet's buttons
        private lateinit var onAddNoticeTap : () -> Unit
        private lateinit var onCategoryTap : () -> Unit
        private lateinit var onNearTap : () -> Unit
        private lateinit var onMyNoticesTap : () -> Unit

        /**
         * The defaults are no-op lambdas, so an action the caller leaves out only closes the
         * sheet.
         */
        fun newInstance(
            onAddNoticeTap: () -> Unit = {},
            onCategoryTap: () -> Unit = {},
            onNearTap: () -> Unit = {},
            onMyNoticesTap: () -> Unit = {}

        ) = MoreActionSheetFragment ().apply {
            // The class-name qualifier is needed: inside apply, the bare name resolves to the
            // parameter that shadows the field, so the companion field would never be assigned.
            MoreActionSheetFragment.onAddNoticeTap = onAddNoticeTap
            MoreActionSheetFragment.onCategoryTap = onCategoryTap
            MoreActionSheetFragment.onNearTap = onNearTap
            MoreActionSheetFragment.onMyNoticesTap = onMyNoticesTap
        }
    }

    // A sheet the system restores (rotation, process death) has no callbacks to the screen now shown: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The container is looked up in the show listener, once the dialog's content views are in
        // place.
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            bottomSheetDialog.setCancelable(true)
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(
                    it.riciclario.app.R.id.design_bottom_sheet
                )!!
            // Opening expanded shows every row at once instead of stopping at the peek height.
            BottomSheetBehavior.from(parentLayout).state = BottomSheetBehavior.STATE_EXPANDED
            // The background goes on the container view, not on the inflated root.
            parentLayout.setBackgroundResource(R.drawable.bottom_sheet_bkg_2)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.more_action_sheet, container, false)

        root.findViewById<ImageView>(R.id.imgClose).setOnClickListener(View.OnClickListener {
            dismiss()
        })

        root.findViewById<RelativeLayout>(R.id.rlAddNotice).setOnClickListener(View.OnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            MoreActionSheetFragment.onAddNoticeTap()
            dismiss()
        })

        root.findViewById<LinearLayout>(R.id.rlCategory).setOnClickListener(View.OnClickListener {
            MoreActionSheetFragment.onCategoryTap()
            dismiss()
        })

        root.findViewById<LinearLayout>(R.id.rlNear).setOnClickListener(View.OnClickListener {
            MoreActionSheetFragment.onNearTap()
            dismiss()
        })
        root.findViewById<LinearLayout>(R.id.llMyNotices).setOnClickListener(View.OnClickListener {
            MoreActionSheetFragment.onMyNoticesTap()
            dismiss()
        })

        return root
    }

    /**
     * BottomSheetDialogFragment uses this style when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
