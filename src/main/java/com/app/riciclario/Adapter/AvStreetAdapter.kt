/*
 * Shows StreetGarbageBins rows with their address and distance text and passes the tapped bin to
 * onClick; data arrives through swapList, which replaces the list and redraws all rows.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.StreetGarbageBins
import kotlinx.android.synthetic.main.avstreet_item.view.*

class AvStreetAdapter(private val onClick:(item: StreetGarbageBins) -> Unit) :
    RecyclerView.Adapter<AvStreetAdapter.AvStreetHolder>() {



    var items =  listOf<StreetGarbageBins>()
    inner class AvStreetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: StreetGarbageBins,position:Int) = with(itemView) {

            tvAddress.text = item.address
            // distance is shown as given, with no formatting or unit conversion here.
            tvkm.text = item.distance

            // A new listener on each bind ties the click to the bin now shown, since recycled rows
            // get rebound to other items.
            llClick.setOnClickListener {
                onClick(item)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            AvStreetHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avstreet_item, parent, false)
        return AvStreetHolder(view)
    }
    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: AvStreetHolder, position: Int) {
        items[position]?.let { holder.bind(it, position) }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items: List<StreetGarbageBins>) {
        this.items = items
        notifyDataSetChanged()
    }
}
