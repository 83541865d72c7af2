/*
 * Shows numbered compost questions, each with its chosen answer or a tap-to-answer prompt. Tapping
 * the answer area opens AnswerActionSheetFragment with that question's answers. The pick is
 * written into the FormQuestionList object (selectAns and selectAnsId), stored back at its
 * position, and the list is redrawn. Because swapList keeps the caller's ArrayList reference, the
 * caller's list holds these answers too.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.BottomSheet.AnswerActionSheetFragment
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.FormQuestionList
import kotlinx.android.synthetic.main.question_item.view.*

class QuestionAdapter(private val onClick: (FormQuestionList, Int) -> Unit) :
    RecyclerView.Adapter<QuestionAdapter.QuestionHolder>() {
    var items: ArrayList<FormQuestionList> = arrayListOf()

    inner class QuestionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: FormQuestionList, position: Int) {
            with(itemView) {
                // The numeric id is turned into a string and placed into the header format
                // resource.
                tvQuestionCount.text = context.getString(R.string.compost_question_header, item.id.toString())
                tvQuestion.text = item.question
                // An empty selectAns means the question has no answer yet, so the prompt text is
                // shown instead.
                if (item.selectAns.isNotEmpty()) {
                    tvAns.text = item.selectAns
                } else {
                    tvAns.text = context.getString(R.string.compost_tap_to_answer)
                }

                llAnswerClick.setOnClickListener {
                    // The position captured at bind time is the index later used to write the
                    // chosen answer back into items.
                    AnswerActionSheet(item,position,itemView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder =
        QuestionHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.question_item, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        items[position].let { item ->
            holder.bind(item,position)
        }
    }

    fun swapList(items: ArrayList<FormQuestionList>) {
        this.items = items
        notifyDataSetChanged()
    }


    // Opens the answer picker. The callback updates the item and redraws every row, so tvAns shows
    // the new answer.
    private fun AnswerActionSheet(item: FormQuestionList,position: Int,itemView: View) {
        val sheet = AnswerActionSheetFragment.newInstance(item.answers, onItemAnswer = { answer, ansPosition ->
            item.selectAns = answer.answer
            item.selectAnsId = answer.id
            items[position] = item
            notifyDataSetChanged()
        })
        // The row's context is cast to AppCompatActivity to get its fragment manager, so the list
        // must be hosted in one. The sheet is shown with an empty tag.
        sheet.show((itemView.context as AppCompatActivity).supportFragmentManager, "")
    }
}
