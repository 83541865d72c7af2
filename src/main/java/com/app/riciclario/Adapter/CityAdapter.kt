/*
 * Lists place predictions by their description and hands the tapped prediction to the onClick
 * lambda given at construction. swapList replaces the whole list and triggers a full rebind. There
 * is no selection state.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Models.predictions
import com.app.riciclario.R
import kotlinx.android.synthetic.main.city_list.view.*

class CityAdapter (private val onClick: (predictions) -> Unit): RecyclerView.Adapter<CityAdapter.CityHolder>() {
    var items= emptyList<predictions?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        return CityHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.city_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val item = items[position]
        // For a null entry, bind is skipped, so that row's text and click listener are not set
        // here.
        item?.let {
            holder.bind(it, position)
        }
    }

    fun swapList(items: List<predictions>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class CityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: predictions, position: Int) {
            itemView.apply {
                tvCityName.text=item.description
                // The listener is set again on every bind, so a recycled row reports the
                // prediction it now shows, not the one it held before.
                cityClick.setOnClickListener {
                        onClick(item)
                }
            }
        }


    }
}
