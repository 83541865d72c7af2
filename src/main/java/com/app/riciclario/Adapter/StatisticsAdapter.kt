/*
 * Lists statistic rows, showing each one's description and value, with a count card colored by the
 * row's position. The first row is colored first_item, the second sec_item and all later ones
 * auto_item. The caller replaces the list through swapList, and the onClick callback passed to the
 * constructor is stored but never called here.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.rowsStatistics

class StatisticsAdapter(private val onClick: (rowsStatistics) -> (Unit)) : RecyclerView.Adapter<StatisticsAdapter.StatisticsHolder>() {
    var items = listOf<rowsStatistics>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsAdapter.StatisticsHolder {
        return StatisticsHolder(LayoutInflater.from(parent.context).inflate(R.layout.statistics_item, parent, false))
    }

    override fun onBindViewHolder(holder: StatisticsHolder, position: Int) {
        // Reads the row directly by position; the position also picks the card color in bind.
        holder.bind(items.get(position), position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The stored list becomes the caller's list, and every visible row is rebound, which
     * recomputes the position-based colors.
     */
    fun swapList(items : ArrayList<rowsStatistics>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class StatisticsHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(item: rowsStatistics, position: Int){
            itemView.apply {
                findViewById<TextView>(R.id.tvName).text = item.desc
                // The value is converted with toString, so the card shows its plain text form.
                findViewById<TextView>(R.id.tvCount).text = item.value.toString()
                // Every branch sets a color, so a recycled view never keeps the color from its
                // previous position; for example, a view moved from position 0 to position 5
                // switches to auto_item.
                when(position){

                    0 -> {
                        findViewById<CardView>(R.id.cardCount).setCardBackgroundColor(ContextCompat.getColor(context,R.color.first_item))
                    }

                    1 -> {
                        findViewById<CardView>(R.id.cardCount).setCardBackgroundColor(ContextCompat.getColor(context,R.color.sec_item))
                    }

                    else -> {
                        findViewById<CardView>(R.id.cardCount).setCardBackgroundColor(ContextCompat.getColor(context,R.color.auto_item))
                    }
                }
            }
        }
    }
}
