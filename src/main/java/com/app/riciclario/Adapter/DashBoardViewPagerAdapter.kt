/*
 * Feeds GarbageTypePreviewList entries to a RecyclerView, one viewpager_item card each, showing a
 * title, a description and an image that Picasso loads from imgUrl. swapList swaps in a new list
 * and forces a full redraw. A booking icon appears only on entries whose bookingAvailable is true,
 * and tapping a card sends that entry to the onClick callback.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.GarbageTypePreviewList
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.viewpager_item.view.*

import java.util.ArrayList

class DashBoardViewPagerAdapter(private val onClick: (GarbageTypePreviewList) -> Unit) : RecyclerView.Adapter<DashBoardViewPagerAdapter.ViewPagerHolder>() {

    var items: ArrayList<GarbageTypePreviewList> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder = ViewPagerHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.viewpager_item, parent, false))

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
        items[position]?.let { it -> holder?.bind(it, position) }
    }


    fun swapList(items: ArrayList<GarbageTypePreviewList>) {
        this.items = items
        notifyDataSetChanged()
    }


    inner class ViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: GarbageTypePreviewList, position: Int) = with(itemView) {
            tvTitle.text = item.title
            tvDesc.text = item.description
            Picasso.get()
                .load(item.imgUrl)
                .into(imgIcon)
            // Both branches set visibility because holders are reused; without the else, a card
            // could keep the icon from an earlier entry that allowed booking.
            if (item.bookingAvailable){
                imgBooking.visibility = View.VISIBLE
            }else{
                imgBooking.visibility = View.GONE
            }

            // Reassigned on each bind, so the listener refers to the entry currently displayed
            // rather than to one bound earlier to this holder.
            cardClick.setOnClickListener {
                onClick(item)
            }

        }
    }
}
