/*
 * Shows a list of takings records in a RecyclerView, one supplied_item row per record. The caller
 * replaces the whole list through swapList, which triggers a full rebind. onBindViewHolder then
 * hands each record to its holder, which fills in the address, date, barcode, consumer id and
 * description text and loads the record's image with Picasso.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.takings
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.supplied_item.view.*

import java.util.ArrayList

class ConfWasteAdapter(private val onClick: (takings) -> Unit): RecyclerView.Adapter<ConfWasteAdapter.ConfWasteHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder; it starts empty, so no rows are drawn until
     * swapList is called.
     */
    var items: List<takings> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfWasteHolder = ConfWasteHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.supplied_item, parent, false))

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ConfWasteHolder, position: Int) {
        items[position].let { it -> holder?.bind(it, position) }
    }

    fun swapList(items: ArrayList<takings>) {
        this.items = items
        // Without this the RecyclerView keeps showing rows from the old list; every row is
        // redrawn, since no per-item change is reported.
        notifyDataSetChanged()
    }

    inner class ConfWasteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: takings, position: Int) = with(itemView) {
            tvAddress.text = item.address
            tvDelivery.text = item.take_date
            tvBarcode.text = item.bar_code
            tvIdConsumer.text = item.id_consumer.toString()
            tvDescription.text = item.description
            Picasso.get()
                .load(item.img)
                .into(imgIcon)

            // Set on every bind, so each row shows the same fixed icon whatever the record holds.
            imgTra.setImageResource(R.drawable.ic_traced_13)

        }
    }
}
