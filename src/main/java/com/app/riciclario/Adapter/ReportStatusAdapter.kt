/*
 * Shows a list of communications as RecyclerView rows, each with a date, a type title, a state
 * title and an icon, and reports a tap on a row to the onClick callback given to the constructor.
 * The caller replaces the whole list through swapList. While binding, each holder converts the
 * item's raw listType string and numeric idState string into display values through
 * GetListTypeTitle, GetStateTitle and GetListTypeResources. Unknown values fall back to an error
 * title, the last state title or the warning icon.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.CommunicationsList

class ReportStatusAdapter(private val onClick: (CommunicationsList) -> (Unit)) : RecyclerView.Adapter<ReportStatusAdapter.ReportStatusHolder>() {
    /**
     * Current rows; swapList replaces this reference rather than editing it.
     */
    var items = listOf<CommunicationsList>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportStatusHolder {
        return ReportStatusHolder(LayoutInflater.from(parent.context).inflate(R.layout.report_status_item, parent, false))
    }

    override fun onBindViewHolder(holder: ReportStatusHolder, position: Int) {
        // Passes the item at the adapter position to the holder; the holder does all view work.
        items.get(position)?.let {
            holder.bind(it, position)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The stored list becomes the one the caller passed, and notifyDataSetChanged rebinds every
     * visible row.
     */
    fun swapList(items : ArrayList<CommunicationsList>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ReportStatusHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(item: CommunicationsList, position: Int){
            itemView.apply {
                findViewById<TextView>(R.id.tvDate).text = item.date
                findViewById<TextView>(R.id.tvIdType).text = GetListTypeTitle(itemView, item.listType)
                // idState must be a decimal integer string, or null, which is treated as state 0.
                findViewById<TextView>(R.id.tvType).text = GetStateTitle(itemView, if (item.idState != null) Integer.parseInt(item.idState!!) else 0)
                // A null listType becomes the text "null" here, which matches no case, so the row
                // gets the default warning icon.
                findViewById<ImageView>(R.id.imgIcon).setImageResource(GetListTypeResources(item.listType.toString()))
                // Only the llClick layout reports taps, and the callback receives the bound item
                // itself.
                findViewById<LinearLayout>(R.id.llClick).setOnClickListener {
                    onClick.invoke(item)
                }
            }
        }
    }


    /**
     * Maps state numbers 0 to 7 to their own strings. Any other number, including negatives, falls
     * to the state 7 string, so 9 shows the same text as 7.
     */
    fun GetStateTitle(itemView: View, iState: Int): String {
        when (iState) {
            0 -> {

                return itemView.context.getString(R.string.state_id_0)
            }
            1 -> {

                return itemView.context.getString(R.string.state_id_1)
            }
            2 -> {

                return itemView.context.getString(R.string.state_id_2)
            }
            3 -> {

                return itemView.context.getString(R.string.state_id_3)
            }
            4 -> {

                return itemView.context.getString(R.string.state_id_4)
            }
            5 -> {

                return itemView.context.getString(R.string.state_id_5)
            }
            6 -> {

                return itemView.context.getString(R.string.state_id_6)
            }
            7 -> {

                return itemView.context.getString(R.string.state_id_7)
            }
            else -> {

                return itemView.context.getString(R.string.state_id_7)
            }
        }

    }

    /**
     * Starts from the error string and replaces it only for the seven known type keys, so a null
     * or unknown listType shows the error text.
     */
    fun GetListTypeTitle(itemView: View, listType: String?): String {

        var iListTypeTitle = itemView.context.getString(R.string.error)

        when (listType) {
            "booking" -> {

                iListTypeTitle = itemView.context.getString(R.string.booking_collections)
            }

            "compost_request" -> {

                iListTypeTitle = itemView.context.getString(R.string.booking_compost)
            }
            "bulky" -> {

                iListTypeTitle = itemView.context.getString(R.string.requires_to_collect_bulky)
            }
            "pruning" -> {

                iListTypeTitle = itemView.context.getString(R.string.requires_to_collect_mowing)
            }
            "warnings" -> {

                iListTypeTitle = itemView.context.getString(R.string.reports)
            }
            "compost_info" -> {

                iListTypeTitle = itemView.context.getString(R.string.booking_compost_info)
            }
            "extraordinary" -> {

                iListTypeTitle = itemView.context.getString(R.string.requires_for_other)
            }
        }

        return iListTypeTitle
    }

    /**
     * Defaults to the warning icon. Only four keys set a different icon: "compost_request" and
     * "compost_info" have no case, and "warnings" sets the default again, so all three show the
     * warning icon.
     */
    fun GetListTypeResources(iListType: String): Int {

        var iListTypeRes = R.drawable.ic_warning_forms

        when (iListType) {
            "booking" -> {

                iListTypeRes = R.drawable.ic_booking_segnalation
            }
            "bulky" -> {

                iListTypeRes = R.drawable.ic_bulky
            }
            "pruning" -> {

                iListTypeRes = R.drawable.ic_pruning
            }
            "warnings" -> {

                iListTypeRes = R.drawable.ic_warning_forms
            }
            "extraordinary" -> {

                iListTypeRes = R.drawable.ic_extra
            }
        }

        return iListTypeRes
    }


}
