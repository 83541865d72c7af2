/*
 * Shows a list of Answers as rows with the answer text, and reports a tapped row to onClick with
 * the item and its position. The owner supplies data through swapList, which redraws every row;
 * onCreateViewHolder inflates answer_item and onBindViewHolder fills it through
 * AnswersHolder.bind.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Answers
import kotlinx.android.synthetic.main.answer_item.view.*

class AnswersAdapter(private val onClick:(item: Answers?,position:Int) -> Unit) :
    RecyclerView.Adapter<AnswersAdapter.AnswersHolder>() {



    var items =  listOf<Answers>()
    inner class AnswersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(
            item: Answers,position: Int
        ) = with(itemView) {

            tvAnswer.text = item.answer

            llClick.setOnClickListener {
                // position is the value captured when the row was bound, so the callback gets the
                // index the row had at its last bind.
                onClick(item,position)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            AnswersAdapter.AnswersHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.answer_item, parent, false)
        return AnswersHolder(view)
    }
    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: AnswersHolder, position: Int) {
        items[position]?.let { holder.bind(it, position) }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items: List<Answers>) {
        this.items = items
        notifyDataSetChanged()
    }
}
