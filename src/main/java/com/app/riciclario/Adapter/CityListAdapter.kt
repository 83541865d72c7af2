/*
 * Shows towns by their label and passes the tapped town to the onClick lambda given at
 * construction. This list holds non-null towns, so every position is bound directly. swapList
 * swaps in a new list and redraws all rows.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.towns
import kotlinx.android.synthetic.main.city_list_item.view.*

class CityListAdapter(private val onClick: (towns)-> Unit):RecyclerView.Adapter<CityListAdapter.CityListHolder>() {
    var items = emptyList<towns>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityListHolder {
        return CityListHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.city_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CityListHolder, position: Int) {
        holder.bind(items[position],position)

    }

    // Keeps the caller's ArrayList itself, not a copy. An empty list gives zero rows.
    fun swapList(items: ArrayList<towns>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class CityListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: towns, position: Int) {
            itemView.apply {
                tvName.text=item.label
                // The listener is replaced on each bind, so a recycled row reports the town it now
                // shows.
                llClick.setOnClickListener {
                    onClick(item)
                }

            }
        }

    }

}
