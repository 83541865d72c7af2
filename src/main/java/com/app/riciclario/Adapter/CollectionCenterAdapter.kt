/*
 * Shows a searchable list of collection centers with title, address and distance, and passes a
 * tapped center to the onClick callback. swapList stores the full list in items and shows it
 * unfiltered; the Filter then narrows items into dataListFiltered, which alone drives the item
 * count and binding. Filtering always reads items, so each search starts from the last list given
 * to swapList, not from the previous result.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.CentersList
import kotlinx.android.synthetic.main.collection_item.view.*
import java.util.Locale

class CollectionCenterAdapter(private val onClick: (CentersList) -> Unit) :
    RecyclerView.Adapter<CollectionCenterAdapter.CollectionCenterHolder>(), Filterable {
    var items = ArrayList<CentersList>()
    /**
     * Rows currently shown; after swapList it is the same list object as items until a filter
     * result replaces it.
     */
    private var dataListFiltered: List<CentersList> = ArrayList<CentersList>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionCenterHolder {
        return CollectionCenterHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.collection_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataListFiltered.size
    }

    override fun onBindViewHolder(holder: CollectionCenterHolder, position: Int) {
        val item = dataListFiltered[position]
        item?.let {
            holder.bind(it, position)
        }
    }

    fun swapList(items: ArrayList<CentersList>) {
        this.items = items
        dataListFiltered = items
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread per android.widget.Filter; it only reads items and builds a
             * new list, leaving adapter state to publishResults.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // Case-insensitive match on the center title; empty query shows all
                val filtered = if (charString.isEmpty()) {
                    items;
                } else {
                    val filteredList = ArrayList<CentersList>()
                    for (row in items) {
                        // A null title never matches; for example the query "park" matches the
                        // title "North Park" because both sides are lowercased with the default
                        // locale.
                        if (row.title?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault()))==true) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Both branches of performFiltering yield an ArrayList, so the cast holds.
                dataListFiltered =
                    filterResults.values as ArrayList<CentersList>
                notifyDataSetChanged()
            }
        }
    }

    inner class CollectionCenterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CentersList, position: Int) {
            itemView.apply {
                tvCtitle.text = item.title
                tvAdd.text = item.address
                tvkm.text = item.distance+" "+context.getString(R.string.the_closest)
                // Each bind replaces the listener, so a recycled row reports the center it
                // currently shows.
                llClick.setOnClickListener {
                    onClick(item)
                }
            }
        }

    }
}
