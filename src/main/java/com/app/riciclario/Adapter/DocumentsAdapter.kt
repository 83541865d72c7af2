/*
 * Shows a list of ListData documents, each row with its title and description, and hands the
 * tapped item to onClick. Two lists are kept: items holds the full set and dataListFiltered holds
 * the rows on screen, so row count and binding read only the second one. swapList loads data by
 * resetting both lists together. The filter then narrows dataListFiltered with a case-insensitive
 * title search and redraws.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.ListData
import kotlinx.android.synthetic.main.documents_item.view.*

class DocumentsAdapter(private val onClick: (ListData) -> Unit) : RecyclerView.Adapter<DocumentsAdapter.DocumentsHolder>() {
    var items: ArrayList<ListData> = arrayListOf()
    // Starts empty, so no rows show until swapList or a filter pass fills it; assigning items
    // directly does not change what is shown.
    private var dataListFiltered: List<ListData?> = ArrayList()

    inner class DocumentsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ListData, position: Int){
            with(itemView){
                tvPname.text = item.title
                tvPdesc.text = item.description

                llDClick.setOnClickListener {
                    onClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsHolder {
        return DocumentsHolder(LayoutInflater.from(parent.context).inflate(R.layout.documents_item,parent,false))
    }

    override fun getItemCount(): Int {
        return dataListFiltered.size
    }

    override fun onBindViewHolder(holder: DocumentsHolder, position: Int) {
        val item = dataListFiltered[position]
        item?.let {holder.bind(it, position)}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items:ArrayList<ListData>) {
        this.items = items
        // Points the visible list at the full list, which also drops any filter applied before.
        dataListFiltered = items
        notifyDataSetChanged()
    }

    // Each read builds a new Filter, with performFiltering off the main thread and publishResults
    // on it. An empty query returns the whole items list. Any other query keeps every item whose
    // lowercased title contains the lowercased query, e.g. query "Ab" keeps the title "xAB y" and
    // drops an item with a null title.
    val filter: Filter
        get() = object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filtered: List<ListData>
                if (charString.isEmpty()) {
                    filtered = items
                } else {
                    val filteredList: MutableList<ListData> = ArrayList()
                    for (data in items) {
                        // case-insensitive match on the title
                        val name = data.title?.toLowerCase()
                        if (name?.contains(charString.toLowerCase()) == true) {
                            filteredList.add(data)
                        }
                    }
                    filtered = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                dataListFiltered = filterResults.values as ArrayList<ListData?>
                notifyDataSetChanged()
            }
        }
}
