/*
 * Lists supplied tools in a RecyclerView, filling each row with address, delivery, barcode,
 * consumer id and description text, plus a remote icon loaded with Picasso. swapList replaces the
 * whole list and rebinds every row.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.tools
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.supplied_item.view.*

class SuppliedAdapter(
    private val onClick: (tools) -> Unit
) : RecyclerView.Adapter<SuppliedAdapter.SuppliedHolder>() {

    var items= listOf<tools>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuppliedHolder {
        return SuppliedHolder(LayoutInflater.from(parent.context).inflate(R.layout.supplied_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SuppliedHolder, position: Int) {
        items[position]?.also { holder.bind(it,position) }
    }

    // Keeps the passed list itself, not a copy, so the caller should call this again rather than
    // change that list in place.
    fun swapList(items: ArrayList<tools>) {
        this.items= items
        notifyDataSetChanged()
    }

    inner class SuppliedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: tools, position: Int) {
            itemView.tvAddress.text= item.address
            itemView.tvDelivery.text= item.delivery
            itemView.tvBarcode.text= item.bar_code
            itemView.tvIdConsumer.text= item.id_consumer.toString()
            itemView.tvDescription.text= item.description
            // Picasso loads the image in the background, and a new load into the same ImageView
            // replaces any request still pending for that view, which matters when rows are
            // recycled.
            Picasso.get().load(item.img).into(itemView.imgIcon)
            // Every row gets this same fixed drawable, whatever the item holds.
            itemView.imgTra.setImageResource(R.drawable.ic_traced_13)
        }
    }
}
