/*
 * Shows a sequence of calendar days, each row with the day number, a day label and a nested
 * horizontal list of that day's garbage icons. When a day has no garbage items, a text view takes
 * the place of the nested list. A tap on the row or on any nested icon calls onClick with the
 * whole day, but only when the day has at least one garbage item. A new nested adapter is built on
 * every bind, and its no-argument callback captures the day being bound.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.GarbagesDateItem

import java.util.ArrayList

/**
 * onClick receives the whole day, not a single garbage item.
 */
class CalendarDayAdapter(private val onClick: (GarbagesDateItem) -> Unit) : RecyclerView.Adapter<CalendarDayAdapter.CalendarDayHolder>() {

    /**
     * Reassigned on every bind of any row, so it holds the nested adapter built most recently.
     */
    private lateinit var calendarGarbagesAdapter: CalendarGarbagesAdapter
    var items = listOf<GarbagesDateItem>()

    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayHolder {
        return CalendarDayHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.calendar_day_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CalendarDayHolder, position: Int) {
        val item = items[position]
        if (item != null) {
            holder.bind(item,position)
        }
    }

    fun swapList(items: ArrayList<GarbagesDateItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class CalendarDayHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @SuppressLint("WrongConstant")
        fun bind(item: GarbagesDateItem, position: Int) {
            itemView.findViewById<TextView>(R.id.tvDate).text = item.dayNumber
            itemView.findViewById<TextView>(R.id.tvDayLabel).text = item.dayLabel
            // The size check keeps days with no garbage items from being reported.
            itemView.findViewById<LinearLayout>(R.id.llClick).setOnClickListener {
                if (item.garbages.size != 0) {
                    onClick(item)
                }
            }
            // Sets a horizontal layout manager each time, so the nested icons scroll sideways.
            itemView.findViewById<RecyclerView>(R.id.rvGarbages).layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The closure captures this row's day, so a tap on any nested icon reports the day,
            // with the same empty-day guard as the row tap.
            calendarGarbagesAdapter = CalendarGarbagesAdapter(){
                if (item.garbages.size != 0) {
                    onClick(item)
                }
            }
            // Shows exactly one of the nested list and the empty text; for example, 2 garbages
            // give a visible list and a GONE empty text, while 0 gives the reverse.
            if (item.garbages.size != 0 && item.garbages != null) {
                // The day's garbage list is handed to the nested adapter as it is.
                calendarGarbagesAdapter.swapList(item.garbages)
                itemView.findViewById<RecyclerView>(R.id.rvGarbages).adapter =
                    calendarGarbagesAdapter
                itemView.findViewById<RecyclerView>(R.id.rvGarbages).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
            } else {
                itemView.findViewById<RecyclerView>(R.id.rvGarbages).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
            }
        }
    }
}
