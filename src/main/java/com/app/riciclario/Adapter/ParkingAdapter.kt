/*
 * Lists DataParkingList entries with title and address and passes the tapped entry to the onClick
 * callback given at construction. Rows are read from items, which swapList replaces before
 * redrawing the whole list.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.DataParkingList
import kotlinx.android.synthetic.main.parking_item.view.*

class ParkingAdapter(private val onClick:(DataParkingList)->Unit) : RecyclerView.Adapter<ParkingAdapter.ParkingHolder>() {
    var items: List<DataParkingList> = listOf()

    inner class ParkingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DataParkingList, position: Int){
            with(itemView){
                tvPTitle.text = item.title
                tvPAddress.text = item.address

                // The listener is set again on each bind, so a recycled row reports its current
                // item and not the one it showed before.
                llParking.setOnClickListener {
                    onClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingHolder {
        return ParkingHolder(LayoutInflater.from(parent.context).inflate(R.layout.parking_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ParkingHolder, position: Int) {
        val item = items[position]
        item?.let {holder.bind(it, position)}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items:List<DataParkingList>) {
        this.items = items
        notifyDataSetChanged()
    }
}
