/*
 * Lists invoices with number, client code and issue, a payment-status icon and text, a PDF icon
 * and an optional view-rates link. Tapping the PDF icon calls onClick and tapping the link calls
 * onClickRates. swapList sets the list and the isViewRates flag together and then redraws every
 * row, so the flag applies to all rows at once.
 */
package com.app.riciclario.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.invoices
import kotlinx.android.synthetic.main.payment_made_item.view.*

class PaymentMadeAdapter(
    private val onClick: (invoices) -> Unit,
    private val onClickRates: (invoices) -> Unit
) : RecyclerView.Adapter<PaymentMadeAdapter.PaymentMadeHolder>() {
    var items: List<invoices> = listOf()
    // Shared by all rows; a direct assignment without swapList shows only on rows bound
    // afterwards.
    var isViewRates: Boolean = false

    inner class PaymentMadeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(item: invoices, position: Int){
            with(itemView){
                tvBillN.text = "${context.getString(R.string.bill_n)} ${item.invoice_number}"
                tvClientCode.text = item.customer_code
                tvIssue.text = item.issue

                tvViewRates.visibility = if(isViewRates) View.VISIBLE else View.GONE

                //payment status
                if(item.paid == item.payments){
                    imgType.setImageResource(R.drawable.ic_vector_pay)
                    tvType.setText(R.string.all_installments_have_been_paid)
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.green))
                }else if(item.paid == 0){
                    imgType.setImageResource(R.drawable.ic_pay_warning)
                    tvType.setText(R.string.softline_payment_status_no_payment_text)
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.green1))
                }else if(item.paid < item.payments){
                    imgType.setImageResource(R.drawable.ic_pay_warning)
                    tvType.text = context.getString(R.string.softline_payment_status_partial_payment_text, "${item.paid}", "${item.payments}")
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.green1))
                }

                // A pdf_id of 0 hides the PDF icon; a hidden view takes no taps, so onClick fires
                // only for invoices that have a PDF.
                if(item.pdf_id!=0){
                    imgPdf.visibility = View.VISIBLE
                }else{
                    imgPdf.visibility = View.GONE
                }

                imgPdf.setOnClickListener {
                    onClick(item)
                }

                tvViewRates.setOnClickListener {
                    onClickRates(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMadeHolder {
        return PaymentMadeHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_made_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PaymentMadeHolder, position: Int) {
        val item = items[position]
        item?.let {holder.bind(it, position)}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapList(items:ArrayList<invoices>, isViewRates: Boolean) {
        this.items = items
        this.isViewRates = isViewRates
        notifyDataSetChanged()
    }
}
