/*
 * Shows a bottom sheet with a seek bar for picking a distance in kilometres and a search button.
 * newInstance stores the callback and a starting value in companion fields, shared by all
 * instances, so the latest call wins. The starting value is a thousand times the km shown.
 * onCreateView sets the bar from selectKM, keeps the "N Km" label in step as the bar moves, and on
 * search passes the bar's progress to the callback and closes. The dialog opens fully expanded
 * with a custom background.
 */
package com.app.riciclario.BottomSheet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.app.riciclario.Adapter.CategoriesAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.riciclario.app.R
import android.app.Dialog
import kotlinx.android.synthetic.main.seek_bar_action_sheet.view.*

class SeekBarActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        private lateinit var onTap: (data:  Int) -> Unit
        /**
         * Holds 1000 until newInstance runs, which puts the bar at 1.
         */
        var selectKM = 1000
        fun newInstance(selectKM : Int, onTap: (data:  Int) -> Unit = {}) =
            SeekBarActionSheetFragment().apply {
                Companion.selectKM = selectKM
                Companion.onTap = onTap
            }
    }

    private lateinit var categoriesAdapter: CategoriesAdapter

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

        val view = inflater.inflate(com.app.riciclario.R.layout.seek_bar_action_sheet, container, false)
        Log.e("selectKM",""+selectKM)
        // Integer division sets the bar: selectKM 5000 gives progress 5 and the label "5 Km",
        // while 1500 gives 1 because the fraction is dropped. The true flag animates the move.
        view.seekbar.setProgress(selectKM/1000,true)
        view.tvPro.text=( (selectKM/1000).toString() +" Km")


        view.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so any change to the progress rewrites the label.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                view.tvPro.text = (progress.toString() + " Km")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        view.btnSearch.setOnClickListener {
            // The callback receives the progress in km, for example 5, not the thousand-scaled
            // value that newInstance took.
            onTap(view.seekbar.progress)
            dismiss()
        }



        return view
    }

    override fun getTheme() = com.app.riciclario.R.style.BottomSheetDialogTheme
}
