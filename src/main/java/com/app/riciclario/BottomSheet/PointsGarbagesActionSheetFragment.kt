/*
 * Shows a bottom sheet listing garbage items, with a title, a navigator row and a tap action for
 * each item. Callers go through newInstance, which stores the list, the title and both callbacks
 * in companion fields shared by every instance. onCreateView reads those fields to fill the header
 * and the adapter. Tapping the navigator row runs its callback and closes the sheet at once.
 * Tapping an item closes the sheet after 800 ms and then passes that item on.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Adapter.PointsGarbagesAdapter
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.dataList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PointsGarbagesActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Shared by all instances: each newInstance call replaces the list and title that any
         * sheet reads when its view is built afterwards.
         */
        var items: List<dataList> = listOf()
        var title: String = ""
        /**
         * Set only in newInstance, so that call must come before any tap, because reading an unset
         * lateinit throws.
         */
        private lateinit var onTap:  (dataList) -> Unit
        private lateinit var onNavigatorTap:  () -> Unit
        fun newInstance(
            items: List<dataList>,
            title: String,
            onTap:  (dataList) -> Unit = {},
            onNavigatorTap:  () -> Unit = {}
        ): PointsGarbagesActionSheetFragment {
            Companion.items = items
            Companion.title = title
            val fragment = PointsGarbagesActionSheetFragment()
            Companion.onTap = onTap
            Companion.onNavigatorTap = onNavigatorTap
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
        // Runs each time the dialog is shown, once the sheet's container view exists, so the
        // lookup below can find it.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            bottomSheetDialog.setCancelable(true)
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(it.riciclario.app.R.id.design_bottom_sheet)
            // The expanded state skips the peek height and shows the whole list at once; the !!
            // assumes the container is present.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_bkg)
        }
        return dialog
    }
    private lateinit var pointsGarbagesAdapter: PointsGarbagesAdapter

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.points_garbages_action_sheet, container, false)
        view.findViewById<RecyclerView>(R.id.rvGarbages).layoutManager = LinearLayoutManager(context)
        view.findViewById<TextView>(R.id.tvCName).text = title
        view.findViewById<LinearLayout>(R.id.llNavigator).setOnClickListener {
            onNavigatorTap.invoke()
            dismiss()
        }
        // If the fragment was removed during the 800 ms wait, isAdded stops both the dismissal and
        // the callback. State-loss dismissal still works after the host has saved its state. The
        // item reaches onTap only after the sheet is closed.
        pointsGarbagesAdapter = PointsGarbagesAdapter {item ->
            // Close the sheet after a short delay, then report the selected item
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (!isAdded) return
                    dismissAllowingStateLoss()
                    onTap.invoke(item)}
            }, 800)
        }
        view.findViewById<RecyclerView>(R.id.rvGarbages).adapter = pointsGarbagesAdapter
        pointsGarbagesAdapter.swapList(items)
        return view
    }
}
