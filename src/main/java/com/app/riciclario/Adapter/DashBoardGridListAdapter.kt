/*
 * Shows DashBoardGridModel entries as grid_list cells, each with a title and a drawable icon.
 * swapList replaces the backing list and redraws everything. Each bind attaches a click listener
 * on cityClick that passes that cell's model to the onClick callback.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.Models.DashBoardGridModel
import com.app.riciclario.R

import kotlinx.android.synthetic.main.grid_list.view.*

import java.util.ArrayList

class DashBoardGridListAdapter(private val onClick: (DashBoardGridModel) -> Unit) : RecyclerView.Adapter<DashBoardGridListAdapter.DashBoardGridListHolder>() {

    /**
     * swapList assigns the caller's list here without copying, so later changes the caller makes
     * to that list show up on the next redraw.
     */
    var items: ArrayList<DashBoardGridModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashBoardGridListAdapter.DashBoardGridListHolder= DashBoardGridListHolder (
            LayoutInflater.from(parent.context).inflate(R.layout.grid_list, parent, false)
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DashBoardGridListHolder, position: Int){
        items[position]?.let { it -> holder?.bind(it, position) }
    }

    fun swapList(items: ArrayList<DashBoardGridModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class DashBoardGridListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: DashBoardGridModel, position: Int) = with(itemView) {
            tvTitle.text = item.title
            // icon is used as a drawable resource id, so it must name an existing drawable.
            imgIcon.setImageResource(item.icon)
            // A new listener is set on every bind, replacing the one left by the recycled holder's
            // previous item, so a tap reports the item now shown.
            cityClick.setOnClickListener {
                onClick(item)
            }
        }
    }
}
