/*
 * Lists collection calendar months, one row per dataCalendar, each row holding a nested list of
 * its garbage dates. swapList replaces the months and redraws all rows; binding a month builds a
 * new CalendarDayAdapter for that row and hands it the month's GarbagesDateItem entries, so a
 * tapped date reaches the constructor's onClick.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.GarbagesDateItem
import com.app.riciclario.RetrofitResModel.dataCalendar
import kotlinx.android.synthetic.main.calendar_item.view.*

class CalendarMonthAdapter(private val onClick: (GarbagesDateItem) -> Unit): RecyclerView.Adapter<CalendarMonthAdapter.CalendarMonthHolder>() {
    // Shared by all holders and overwritten on each bind, so it refers to the day adapter of the
    // most recently bound month.
    private lateinit var calendarDayAdapter : CalendarDayAdapter
    var items = emptyList<dataCalendar?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMonthHolder {
        return CalendarMonthHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.calendar_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CalendarMonthHolder, position: Int) {
        val item =items [position]
        // A null month binds nothing, leaving the holder's views as they were.
        item?.let {
            holder.bind(it, position)
        }
    }

    fun swapList(items: ArrayList<dataCalendar>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class CalendarMonthHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: dataCalendar, position: Int) {
            itemView.apply {
                tvMonth.text=item.month
                rvDate.layoutManager=LinearLayoutManager(context)
                // Day clicks are forwarded to this adapter's listener
                calendarDayAdapter = CalendarDayAdapter({onClick(it) })
                calendarDayAdapter.swapList(item.garbagesDateItem)
                rvDate.adapter=calendarDayAdapter
            }
        }


    }
}
