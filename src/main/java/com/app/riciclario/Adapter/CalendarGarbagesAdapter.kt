/*
 * Shows a row of garbage icons, each image loaded from a URL, and calls a no-argument callback
 * when any icon is tapped. Items arrive through swapList, which replaces the list and rebinds
 * everything. CalendarDayAdapter builds one of these for each day it binds, and the day it
 * captures in the callback decides what a tap reports.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Garbages
import com.squareup.picasso.Picasso

import java.util.ArrayList

/**
 * onClick takes no argument, so the adapter never says which icon was tapped; the code that
 * creates it decides what a tap means.
 */
class CalendarGarbagesAdapter (
    private val onClick: () -> Unit
) : RecyclerView.Adapter<CalendarGarbagesAdapter.CalendarGarbagesHolder>() {

    var items = listOf<Garbages>()

    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarGarbagesHolder {
        return CalendarGarbagesHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.calendar_garbages_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CalendarGarbagesHolder, position: Int) {
        val item = items[position]
        if (item != null) {
            holder.bind(item,position)
        }
    }

    /**
     * Replaces the list and redraws every icon.
     */
    fun swapList(items: ArrayList<Garbages>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class CalendarGarbagesHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @SuppressLint("WrongConstant")
        fun bind(item: Garbages, position: Int) {
            // Every icon triggers the same callback.
            itemView.findViewById<LinearLayout>(R.id.llClick).setOnClickListener {
              onClick()
            }
            // Picasso loads the image in the background and sets it into this item's ImageView.
            Picasso.get().load(item.imgUrl).into(itemView.findViewById<ImageView>(R.id.imgicon))
        }
    }
}
