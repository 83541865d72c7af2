/*
 * Shows street addresses in a RecyclerView, one row per Addresses entry with its title, its
 * address and an optional event label. Callers replace the whole list through swapList, and
 * tapping a row passes that row's item to the onClick callback.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Addresses
import kotlinx.android.synthetic.main.street_list_item.view.*

class StreetListAdapter(
    private val onClick: (Addresses) -> Unit
) : RecyclerView.Adapter<StreetListAdapter.StreetListHolder>() {

    // Starts empty, so getItemCount is zero until swapList is first called.
    var items= listOf<Addresses>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreetListHolder {
        return StreetListHolder(LayoutInflater.from(parent.context).inflate(R.layout.street_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StreetListHolder, position: Int) {
        items[position]?.also { holder.bind(it,position) }
    }

    // Keeps the caller's list itself, not a copy, then rebinds every row.
    fun swapList(items: ArrayList<Addresses>) {
        this.items= items
        notifyDataSetChanged()
    }

    inner class StreetListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Addresses, position: Int) {
            itemView.tvStreetTitle.text= item.title
            itemView.tvAddress.text= item.address
            // The else branch is needed because holders are recycled; without resetting to GONE, a
            // row with an empty event would keep an earlier row's label.
            if(item.nextEvent.length!=0){
                itemView.tvRed.visibility= View.VISIBLE
                itemView.tvRed.text= item.nextEvent
            }else
                itemView.tvRed.visibility= View.GONE

            itemView.setOnClickListener {
                onClick(item)
            }
        }
    }
}
