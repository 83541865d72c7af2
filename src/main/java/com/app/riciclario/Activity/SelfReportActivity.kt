/*
 * Shows a compost-request form with a header, two texts fetched from the server, a server-supplied
 * question list, four contact fields and a consent checkbox. Every text edit and checkbox change
 * re-runs checkValidation to enable or disable the send button. onCreate wires all listeners
 * first, then starts both fetches, whose results arrive through observeForever callbacks on
 * CompostingViewModel. The question fetch fills the shared formQuestionList, which the send button
 * later scans for questions that still lack a selected answer.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.QuestionAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.RetrofitResModel.FormQuestionList
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CompostingViewModel
import com.google.gson.Gson

class SelfReportActivity : AppCompatActivity() {

    private lateinit var questionAdapter: QuestionAdapter
    /**
     * Created on first access, so the provider call runs only once a fetch first uses it.
     */
    private val compostingViewModel: CompostingViewModel by lazy {
        ViewModelProvider(this)[CompostingViewModel::class.java]
    }
    /**
     * Filled only by getFormQuestionListApi and handed to the adapter, so the send button reads
     * the same entries the adapter was given.
     */
    val formQuestionList = ArrayList<FormQuestionList>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_report)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.compost_report_btn)

        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener {
                onBackPressed()
            }

        findViewById<TextView>(R.id.tvPrivancy).setOnClickListener {
            startActivity(Intent(this, InformationConditionActivity::class.java))
        }

        findViewById<RecyclerView>(R.id.rvQuestion).run {
            layoutManager = LinearLayoutManager(this@SelfReportActivity)
            // The adapter is built here but attached to the RecyclerView only after questions
            // arrive; its item callback does nothing.
            questionAdapter = QuestionAdapter() { question, position ->

            }
        }

        // Unchecking disables send at once; checking still runs the full field check, so a checked
        // box with an empty field keeps the button disabled.
        findViewById<CheckBox>(R.id.check1).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
            } else {
                findViewById<Button>(R.id.btnSend).isEnabled = false
            }
        }

        findViewById<EditText>(R.id.etName).run {
            // Each of the four fields carries an identical watcher, so the button state follows
            // every keystroke in any of them.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    this@SelfReportActivity.findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}

            })
        }

        findViewById<EditText>(R.id.etLastName).run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    this@SelfReportActivity.findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}

            })
        }

        findViewById<EditText>(R.id.etPhoneNumber).run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    this@SelfReportActivity.findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}

            })
        }

        findViewById<EditText>(R.id.etEmail).run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    this@SelfReportActivity.findViewById<Button>(R.id.btnSend).isEnabled = checkValidation()
                }

                override fun afterTextChanged(p0: Editable?) {}

            })
        }

        findViewById<Button>(R.id.btnSend).setOnClickListener {

            // Collects questions whose selectAnsId is still the empty string; for example, three
            // questions with one such entry give size 1 and the error toast.
            val data = formQuestionList.filter { it.selectAnsId == "" }
            // Nothing is posted here: with no such entries the screen shows a success toast and
            // closes.
            if (data.size == 0) {
                UtilityData.toast(
                    this, "Richiesta inviata"
                )
                 onBackPressed()
            } else {
                UtilityData.toast(
                    this, getString(R.string.compost_question_validate_error)
                )
            }
            Log.e("data",""+data.size)
        }

        getDynamicStringsApi()
        getFormQuestionListApi()
    }

    /**
     * Checks name, last name, phone and email in that order and returns false at the first empty
     * one; only if all four have text does the checkbox decide. For example, name "A" with an
     * empty last name returns false before the later fields are read.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString())) return false
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etLastName).text.toString()))
            return false
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPhoneNumber).text.toString()))
            return false
        else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etEmail).text.toString()))
            return false
        else if (!findViewById<CheckBox>(R.id.check1).isChecked) return false

        return true

    }

    /**
     * Skips the request with a toast when offline, so the two texts keep their layout values.
     */
    private fun getDynamicStringsApi() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        val params = ParamsData.InformationData()
        val keys = arrayListOf(
            "stringCompostRequestTitle",
            "stringCompostRequestMessage",
        )
        // Asks for exactly the two string keys read back in the callback below.
        params.AddParam("StringKeyList", keys)
        val request = Gson().toJson(params)
        Log.e("json", "" + request)
        val jsonObject = HashMap<String, String>()
        // The serialized params go under the single "toServer" key, the same wrapping the question
        // request uses.
        jsonObject["toServer"] = request.toString()
        compostingViewModel.getDynamicStringsApi(jsonObject).observeForever { response ->
            if (response != null && response.success) {
                findViewById<TextView>(R.id.tvLook).text =
                    response.data?.dynamicStrings?.stringCompostRequestTitle.toString()
                findViewById<TextView>(R.id.tvDesc).text =
                    response.data?.dynamicStrings?.stringCompostRequestMessage
            }
        }
    }

    private fun getFormQuestionListApi() {
        // Cleared before the connectivity check, so a repeated call never appends to earlier
        // questions, even when offline.
        formQuestionList.clear()
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        val params = ParamsData.InformationData()
        val json = HashMap<String, String>()
        json["lang"] = params.GetParam("lang").toString()
        json["authKey"] = params.GetParam("authKey").toString()
        // The device id from the params is sent as idUser.
        json["idUser"] = params.GetParam("deviceId").toString()
        json["data"] = ""
        val gson = Gson()
        val jsonObject = HashMap<String, String>()
        jsonObject["toServer"] = gson.toJson(json).toString()

        compostingViewModel.getFormQuestionListApi(jsonObject).observeForever { response ->
            if (response != null && response.success == 1) {
                Log.e("size---",""+response.formQuestionList.size)
                formQuestionList.addAll(response.formQuestionList)
                questionAdapter.swapList(formQuestionList)
                // Attaching the adapter only now means the list stays empty when the fetch fails
                // or the device is offline.
                findViewById<RecyclerView>(R.id.rvQuestion).adapter = questionAdapter

            }
        }
    }
}
