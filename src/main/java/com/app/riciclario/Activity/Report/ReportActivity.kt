/*
 * Gathers a report type and a description, then hands both to PersonalDataActivity. onCreate wires
 * the header, the description watcher and the buttons, then calls getDisservice, which asks
 * ReportViewModel for report types and appends them to types. The bottom sheet offers that list,
 * and its callback stores the pick in typesData and shows its label in tvType. Each text change
 * and each pick re-runs checkValidation to enable or disable the proceed button.
 */
package com.app.riciclario.Activity.Report

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.BottomSheet.TypeofReportActionSheetFragment
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.Types
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReportViewModel

import org.json.JSONObject

class ReportActivity : AppCompatActivity() {
    /**
     * Null until the bottom-sheet callback assigns a picked type.
     */
    var typesData: Types? = null
    /**
     * Created on first access, which happens in getDisservice during onCreate.
     */
    private val reportViewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }
    /**
     * Passed to the bottom sheet when it opens, so it is still empty if the response has not yet
     * arrived.
     */
    var types: ArrayList<Types> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.send_a_report)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<EditText>(R.id.etDes).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Checked on every edit, so clearing the description disables proceed again.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            // The values go through class-level fields of PersonalDataActivity rather than intent
            // extras, so they must be assigned before startActivity.
            PersonalDataActivity.typesData = typesData
            PersonalDataActivity.description = findViewById<EditText>(R.id.etDes).text.toString()
            startActivity(Intent(this, PersonalDataActivity::class.java))
        }
        findViewById<TextView>(R.id.tvType).setOnClickListener {
            reportBottomSheet()
        }
        getDisservice()
    }
    private fun reportBottomSheet() {
        // Changing tvType's text is what lets checkValidation see that the placeholder has been
        // replaced.
        val fragment = TypeofReportActionSheetFragment.newInstance(types) { data ->
            typesData = data
            findViewById<TextView>(R.id.tvType).text = data.label
            findViewById<Button>(R.id.btnProceed).isEnabled = checkValidation()
        }

        fragment.show(supportFragmentManager, "")
    }
    private fun getDisservice(){
        // When offline it only shows a toast, so types stays empty and the request is not retried.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        val informationData = ParamsData.InformationData()
        val jsonObject = JSONObject()
        jsonObject.put("deviceId", informationData.GetParam("deviceId").toString())
        jsonObject.put("authKey", informationData.GetParam("authKey").toString())
        jsonObject.put("lang", informationData.GetParam("lang").toString())
        val result = reportViewModel.getDisservice(jsonObject)
        // observeForever is not bound to this activity's lifecycle; each successful response
        // appends to types without clearing it first.
        result.observeForever { res ->
            if (res != null){
                if (res.success){
                    res.data?.types?.let { types.addAll(it) }
                }
            }
        }

    }

    // Valid once a description is entered and a report type has replaced the placeholder text
    private fun checkValidation():Boolean {
       // For example, a description of "bin full" with tvType still showing the placeholder
       // returns false, and an empty description returns false whatever the type.
       return if (TextUtils.isEmpty(findViewById<EditText>(R.id.etDes).text.toString())) {
            false
        } else findViewById<TextView>(R.id.tvType).text.toString() != getString(R.string.type_of_report)

    }
}
