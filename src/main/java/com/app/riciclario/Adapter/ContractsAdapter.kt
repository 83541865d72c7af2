/*
 * Lists contracts in a RecyclerView and marks the one belonging to the signed-in user with a check
 * icon. swapList stores the new list and reloads the user from Auth before notifying, so every
 * rebind compares each row's contract_id, as text, with that user's contractId. Tapping a row
 * passes its contract to the onClick callback given at construction.
 */
package com.app.riciclario.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.contracts
import com.app.riciclario.UserAuth.Auth

import kotlinx.android.synthetic.main.contracts_item.view.*

import java.util.ArrayList

class ContractsAdapter(private val onClick: (contracts) -> Unit): RecyclerView.Adapter<ContractsAdapter.ContractsHolder>() {

    /**
     * Null until swapList or setUser runs; the check on each row is decided from whatever value is
     * held here when the row binds.
     */
    private var user: UserDataRes? = null

    fun getUser(): UserDataRes? {
        return user
    }

    fun setUser(user: UserDataRes?) {
        this.user = user
    }


    var items: List<contracts> = emptyList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractsHolder = ContractsHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.contracts_item, parent, false))

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ContractsHolder, position: Int) {
        items[position]?.let { it -> holder?.bind(it, position) }
    }



    fun swapList(items: ArrayList<contracts>, context: Context) {
        this.items = items
        // Reloaded on every list change, so the check mark follows the user's currently stored
        // contract.
        user = Auth.user(context)
        notifyDataSetChanged()
    }




    inner class ContractsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: contracts, position: Int) = with(itemView) {
            tvName.text = item.title
            tvdes.text = item.description
            // contract_id is converted with toString, so the row is checked only when that text
            // equals the user's contractId; for example, id 7 is compared as "7".
            if (user?.contractId.equals(item.contract_id.toString())){
                imgCheck.visibility = View.VISIBLE
            }else{
                // Holders are recycled, so hiding must be explicit; otherwise a reused row could
                // keep the check from an earlier contract.
                imgCheck.visibility = View.GONE
            }
            llClick.setOnClickListener{
                onClick(item)
            }
        }
    }
}
