/*
 * Bottom sheet that lists answers and reports the tapped one to the caller. newInstance stores the
 * list and the callback in the companion. They are therefore shared by every instance, and a later
 * newInstance replaces them for any sheet whose view is built afterwards. The dialog opens fully
 * expanded on a custom background. A tap calls the callback with the answer and its position, then
 * dismisses.
 */
package com.app.riciclario.BottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.riciclario.Adapter.AnswersAdapter
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Answers
import com.app.riciclario.databinding.AnswerActionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AnswerActionSheetFragment : BottomSheetDialogFragment() {
    companion object {
        var answers: List<Answers> = listOf()
        /**
         * Has no default and is set only in newInstance, so an instance created any other way
         * leaves it unset.
         */
        private lateinit var onItemAnswer: (Answers, Int) -> Unit
        fun newInstance(
            answers: List<Answers>,
            onItemAnswer: (Answers, Int) -> Unit = { _, _ -> }
        ) = AnswerActionSheetFragment().apply {
            Companion.answers = answers
            Companion.onItemAnswer = onItemAnswer
        }
    }

    private lateinit var answersAdapter: AnswersAdapter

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
                // design_bottom_sheet is the Material container inside BottomSheetDialog;
                // STATE_EXPANDED opens it at full height instead of at the peek height.
                findViewById<FrameLayout>(it.riciclario.app.R.id.design_bottom_sheet)!!.let {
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
        val binding = AnswerActionSheetBinding.inflate(inflater, container, false)
        binding.rvAnswers.layoutManager = LinearLayoutManager(context)
        answersAdapter = AnswersAdapter { answer, position ->
            answer?.let { onItemAnswer(it, position) }
            dismiss()
        }
        binding.rvAnswers.adapter = answersAdapter
        // Shows whichever list the latest newInstance stored.
        answersAdapter.swapList(answers)
        return binding.root
    }
}
