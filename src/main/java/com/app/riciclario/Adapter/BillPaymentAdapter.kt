/*
 * Lists payments, each row showing a labelled payment number, the expiry, the amount and up to two
 * image buttons that open a payment URL. The caller supplies data through swapList, and
 * RecyclerView inflates and binds rows by position. While binding, each button is shown only when
 * the payment has can_pay set and its own URL is not empty. A tap wraps that URL in an ACTION_VIEW
 * intent and starts it from the row's context, so the handling stays inside the holder. Every row
 * also gets the same warning icon, status text and green colour.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.payments

import java.util.ArrayList

/**
 * Takes no click callback: all tap handling happens inside the holder by launching an intent.
 */
class BillPaymentAdapter : RecyclerView.Adapter<BillPaymentAdapter.BillPaymentHolder>() {

    var items = listOf<payments>()

    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillPaymentHolder {
        return BillPaymentHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.bill_payment_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BillPaymentHolder, position: Int) {
        val item = items[position]
        if (item != null) {
            holder.bind(item,position)
        }
    }

    /**
     * Replaces the whole list and rebinds every visible row.
     */
    fun swapList(items: ArrayList<payments>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class BillPaymentHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @SuppressLint("WrongConstant")

        fun openNewTabWindow(urls: String, context: Context) {
            val uri: Uri = Uri.parse(urls)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val b = Bundle()
            b.putBoolean("new_window", true) //New Window, not a tab
            intent.putExtras(b)
            context.startActivity(intent)
        }

        fun bind(item: payments, position: Int) {

            // The label is the localized prefix, one space, then the number, for example prefix
            // "N." and payment_number 12 give "N. 12".
            itemView.findViewById<TextView>(R.id.tvBillN).setText(itemView.context.getString(R.string.softline_rate_number) +" "+ item.payment_number)

            itemView.findViewById<TextView>(R.id.tvClientCode).setText(item.expiry)
            itemView.findViewById<TextView>(R.id.tvIssue).setText(item.amount)
            // Both buttons get their visibility set on every path, because a recycled row may
            // still show the buttons of the previous payment.
            if (item.can_pay){
                // An empty URL hides this button with INVISIBLE, which keeps its space in the
                // layout instead of removing it.
                if(item.URL_PAGAMENTO_1.equals("")){
                    itemView.findViewById<ImageView>(R.id.imagePa).visibility = View.INVISIBLE
                }else{
                    itemView.findViewById<ImageView>(R.id.imagePa).visibility = View.VISIBLE
                    // The listener is attached only while the button is visible, and it captures
                    // this payment's first URL.
                    itemView.findViewById<ImageView>(R.id.imagePa).setOnClickListener {
                        openNewTabWindow(item.URL_PAGAMENTO_1,itemView.context)
                    }
                }
                // The second button follows the same rule as the first, separately, so a payment
                // can show either button, both or neither.
                if(item.URL_PAGAMENTO_2.equals("")){
                    itemView.findViewById<ImageView>(R.id.imageMoo).visibility = View.INVISIBLE
                }else{
                    itemView.findViewById<ImageView>(R.id.imageMoo).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageMoo).setOnClickListener {
                        openNewTabWindow(item.URL_PAGAMENTO_2,itemView.context)
                    }
                }
            }else{
                // When the payment cannot be paid, both buttons are hidden whatever URLs it
                // carries.
                itemView.findViewById<ImageView>(R.id.imagePa).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.imageMoo).visibility = View.INVISIBLE
            }
            // Icon, status text and colour do not depend on any field of the payment, so every row
            // shows the same status.
            itemView.findViewById<ImageView>(R.id.imgType).setImageResource(R.drawable.ic_pay_warning)
            itemView.findViewById<TextView>(R.id.tvType).setText(R.string.softline_pay_status_expiring)
            itemView.findViewById<TextView>(R.id.tvType).setTextColor(ContextCompat.getColor(itemView.context, R.color.green1))
            }

        }
        
    }
