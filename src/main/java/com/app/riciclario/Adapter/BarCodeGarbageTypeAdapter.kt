/*
 * Shows a list of garbage types, each row with a name and an image loaded from a URL, and passes
 * the tapped type to the callback given at construction. The list starts empty and is filled only
 * through swapList, which swaps the whole list and forces a full redraw. RecyclerView then
 * inflates rows in onCreateViewHolder and fills them by position in onBindViewHolder through the
 * holder's bind.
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
import com.app.riciclario.RetrofitResModel.GarbageTypeList
import com.squareup.picasso.Picasso

/**
 * onClick receives the tapped data item itself, not its position, so callers need no access to the
 * list.
 */
class BarCodeGarbageTypeAdapter(
    private val onClick: (GarbageTypeList) -> Unit
) : RecyclerView.Adapter<BarCodeGarbageTypeAdapter.BarCodeGarbageTypeHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is drawn until swapList is called.
     */
    var items = listOf<GarbageTypeList>()

    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarCodeGarbageTypeHolder {
        return BarCodeGarbageTypeHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.bar_code_garbage_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BarCodeGarbageTypeHolder, position: Int) {
        val item = items[position]
        if (item != null) {
            holder.bind(item,position)
        }
    }

    /**
     * The given list is stored as it is and every visible row is rebound, with no per-item change
     * tracking.
     */
    fun swapList(items: ArrayList<GarbageTypeList>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class BarCodeGarbageTypeHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @SuppressLint("WrongConstant")
        fun bind(item: GarbageTypeList, position: Int) {

            itemView.findViewById<TextView>(R.id.tvName).text = item.title
            // Picasso loads the image in the background and sets it into the row's ImageView when
            // it arrives.
            Picasso.get().load(item.imgUrl).into(itemView.findViewById<ImageView>(R.id.imgIcon))
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now and not an earlier one.
            itemView.findViewById<LinearLayout>(R.id.llClick).setOnClickListener {
              onClick(item)
            }

        }
    }
}
