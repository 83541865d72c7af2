/*
 * Lists symbols in a RecyclerView, showing each entry's title, description and an image fetched
 * from its imgUrl with Picasso. swapList puts in a new list and rebinds all rows, and taps go back
 * through onClick with the tapped item.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.dataSymbols
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.symbols_item.view.*

class SymbolsAdapter(
    private val onClick: (dataSymbols) -> Unit
) : RecyclerView.Adapter<SymbolsAdapter.SymbolsHolder>() {

    var items= listOf<dataSymbols>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolsHolder {
        return SymbolsHolder(LayoutInflater.from(parent.context).inflate(R.layout.symbols_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SymbolsHolder, position: Int) {
        items[position]?.also { holder.bind(it,position) }
    }

    // Holds the caller's list itself, not a copy, and redraws every row.
    fun swapList(items: ArrayList<dataSymbols>) {
        this.items= items
        notifyDataSetChanged()
    }

    inner class SymbolsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: dataSymbols, position: Int) {
            itemView.tvName.text= item.title
            itemView.tvDesc.text= item.description
            Picasso.get().load(item.imgUrl).into(itemView.imgIcon)

            // Only taps inside the llClick view reach onClick, not taps elsewhere on the row.
            itemView.llClick.setOnClickListener {
                onClick(item)
            }
        }
    }
}
