/*
 * Shows a list of FormDataList answers, puts a check mark on the selected one and passes taps to
 * the onClick lambda given at construction. The caller supplies both the list and the selected id
 * through swapList, which rebinds every row. A tap does not change selectId here. The check mark
 * only moves when the caller calls swapList again with the new id.
 */
package com.app.riciclario.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.FormDataList
import kotlinx.android.synthetic.main.categories_item.view.*

class CategoriesAdapter(private val onClick: (FormDataList) -> Unit): RecyclerView.Adapter<CategoriesAdapter.CategoriesHolder>() {
    var selectedPosition = 0
    var items= emptyList<FormDataList?>()
    var selectId = ""
    var isFirstTime = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesHolder {
        return CategoriesHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.categories_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CategoriesHolder, position: Int) {
        val item = items[position]
        item?.let {
            holder.bind(it, position)
        }
    }

    // Stores the caller's list itself, not a copy. notifyDataSetChanged then redraws every row, so
    // the check mark follows the new selectId.
    fun swapList(items: List<FormDataList>, selectId: String) {
        this.items = items
        this.selectId = selectId
        notifyDataSetChanged()
    }

    inner class CategoriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: FormDataList, position: Int) {
            itemView.apply {
               tvCName .text=item.answer
                // With no selection yet, the first entry is shown as checked
                if (selectId == "") {
                    imgCheck.visibility = if (position == 0) View.VISIBLE else View.GONE
                } else {
                    // Rows are matched by id. For example, a selectId of "7" checks only rows
                    // whose id is "7". Each other row is set to GONE explicitly, because a
                    // recycled view may still show the mark from its previous item.
                    imgCheck.visibility = if (selectId == item.id) View.VISIBLE else View.GONE
                }

                llClick.setOnClickListener {
                        onClick(item)
                }
            }
        }


    }
}
