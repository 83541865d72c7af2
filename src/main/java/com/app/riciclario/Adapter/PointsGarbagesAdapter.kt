/*
 * Lists garbage entries, each with a title and a remote icon. A next arrow is shown only for
 * entries with no poiType, and only those rows pass their item to onClick. The items list is
 * replaced as a whole through swapList, which redraws every row.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.dataList
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.garbages_item.view.*

class PointsGarbagesAdapter(private val onClick: (dataList) -> Unit) :
    RecyclerView.Adapter<PointsGarbagesAdapter.PointsGarbagesHolder>() {

    var items: List<dataList> = listOf()
    inner class PointsGarbagesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: dataList, position: Int) {
            with(itemView) {
                tvGName.text = item.title
                Picasso.get().load(item.icon).into(GImg)
                // For example, poiType "" gives a visible arrow and a clickable row, while any
                // non-empty poiType hides the arrow. The value is set on each bind because rows
                // are recycled.
                imgNext.visibility = if (item.poiType.isEmpty()) View.VISIBLE else View.GONE

                // Only rows showing the next arrow react to clicks
                llClick.setOnClickListener {
                    if (imgNext.visibility == View.VISIBLE) {onClick(item)}
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsGarbagesHolder =
        PointsGarbagesHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.garbages_item, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PointsGarbagesHolder, position: Int) {
        items?.get(position)?.let { item ->
            holder.bind(item, position)
        }
    }

    fun swapList(items: List<dataList>) {
        this.items = items
        notifyDataSetChanged()
    }
}
