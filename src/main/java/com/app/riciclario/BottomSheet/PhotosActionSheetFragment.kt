/*
 * A modal bottom sheet offers two actions, taking a photo with the camera or browsing existing
 * photos, and hands each choice back to the caller through a callback. The caller passes both
 * callbacks to newInstance, which stores them in the companion object. The tap listeners set up in
 * onCreateView read those stored callbacks. When the dialog is shown, it is forced open to full
 * height.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.riciclario.app.R

class PhotosActionSheetFragment : BottomSheetDialogFragment() {

    // A sheet the system restores (rotation, process death) has no callbacks to the screen now shown: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs on every show, so the expanded state is applied each time the
        // sheet appears, not only on first creation.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            //here you can tell the initial state of the dialog
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            parentLayout!!.let {
                val behaviour = BottomSheetBehavior.from(it)
                //setup the bottom sheet state here
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(com.app.riciclario.R.layout.photos_action_sheet, container, false).apply {
        findViewById<TextView>(com.app.riciclario.R.id.btn1).setOnClickListener {
            // The callback runs before dismiss, so the caller reacts while this fragment is still
            // attached.
            onTapCamera()
            dismiss()
        }
        findViewById<TextView>(com.app.riciclario.R.id.btn2).setOnClickListener {
            onTapBrowsePhotos()
            dismiss()
        }

    }

    companion object {
        /**
         * These callbacks live in the companion, so every instance shares them, and each
         * newInstance call replaces them for any sheet already open.
         */
        private lateinit var onTapCamera: () -> Unit
        private lateinit var onTapBrowsePhotos: () -> Unit
        fun newInstance(
            onTapCamera: () -> Unit = {},
            onTapBrowsePhotos: () -> Unit = {},
        ): PhotosActionSheetFragment {
            val fragment = PhotosActionSheetFragment()
            // Inside the companion, this refers to the companion itself, so the parameter is
            // stored in the shared field.
            this.onTapCamera = onTapCamera
            this.onTapBrowsePhotos = onTapBrowsePhotos
            return fragment
        }
    }

    override fun getTheme() = com.app.riciclario.R.style.BottomSheetDialogTheme
}
