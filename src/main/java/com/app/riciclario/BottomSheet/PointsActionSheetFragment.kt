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
import com.app.riciclario.Adapter.PointFilterAdapter
import com.app.riciclario.RetrofitResModel.Pois
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.riciclario.app.R

class PointsActionSheetFragment : BottomSheetDialogFragment() {

    /**
     * This is assigned in onCreateView, so it is only usable after the view exists.
     */
    private lateinit var pointFilterAdapter: PointFilterAdapter

    // A sheet the system restores (rotation, process death) has no callbacks to the screen now shown: it closes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            //here you can tell the initial state of the dialog
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            parentLayout!!.let {
                val behaviour = BottomSheetBehavior.from(it)
                //setup the bottom sheet state here
                behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                // The background is set on the sheet's container frame, not on the inflated
                // content view.
                it.setBackgroundResource(com.app.riciclario.R.drawable.bottom_sheet_bkg)

            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(com.app.riciclario.R.layout.points_action_sheet, container, false).apply {
        findViewById<RecyclerView>(com.app.riciclario.R.id.rvFilter).apply {
            layoutManager = LinearLayoutManager(this@PointsActionSheetFragment.context)
        }.also {
            // The adapter reports the tapped Pois and an Int, and both go straight to onTap.
            pointFilterAdapter = PointFilterAdapter { poi, i ->
                onTap(poi, i)
                // The 800 ms delay keeps the sheet visible briefly after the tap. The isAdded
                // check skips the dismiss if the fragment was already removed during the wait.
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        if (isAdded) dismissAllowingStateLoss()
                    }
                }, 800)
            }
            it.adapter = pointFilterAdapter
        }
        // The list comes from the companion, so it is whatever the latest newInstance call stored.
        pointFilterAdapter.swapList(items)


    }

    override fun getTheme() = com.app.riciclario.R.style.BottomSheetDialogTheme

    companion object {
        /**
         * This is public and shared by all instances, so code outside this class can replace the
         * list that the next created view will show.
         */
        var items = emptyList<Pois>()
        private lateinit var onTap: (Pois, Int) -> Unit

        fun newInstance(
            items: List<Pois>,
            onTap: (Pois, Int) -> Unit = { _, _ -> },
        ): PointsActionSheetFragment {
            // Neither field is read until onCreateView, so the order of these assignments and the
            // construction does not matter.
            this.items = items
            val fragment = PointsActionSheetFragment()
            this.onTap = onTap

            return fragment
        }
    }
}
