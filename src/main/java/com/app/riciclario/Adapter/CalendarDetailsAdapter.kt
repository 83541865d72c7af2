/*
 * Lists garbage entries in full, each row with a booking marker, a title, a description and an
 * icon loaded from a URL. Data arrives through swapList, which swaps the list and rebinds every
 * row. A tap anywhere on a row's clickable area passes that entry to the onClick callback given at
 * construction.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Garbages
import com.squareup.picasso.Picasso

import java.util.ArrayList

/**
 * The callback receives the tapped entry itself.
 */
class CalendarDetailsAdapter(
    private val onClick: (Garbages) -> Unit
) : RecyclerView.Adapter<CalendarDetailsAdapter.CalendarDetailsHolder>() {

    /**
     * Starts empty, so nothing is drawn until swapList is called.
     */
    var items = listOf<Garbages>()

    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDetailsHolder {
        return CalendarDetailsHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.calendar_details_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CalendarDetailsHolder, position: Int) {
        val item = items[position]
        if (item != null) {
            holder.bind(item,position)
        }
    }

    fun swapList(items: ArrayList<Garbages>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class CalendarDetailsHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @SuppressLint("WrongConstant")
        fun bind(item: Garbages, position: Int) {

            // The == true comparison hides the marker for any value other than true, including
            // null if the field allows it, and GONE also removes the marker's space.
            itemView.findViewById<ImageView>(R.id.imgBooking).visibility = if (item.bookingAvailable==true) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tvName).text = item.title
            itemView.findViewById<TextView>(R.id.tvDescription).text = item.description
            // Picasso loads the icon in the background into this row's ImageView.
            Picasso.get().load(item.imgUrl).into(itemView.findViewById<ImageView>(R.id.imgIcon))
            // The listener is set on each bind, so a recycled row reports the entry it shows now.
            itemView.findViewById<LinearLayout>(R.id.llClick).setOnClickListener {
              onClick(item)
            }

        }
    }
}
