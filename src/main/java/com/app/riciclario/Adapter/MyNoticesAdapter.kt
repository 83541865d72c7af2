/*
 * Lists the user's myWallList notices with title, expiry text, an image loaded by Picasso and a
 * status line, and passes the tapped notice to onClick. Data enters through items, which swapList
 * replaces before redrawing all rows.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.myWallList
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.my_notices_item.view.*

class MyNoticesAdapter(private val onClick: (myWallList) -> Unit) : RecyclerView.Adapter<MyNoticesAdapter.MyNoticesHolder>() {
    var items: List<myWallList> = listOf()

    inner class MyNoticesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(item: myWallList, position: Int){
            with(itemView){
                tvName.text = item.title
                tvEDate.text = item.expireTime
                // Picasso loads the image asynchronously into the recycled imgIcon, so the row can
                // appear before the picture arrives.
                Picasso.get().load(item.img).into(imgIcon)

                llClick.setOnClickListener {
                    onClick(item)
                }

                // Status "1" shows the reservation count in blue, with its own string when
                // reservations is exactly "1"; for example, reservations "3" fills the plural
                // string's placeholder with "3". Any other status, null included, shows the
                // not-approved text in red. Both branches set text and color, so a reused row does
                // not keep the previous item's look.
                if (item.status=="1"){
                    tvType.text=if (item.reservations=="1") context.getString(R.string.wall_book_one_reservation_suffix)
                    else context.getString(R.string.wall_book_reservation_suffix, "${item.reservations}")
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.blue))
                }else{
                    tvType.text=context.getString(R.string.wall_my_item_not_approved)
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.text_red))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyNoticesHolder {
        return MyNoticesHolder(LayoutInflater.from(parent.context).inflate(R.layout.my_notices_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyNoticesHolder, position: Int) {
        val item = items[position]
        item?.let {holder.bind(it, position)}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items:ArrayList<myWallList>) {
        this.items = items
        notifyDataSetChanged()
    }
}
