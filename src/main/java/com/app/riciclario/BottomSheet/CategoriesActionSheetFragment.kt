/*
 * Bottom sheet that lists FormDataList categories and hands the tapped one back to the caller.
 * newInstance puts the items, the current selection id and the callback in companion fields that
 * every instance shares. onCreateView sets the title and gives the items and selectId to
 * CategoriesAdapter. The dialog opens fully expanded on a custom background. A tap calls onPick,
 * then dismisses the sheet.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.riciclario.Adapter.CategoriesAdapter
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.FormDataList
import com.app.riciclario.databinding.CategoriesActionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CategoriesActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        var items: List<FormDataList> = listOf()
        /**
         * Passed to the adapter together with the items; it stays an empty string until the first
         * newInstance.
         */
        var selectId = ""
        private lateinit var onPick: (FormDataList) -> Unit
        fun newInstance(
            items: List<FormDataList>,
            selectId: String,
            onPick: (FormDataList) -> Unit = {}
        ) = CategoriesActionSheetFragment().apply {
            Companion.items = items
            Companion.selectId = selectId
            Companion.onPick = onPick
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
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).apply {
                setCancelable(true)
                findViewById<FrameLayout>(it.riciclario.app.R.id.design_bottom_sheet)!!.let {
                    // The expanded state shows the whole list at once instead of the peek height.
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    it.setBackgroundResource(R.drawable.bottom_sheet_bkg)
                }
            }
        }
        return dialog
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CategoriesActionSheetBinding.inflate(inflater, container, false)
        binding.tvCName.text = getString(R.string.category)
        binding.rvCategories.layoutManager = LinearLayoutManager(context)
        categoriesAdapter = CategoriesAdapter { formDataList ->
            onPick(formDataList)
            dismiss()
        }
        binding.rvCategories.adapter = categoriesAdapter
        // Items and selection are read from the companion when the view is built, so the values of
        // the latest newInstance apply.
        categoriesAdapter.swapList(items, selectId)
        return binding.root
    }
}
