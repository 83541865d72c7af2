/*
 * Shows wall entries with title, town and an image loaded by Picasso, and filters them by title.
 * swapList stores the full list in items and also shows it unfiltered. getFilter builds a Filter
 * that reads items and writes the matching list to dataListFiltered, which is what the row count
 * and binding use. A tap on a row passes its WallList to onClick.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.WallList
import com.squareup.picasso.Picasso

class ReuseWallAdapter(private val onClick: (WallList) -> (Unit)) : RecyclerView.Adapter<ReuseWallAdapter.ReuseWallHolder>(), Filterable {
    var items = listOf<WallList>()

    /**
     * This is the subset of items that is on screen. Positions handed in by RecyclerView index
     * into this list, not into items.
     */
    private var dataListFiltered: List<WallList> = ArrayList<WallList>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReuseWallHolder {
        return ReuseWallHolder(LayoutInflater.from(parent.context).inflate(R.layout.reuse_wall_item, parent, false))
    }

    override fun onBindViewHolder(holder: ReuseWallHolder, position: Int) {
        dataListFiltered.get(position)?.let {
            holder.bind(it, position)
        }
    }

    override fun getItemCount(): Int = dataListFiltered.size

    fun swapList(items : ArrayList<WallList>) {
        this.items = items
        // Both fields now point to the same list, so any earlier filter query is dropped until the
        // filter runs again.
        this.dataListFiltered = this.items
        notifyDataSetChanged()
    }

    inner class ReuseWallHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(item: WallList, position: Int){
            itemView.apply {
                findViewById<TextView>(R.id.tvTitle).text = item.title
                findViewById<TextView>(R.id.tvTown).text = item.town
                Picasso.get()
                    .load(item.img)
                    .into(findViewById<ImageView>(R.id.ImgReuse))
                findViewById<LinearLayout>(R.id.llWall).setOnClickListener {
                    onClick.invoke(item)
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query keeps everything. Otherwise an item matches when its title
                // contains the query, ignoring case: the query "chair" keeps "Old Chair". A null
                // title never matches.
                val filtered = if (charString.isEmpty()) {
                    items
                } else {
                    val filteredList: ArrayList<WallList> = ArrayList<WallList>()
                    for (item in items) {
                        if (item.title?.toLowerCase()?.contains(charString.toLowerCase()) == true ) {
                            filteredList.add(item)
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
                // Android calls this on the main thread after performFiltering finishes, so the
                // list swap and the redraw happen there together.
                dataListFiltered = filterResults.values as List<WallList>
                notifyDataSetChanged()
            }
        }
    }
}
