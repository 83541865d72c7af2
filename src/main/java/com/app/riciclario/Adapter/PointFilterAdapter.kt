/*
 * Shows a list of Pois, each with a title, a remote icon and a check mark for its selected state.
 * Tapping a row flips isSelect on that Pois object inside the items list, so the selection lives
 * in the data and not in the views. The row then reports the item and its position through onClick
 * and redraws the whole list. swapList swaps in a new list, and each row's check mark comes from
 * that list's isSelect flags.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Pois
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.filter_item.view.*

class PointFilterAdapter(private val onClick: (Pois, Int) -> Unit) :
    RecyclerView.Adapter<PointFilterAdapter.PointFilterHolder>() {
    var items: List<Pois> = listOf()
    var selectedPosition = 0
    var isFirstTime = true
    inner class PointFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Pois, position: Int) {
            with(itemView) {
                tvFName.text = item.title
                Picasso.get().load(item.icon).into(img)
                // Visibility is set on every bind because a recycled row would otherwise keep the
                // check mark of the item it showed before.
                imgCheck.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                llClick.setOnClickListener {
                    // The direct visibility change gives instant feedback; the
                    // notifyDataSetChanged below redraws from the flipped flag anyway.
                    if(item.isSelect) { item.isSelect = false
                        imgCheck.visibility = View.GONE } else
                    { item.isSelect = true
                        imgCheck.visibility = View.VISIBLE }
                    // isSelect already holds the new state here, so a callback reading it sees the
                    // selection after the tap.
                    onClick(item,position)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointFilterHolder =
        PointFilterHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.filter_item, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PointFilterHolder, position: Int) {
        items[position]?.let { item ->
            holder.bind(item,position)
        }
    }

    fun swapList(items: List<Pois>) {
        this.items = items
        notifyDataSetChanged()
    }
}
