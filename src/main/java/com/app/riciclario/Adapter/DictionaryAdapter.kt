/*
 * Shows dictionary entries in a RecyclerView with a text search over their names. swapList stores
 * the full list in items and shows all of it. The Filter from getFilter matches against items, and
 * publishResults replaces only the displayed list, so items stays the source for every later
 * search. A row click passes that row's entry to the onClick callback.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.DictionaryList
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.dictionary_item.view.*

import java.util.ArrayList

class DictionaryAdapter(private val onClick: (DictionaryList) -> Unit) : RecyclerView.Adapter<DictionaryAdapter.DictionaryHolder>() {

    /**
     * Full, unfiltered list that every search runs against, whatever is currently shown.
     */
    var items: ArrayList<DictionaryList> = ArrayList()
    /**
     * Rows actually displayed; getItemCount and onBindViewHolder read this, so positions refer to
     * the filtered list.
     */
    private var dataListFiltered: List<DictionaryList> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DictionaryHolder = DictionaryHolder(LayoutInflater.from(parent.context).inflate(R.layout.dictionary_item, parent, false))

    override fun getItemCount(): Int {
        return dataListFiltered.size
    }

    override fun onBindViewHolder(holder: DictionaryHolder, position: Int) {
        dataListFiltered[position]?.let { it -> holder?.bind(it, position) }
    }

    /**
     * After this call both fields point at the same list, so any earlier search result is dropped
     * until the filter runs again.
     */
    fun swapList(items: ArrayList<DictionaryList>) {
        this.items = items
        dataListFiltered = items
        notifyDataSetChanged()
    }

    inner class DictionaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: DictionaryList, position: Int) = with(itemView) {
            tvName.text = item.name
            tvDescription.text = item.description
            Picasso.get().load(item.image)
                .into(Img)

            // The tree icon shows only when compost is 1; any other value hides it with GONE, so
            // it takes no space.
            if (item.compost == 1) {
                icTree.visibility = View.VISIBLE
            } else {
                icTree.visibility = View.GONE
            }

            llClick.setOnClickListener {
                onClick(item)
            }
        }
    }


    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val strSearch = charSequence.toString()
                // An empty query returns the full list itself, restoring every row.
                val filtered = if (strSearch.isEmpty()) {
                    items
                } else {
                    val filteredList = java.util.ArrayList<DictionaryList>()
                    for (item in items) {
                        // Case-insensitive substring match: query "pla" matches name "Plastic
                        // bottle". Entries with a null name never match.
                        if ((item.name != null && item.name.toLowerCase()
                                .contains(strSearch.toLowerCase()))
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, filterResults: Filter.FilterResults) {
                // The cast holds because performFiltering always stores an ArrayList.
                dataListFiltered =
                    filterResults.values as java.util.ArrayList<DictionaryList>
                // refresh the list with filtered data
                notifyDataSetChanged()
            }
        }
    }

}
