/*
 * Renders each GarbageType as a card with its name, an icon, an optional booking marker and a
 * strip of seven weekday labels, highlighting the days whose bDays flag is set in the type's own
 * colour. bind reads only the item it is given and the onClick callback, so rows share nothing but
 * the items list that swapList replaces. A tap on a card hands its GarbageType to onClick.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.GarbageType
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.avcollections_item.view.*

class AvCollectionsAdapter(private val onClick:(item: GarbageType) -> Unit) : RecyclerView.Adapter<AvCollectionsAdapter.CollectionsHolder>() {



    // Read by getItemCount and onBindViewHolder; swapList replaces it whole rather than editing it
    // in place.
    var items =  listOf<GarbageType>()
    inner class CollectionsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: GarbageType, position:Int) {


            itemView.tvName.text = item.name
            // Picasso loads the icon asynchronously, and the image appears in imgIcon once the
            // request finishes.
            Picasso.get().load(item.icon).into(itemView.imgIcon)

            itemView.llClick.setOnClickListener {
                onClick(item)
            }

            // Comparing with true makes a false or null bookingAvailable hide the booking marker,
            // and GONE also frees its space.
            itemView.imgBooking.visibility = if(item.bookingAvailable == true)View.VISIBLE else View.GONE

            // Parsed once and reused for every highlighted day; Color.parseColor throws
            // IllegalArgumentException when the string is not a recognised colour such as #RRGGBB
            // or a named colour.
            var color = Color.parseColor(item.color)

            // The weekday strip shows when days has at least one entry and is hidden when it is
            // empty.
            itemView.llDayList.visibility = if(item.days.size != 0 && item.days != null)View.VISIBLE else View.GONE

            // bDays holds one flag per weekday, Monday first
            item.bDays.forEachIndexed { index, b ->

                if(index == 0){
                    // A set flag paints the label in the type's colour with white text, and an
                    // unset one gives the rounded drawable with black text; e.g. bDays [true,
                    // false, ...] highlights Monday and leaves Tuesday plain. Both branches set
                    // background and text colour because a recycled row still carries the styling
                    // of the item it showed before.
                    if(b){
                        itemView.tvMonday.setBackgroundColor(color)
                        itemView.tvMonday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                    }else{
                        itemView.tvMonday.setBackgroundResource(R.drawable.rounded)
                        itemView.tvMonday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }

                if(index == 1){
                    if(b){
                        itemView.tvTuesday.setBackgroundColor(color)
                        itemView.tvTuesday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                    }else{
                        itemView.tvTuesday.setBackgroundResource(R.drawable.rounded)
                        itemView.tvTuesday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }

                if(index == 2){

                    if(b){
                        itemView.tvWednesday.setBackgroundColor(color)
                        itemView.tvWednesday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                    }else{
                        itemView.tvWednesday.setBackgroundResource(R.drawable.rounded)
                        itemView.tvWednesday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
                if(index == 3){

                    if(b){
                        itemView.tvThursday.setBackgroundColor(color)
                        itemView.tvThursday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                    }else{
                        itemView.tvThursday.setBackgroundResource(R.drawable.rounded)
                        itemView.tvThursday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
                if(index == 4){

                    if(b){
                        itemView.tvFriday.setBackgroundColor(color)
                        itemView.tvFriday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                    }else{
                        itemView.tvFriday.setBackgroundResource(R.drawable.rounded)
                        itemView.tvFriday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
                if(index == 5){

                    if(b){
                        itemView.tvSaturday.setBackgroundColor(color)
                        itemView.tvSaturday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                    }else{
                        itemView.tvSaturday.setBackgroundResource(R.drawable.rounded)
                        itemView.tvSaturday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
                // Index 6 is the last day handled, so flags at higher indices change nothing.
                if(index == 6){

                    if(b){
                        itemView.tvSunday.setBackgroundColor(color)
                        itemView.tvSunday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                    }else{
                        itemView.tvSunday.setBackgroundResource(R.drawable.rounded)
                        itemView.tvSunday.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CollectionsHolder {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params for the inflated root.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avcollections_item, parent, false)
        return CollectionsHolder(view)
    }
    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: CollectionsHolder, position: Int) {
        items[position]?.let { holder.bind(it, position) }

    }

    // Suppresses the lint warning about notifyDataSetChanged; every visible row is rebound, with
    // no per-item change animations.
    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items: List<GarbageType>) {
        this.items = items
        notifyDataSetChanged()
    }
}
