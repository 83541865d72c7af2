/*
 * Lists plain strings in the same report_item layout that ReportTypeAdapter uses, with the string
 * as the row text. swapList replaces the list and redraws it, and a tap on the row container
 * returns that string to onClick.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R

class RichiesteTypeAdapter(private val onClick: (String) -> (Unit)) : RecyclerView.Adapter<RichiesteTypeAdapter.RichiesteTypeHolder>() {
    /**
     * Empty at start. swapList keeps the caller's list by reference without copying it, so later
     * changes to that list only show after a notify call.
     */
    var items = listOf<String>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RichiesteTypeHolder {
        return RichiesteTypeHolder(LayoutInflater.from(parent.context).inflate(R.layout.report_item, parent, false))
    }

    override fun onBindViewHolder(holder: RichiesteTypeHolder, position: Int) {
        items.get(position)?.let {
            holder.bind(it, position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun swapList(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class RichiesteTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(item: String, position: Int){
            itemView.apply {
                findViewById<TextView>(R.id.tvRName).text = item
                findViewById<LinearLayout>(R.id.llClick).setOnClickListener {
                    onClick.invoke(item)
                }
            }
        }
    }
}
