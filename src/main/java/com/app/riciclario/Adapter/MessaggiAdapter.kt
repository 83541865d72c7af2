/*
 * Lists RicontattoMsgsList messages, showing each one's creation_time passed through formatDate
 * and its full_content, with no click handling. Rows come straight from items, which swapList
 * replaces wholesale before redrawing every row.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.RicontattoMsgsList
import com.app.riciclario.Utility.formatDate
import kotlinx.android.synthetic.main.messaggi_item.view.*

class MessaggiAdapter : RecyclerView.Adapter<MessaggiAdapter.MessaggiHolder>() {
    var items:List<RicontattoMsgsList> = listOf()

    inner class MessaggiHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(item: RicontattoMsgsList, position: Int){
            with(itemView){
                // Writes the formatted date to the error log on every bind, so it repeats each
                // time a row scrolls back into view.
                Log.e("creation_time",""+formatDate(item.creation_time))
                tvDate.text = formatDate(item.creation_time)
                tvTitle.text = item.full_content
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessaggiHolder {
        return MessaggiHolder(LayoutInflater.from(parent.context).inflate(R.layout.messaggi_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MessaggiHolder, position: Int) {
        val item = items[position]
        item?.let {holder.bind(it, position)}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items:ArrayList<RicontattoMsgsList>) {
        this.items = items
        // Redraws all rows because no per-item change information is kept.
        notifyDataSetChanged()
    }
}
