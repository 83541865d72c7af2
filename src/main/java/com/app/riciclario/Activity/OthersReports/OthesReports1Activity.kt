/*
 * Collects an "other" report: the user picks a report type from a bottom sheet and writes a
 * description, then moves on to Pruning2Activity. On start, a configuration request through
 * PruningViewModel fills the type list and the header title and subtitle. The proceed button is
 * re-checked with checkValidation after every description edit and every type pick. The chosen
 * type id and the description reach Pruning2Activity through its shared data field, with others
 * set to true, both assigned before the activity is started.
 */
package com.app.riciclario.Activity.OthersReports

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Activity.Pruning.Pruning2Activity
import com.app.riciclario.BottomSheet.TypeofReportActionSheetFragment
import com.app.riciclario.Models.CallParamsModel
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.ConfigDataResponse
import com.app.riciclario.RetrofitResModel.Types
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.PruningViewModel
import com.google.gson.Gson

class OthesReports1Activity : AppCompatActivity() {
    var user: UserDataRes? = null
    /**
     * Created on first access and scoped to this activity by ViewModelProvider.
     */
    private val pruningViewModel: PruningViewModel by lazy {
        ViewModelProvider(this).get(PruningViewModel::class.java)
    }
    /**
     * Types offered in the bottom sheet; empty until a successful config response appends to it.
     */
    var types: ArrayList<Types> = arrayListOf();
    /**
     * Type picked in the bottom sheet; stays null until the user picks one.
     */
    var typesData: Types? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_othes_reports1)
        user = Auth.user(this)
        // The code row is hidden only when iduser equals the empty string; with no user the
        // comparison is made on null, gives false, and the row stays visible.
        if (user?.iduser.equals(""))
            findViewById<RelativeLayout>(R.id.llCode).visibility = View.GONE
        else
            findViewById<RelativeLayout>(R.id.llCode).visibility = View.VISIBLE

        // With no signed-in user this shows the text "null".
        findViewById<TextView>(R.id.tvId).setText(user?.iduser.toString())

        findViewById<View>(R.id.header)
            .findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                onBackPressed()
            }

        findViewById<TextView>(R.id.tvType).setOnClickListener {
            reportBottomSheet()

        }
        // Only onTextChanged does work, so each keystroke recomputes whether proceeding is
        // allowed.
        findViewById<EditText>(R.id.etDes).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            // Must be assigned before startActivity so Pruning2Activity finds it; idKind becomes
            // "null" if typesData was never set.
            Pruning2Activity.data = CallParamsModel().apply {
                idKind = typesData?.id.toString()
                description = findViewById<EditText>(R.id.etDes).text.toString()
            }
            Pruning2Activity.others = true
            startActivity(Intent(this, Pruning2Activity::class.java))
        }
        // Runs after every listener is attached; until the response arrives, opening the type
        // sheet shows an empty list.
        getConfigData()
    }

    private fun reportBottomSheet() {
        val fragment =
            TypeofReportActionSheetFragment.newInstance(types) {
                typesData = it
                findViewById<TextView>(R.id.tvType).setText(it.label)
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }
        fragment.show(supportFragmentManager, "")
    }

    /**
     * True only when both inputs are filled; e.g. description "broken bench" with tvType still
     * showing the type_of_report string gives false, because the label counts as chosen only once
     * it differs from that placeholder.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etDes).text.toString()))
            return false
        if (findViewById<TextView>(R.id.tvType).text.toString()
                .equals(getString(R.string.type_of_report))
        )
            return false
        return true
    }

    private fun getConfigData() {
        // Offline, only a toast is shown and no request is made, so the type list stays empty.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        val data = ParamsData.InformationData()
        val map = HashMap<String, String>()
        map["lang"] = data.GetParam("lang").toString()
        map["deviceId"] = data.GetParam("deviceId").toString()
        map["authKey"] = data.GetParam("authKey").toString()
        val gson = Gson()
        Log.e("json---", "" + gson.toJson(map))
        // Observed with this activity as lifecycle owner; success appends types and sets the
        // texts, anything else opens an error dialog whose message is "null" when no response
        // object came back.
        pruningViewModel.getOthesData(gson.toJson(map))
            .observe(this) { stat: ConfigDataResponse? ->
                if (stat != null && stat.success) {
                    stat.data?.types?.let {
                        types.addAll(it)
                    }
                    findViewById<View>(R.id.header)
                        .findViewById<TextView>(R.id.tvTitle).setText(stat.data?.titleText)

                    findViewById<TextView>(R.id.tvSubtitle).setText(stat.data?.subtitleText)


                } else {
                    UtilityData.dialogError(this, stat?.errMess.toString())
                }
            }

    }
}
