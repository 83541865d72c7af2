/*
 * Lists categories in a RecyclerView and shows a check mark on the one that matches the current
 * user's idCategory. Data has to arrive through swapList, which stores the list and reads the user
 * through Auth in the same call, so the mark reflects the user as they were at that moment.
 */
package com.app.riciclario.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.CategoriesModel
import com.app.riciclario.UserAuth.Auth
import kotlinx.android.synthetic.main.user_category_item.view.*

class UserCategoryListAdapter(
    private val onClick: (CategoriesModel) -> Unit
) : RecyclerView.Adapter<UserCategoryListAdapter.UserCategoryHolder>() {

    var items= listOf<CategoriesModel>()
    // Stays null until swapList runs and is refreshed only there, so after the user's category
    // changes, swapList must be called again for the check to move.
    var user: UserDataRes?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCategoryHolder {
        return UserCategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_category_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: UserCategoryHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun swapList(items: ArrayList<CategoriesModel>, context: Context) {
        this.items= items
        user= Auth.user(context)
        notifyDataSetChanged()
    }

    inner class UserCategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CategoriesModel, position: Int) {
            itemView.tvCName.text= item.name
            Log.e("idCategory", user?.idCategory.toString() + "")
            // Check mark only on the user's current category
            itemView.imgCheck.visibility= if(user?.idCategory.equals(item.id)) View.VISIBLE
            else View.GONE

            // Only taps on llClick reach onClick, and the adapter does not move the check mark
            // itself.
            itemView.llClick.setOnClickListener {
                onClick(item)
            }
        }
    }
}
