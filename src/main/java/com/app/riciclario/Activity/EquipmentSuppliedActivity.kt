/*
 * Lists the tools supplied under the stored user's current contract. The user is read at start; if
 * its contract id is empty the contract screen opens, and the file icon opens that screen at any
 * time. Both launches return through resultLauncher: OK rereads the user and reloads the list, and
 * a cancel leaves this screen too. getSupplied posts the user's ws, jwt, id and contract id as
 * JSON and shows either the tools or the empty-state text.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.SuppliedAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.SuppliedResponse
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.SuppliedViewModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_equipment_supplied.*

import java.util.HashMap

class EquipmentSuppliedActivity : AppCompatActivity() {
    private lateinit var suppliedAdapter: SuppliedAdapter
    private val suppliedViewModel: SuppliedViewModel by lazy {
        ViewModelProvider(this).get(SuppliedViewModel::class.java)
    }
    /**
     * Null until onCreate; while null, each user?.x.toString() gives the text "null", and that is
     * what the request then carries.
     */
    var user: UserDataRes? = null

    /// register activity result
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            user = Auth.user(this)
            getSupplied()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equipment_supplied)

        user = Auth.user(this)
        // For a null user, null.equals("") is false, so the contract screen opens only for a user
        // whose contract id is exactly empty.
        if (user?.contractId.equals("")) {
            // code is set on the contract screen's companion before each launch: 0 for this forced
            // choice, 1 from the file icon.
            ContractsActiveActivity.code = 0
            val intent = Intent(this, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        ivFile.setOnClickListener {
            ContractsActiveActivity.code = 1
            val intent = Intent(this, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        ivBack.setOnClickListener {
            onBackPressed()
        }

        rvSupplied.layoutManager = LinearLayoutManager(this)
        suppliedAdapter = SuppliedAdapter { item ->

        }
        rvSupplied.adapter = suppliedAdapter
        // Runs even right after the contract screen was launched, so the first request may carry
        // the empty contract id; an OK result then requests again.
        getSupplied()
    }

    private fun getSupplied() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        val params = ParamsData.InformationData()
        params.AddParam("ws", user?.ws.toString())
        params.AddParam("jwt", user?.jwt.toString())
        params.AddParam("iduser", user?.iduser.toString())
        params.AddParam("contract_id", user?.contractId.toString())
        val json = Gson().toJson(params)
        val map = HashMap<String, String>()
        map["toServer"] = json.toString()
        val result: LiveData<SuppliedResponse> = suppliedViewModel.getSupplied(map)

        result.observeForever { response ->
            Log.e("success", "" + response?.success)
            if (response != null && response.success) {
                // Missing data or tools count as an empty list, which hides the list and shows
                // tvError.
                val tools = response.data?.tools ?: ArrayList()
                suppliedAdapter.swapList(tools)
                tvError.visibility = if (tools.isEmpty()) View.VISIBLE else View.GONE
                rvSupplied.visibility = if (tools.isEmpty()) View.GONE else View.VISIBLE
            } else if (response != null) {
                UtilityData.toast(this, response.errMess)
            }
        }
    }
}
