/*
 * Lists the user's active contracts and lets them pick one, which it stores as the user's
 * contractId before finishing with RESULT_OK. The caller sets the shared code before launching,
 * and that value becomes the result when the user leaves with back. Contracts are loaded through
 * ContractsViewModel on start and again on pull-to-refresh.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.ContractsAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.ContractsResponse
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ContractsViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_contracts_active.*

import java.util.HashMap

class ContractsActiveActivity : AppCompatActivity() {
    companion object{
        /**
         * Set by the launching screen. A value of 0 equals RESULT_CANCELED, so backing out tells
         * the caller no contract was chosen.
         */
        var code: Int? = 0
    }
    var user: UserDataRes?=null
    private lateinit var contractsAdapter: ContractsAdapter
    private val contractsViewModel: ContractsViewModel by lazy {
        ViewModelProvider(this).get(ContractsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contracts_active)

        user = Auth.user(this)

        header.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.active_contracts)
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        UtilityData.swipeRefresh(sLayout)
        // Pull-to-refresh reloads without the progress dialog, since the swipe spinner already
        // shows activity.
        sLayout.setOnRefreshListener {
            getContracts(false)
        }

        rvContracts.layoutManager = LinearLayoutManager(this)
        // Picking a contract writes its id into the stored user through Auth.updateUser, so the
        // caller sees it when it rereads the user. With a null user the tap does nothing.
        contractsAdapter = ContractsAdapter(){item->
            user?.let {
                it.contractId = item.contract_id.toString()
                Auth.updateUser(this, it)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
        getContracts(true)
    }

    private fun getContracts(showLoading: Boolean) {
        if (!isConnected(this)) {
            val msg: String = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this, msg)
            return
        }
        if (showLoading)UtilityData.progressShow(this)
        val params = ParamsData.InformationData()
        params.AddParam("ws", user?.ws.toString())
        params.AddParam("jwt", user?.jwt.toString())
        params.AddParam("iduser", user?.iduser.toString())
        val json = Gson().toJson(params)
        val map = HashMap<String, String>()
        map["toServer"] = json.toString()
        val result: LiveData<ContractsResponse> = contractsViewModel.getContracts(map)

        // Stops the refresh spinner on any response. The adapter is attached only after a
        // successful reply, so the list stays empty until then.
        result.observe(this) { response ->
            sLayout.isRefreshing = false
            if (response != null) {
                if (response.success) {
                    val contracts = response.data?.contracts
                    contracts?.let {
                        contractsAdapter.swapList(it, this)
                    }
                    rvContracts.adapter = contractsAdapter
                }
            }
        }
    }
    override fun onBackPressed() {
        // A null code leaves the result unset, which the platform reports as RESULT_CANCELED.
        code?.let { setResult(it) }
        super.onBackPressed()
    }
}
