/*
 * Shows notifications as rows with title, time and description, in one of two modes set for the
 * whole list by isNews. News rows use a news icon fallback and a plain click background. Reminder
 * rows use a reminder icon fallback and are tinted with main_alpha while unread. A tap on a news
 * row always reaches onClick, but a tap on a reminder row reaches it only when the reminder's type
 * converts to 0. swapList sets the items and the mode together.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.NotificationsList
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.reminder_item.view.*

class ReminderNewsAdapter(private val onClick: (NotificationsList,isNews: Boolean) -> Unit) :
    RecyclerView.Adapter<ReminderNewsAdapter.ReminderNewsHolder>() {
    var items: List<NotificationsList> = listOf()
    // A single mode flag for the whole list, read by bind for both drawing and click handling.
    var isNews: Boolean = false

    inner class ReminderNewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: NotificationsList, position: Int) {
            with(itemView) {
                tvName.text = item.title
                tvTime.text = item.dateHour
                tvDesc.text = item.description

                if (isNews){
                    // A non-empty url loads a remote image into imgIcon; otherwise the bundled
                    // news icon is used.
                    if (item.url.isNotEmpty() && item.url != null) {
                        Picasso.get().load(item.url).into(imgIcon)
                    } else {
                        imgIcon.setImageResource(R.drawable.ic_news)
                    }
                    llClick.setBackgroundResource(R.drawable.click)

                }else{

                    if (item.url.isNotEmpty() && item.url != null) {
                        Picasso.get().load(item.url).into(imgIcon)
                    } else {
                        imgIcon.setImageResource(R.drawable.ic_reminder)
                    }
                    // Both branches set a background so a recycled row does not keep an earlier
                    // unread tint. Unread rows get the main_alpha color, and read rows get the
                    // click drawable.
                    if (item.isRead){
                        llClick.setBackgroundResource(R.drawable.click)
                    }else{
                        llClick.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_alpha
                            ))
                    }
                }



               llClick.setOnClickListener {
                    if (isNews){
                        onClick(item,isNews)
                    }else{
                        // With no else branch, types 1, 2 and any other value leave the tap
                        // unhandled. Only type 0 reminders open through onClick.
                        when(item.type.toInt()){
                            0 -> { onClick(item,isNews) }
                            1 -> { }
                            2 -> { }
                        }
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderNewsHolder =
        ReminderNewsHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.reminder_item, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ReminderNewsHolder, position: Int) {
        items[position]?.let { item ->
            holder.bind(item, position)
        }
    }

    // Setting isNews here together with the items keeps the mode in step with the list it applies
    // to.
    fun swapList(items: ArrayList<NotificationsList>, isNews: Boolean) {
        this.items = items
        this.isNews = isNews
        notifyDataSetChanged()
    }
}
