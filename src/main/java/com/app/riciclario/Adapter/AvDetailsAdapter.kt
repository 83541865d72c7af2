/*
 * Lists plain strings, each with the same icon chosen by the adapter-wide type, so a single list
 * shows only check marks, only crosses or only info icons.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import kotlinx.android.synthetic.main.av_details_item.view.*

class AvDetailsAdapter(private val onClick: () -> Unit) :
    RecyclerView.Adapter<AvDetailsAdapter.AvDetailsHolder>() {



    var items =  ArrayList<String>()
    // 1 shows a check mark, 2 a cross, anything else an info icon
    var type = 1

    inner class AvDetailsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: String,position:Int) = with(itemView) {

            tvDName.text = item

            // type is read at bind time, so every row follows the value in force when it was last
            // bound.
            if(type == 1){
                imgD.setBackgroundResource(R.drawable.ic_check_mark)
            }else if(type == 2){
                imgD.setBackgroundResource(R.drawable.ic_x)
            }else{
                imgD.setBackgroundResource(R.drawable.info_outline)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            AvDetailsAdapter.AvDetailsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_details_item, parent, false)
        return AvDetailsHolder(view)
    }
    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: AvDetailsHolder, position: Int) {
        items[position].let { holder.bind(it, position) }

    }

    // Sets items and type together before notifying, so the redraw shows the new strings with the
    // new icon; e.g. swapList(list, 2) gives every row the ic_x cross.
    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items: ArrayList<String>,type:Int) {
        this.items = items
        this.type = type
        notifyDataSetChanged()
    }
}
