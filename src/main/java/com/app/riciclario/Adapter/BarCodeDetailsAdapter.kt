/*
 * Shows each PakageComponentList as a titled row holding its own nested RecyclerView of garbage
 * type previews. Each bind builds a fresh BarCodeGarbageTypeAdapter for the row, fills it with the
 * component's garbageTypePreviewList and forwards its clicks to this adapter's onClick. A tap in
 * any inner list thus reaches the owner as a GarbageTypeList.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.GarbageTypeList
import com.app.riciclario.RetrofitResModel.PakageComponentList
import kotlinx.android.synthetic.main.barcode_item.view.*

class BarCodeDetailsAdapter(private val onClick: (item: GarbageTypeList) -> Unit) :
    RecyclerView.Adapter<BarCodeDetailsAdapter.BarCodeDetailsHolder>() {

    // Overwritten on every bind, so it always refers to the inner adapter of the row bound most
    // recently, not one per row.
    private lateinit var barCodeGarbageTypeAdapter: BarCodeGarbageTypeAdapter

    var items = listOf<PakageComponentList>()

    inner class BarCodeDetailsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: PakageComponentList, position: Int) = with(itemView) {

            tvName.text = item.title

            rvGarbageType.layoutManager = LinearLayoutManager(context)

            barCodeGarbageTypeAdapter =BarCodeGarbageTypeAdapter(){ garbageTypeList ->
                onClick(garbageTypeList)
            }

            // The list is filled before the adapter is attached, so the inner RecyclerView shows
            // it on its first layout.
            barCodeGarbageTypeAdapter.swapList(item.garbageTypePreviewList)

            rvGarbageType.adapter = barCodeGarbageTypeAdapter
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BarCodeDetailsHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.barcode_item, parent, false)
        return BarCodeDetailsHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: BarCodeDetailsHolder, position: Int) {
        items[position]?.let { holder.bind(it, position) }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items: ArrayList<PakageComponentList>) {
        this.items = items
        notifyDataSetChanged()
    }
}
