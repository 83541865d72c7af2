/*
 * Shows the details of one report that it fetches from the server. onCreate sets up the header,
 * the Done button and the message list, then calls getData. getData wraps the companion id in
 * JSON, sends it through ReportViewModel and fills the views from the response. GetStateTitle
 * turns the numeric state into the label shown in the type field.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.MessaggiAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReportViewModel
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.util.HashMap

class ReportDetailsActivity : AppCompatActivity() {


    /**
     * Created on first use in getData and scoped to this activity through ViewModelProvider.
     */
    private val reportViewModel : ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }
    private lateinit var messaggiAdapter: MessaggiAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_details)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text = getString(R.string.report_details)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }


        findViewById<Button>(R.id.btnDone).setOnClickListener {
            onBackPressed()
        }



        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvList).layoutManager = manager
        // The adapter must exist before getData, because the observer swaps lists into it; it is
        // attached to the RecyclerView only when messages are present.
        messaggiAdapter = MessaggiAdapter()

        getData()

    }


    private fun getData() {

        // With no connection only a toast appears and no request is sent, so the views stay
        // unfilled.
        if (!isConnected(this)) {
            UtilityData.toast(this, getString(R.string.error_no_internet))
        } else {
            UtilityData.progressShow(this)

            val infoData = ParamsData.InformationData()
            // The request carries the companion id as IdCommunication, so callers must assign
            // ReportDetailsActivity.id before launching this screen.
            infoData.AddParam("IdCommunication", id)
            val toServerReq = Gson().toJson(infoData)
            Log.e("json", "" + toServerReq)

            if (!isConnected(this)) {
                UtilityData.toast(this, getString(R.string.error_no_internet))
            } else {
                UtilityData.progressShow(this)

                val map: MutableMap<String, String> = HashMap<String, String>()
                // The server receives the whole JSON string as a single field named toServer.
                map["toServer"] = toServerReq
                Log.e("json---", "" + toServerReq)


                val reportResponse = reportViewModel.getReport(map)
                // observeForever delivers updates regardless of the activity's lifecycle; a null
                // or unsuccessful response leaves every view unchanged.
                reportResponse.observeForever { it ->

                    Log.e("success", "" + it?.success)
                    if (it != null) {
                        if (it.success) {

                            // Only the first garbage entry supplies the image and description;
                            // with a null or empty list, firstOrNull yields null.
                            Picasso.get()
                                .load(it.data?.garbages?.firstOrNull()?.image)
                                .into(findViewById<ImageView>(R.id.img1))

                            findViewById<TextView>(R.id.tvDesc).text = it.data?.garbages?.firstOrNull()?.description

                            // String concatenation turns a missing part into the text null, so a
                            // sender with no surname shows as "X null".
                            findViewById<EditText>(R.id.etName).setText("" + it.data?.sender?.name + " " + it.data?.sender?.surname)

                            // A missing state id becomes 0, so the label from state_id_0 is shown.
                            findViewById<EditText>(R.id.etType).setText(
                                GetStateTitle(
                                    findViewById<EditText>(R.id.etType),
                                    it.data?.state?.id?.toInt() ?: 0
                                )
                            )

                            // The address and the sending time are separated by a blank line.
                            findViewById<TextView>(R.id.etAddress).text =
                                "" + it.data?.sender?.address + "\n\n" + it.data?.sender?.sendingTime



                            // The message list is hidden only when the server sends an empty list
                            if (it.data?.ricontattoMsgs?.size == 0) {
                                findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
                                findViewById<TextView>(R.id.tvMessaggi).visibility = View.GONE
                            } else {
                                // When the list is null, the adapter keeps its earlier content but
                                // is still attached, and the section stays visible.
                                if (it.data?.ricontattoMsgs != null) {
                                    messaggiAdapter.swapList(it.data!!.ricontattoMsgs!!)
                                }
                                findViewById<RecyclerView>(R.id.rvList).adapter =
                                    messaggiAdapter
                            }


                        }
                    }

                }
            }
        }

    }


    companion object{
        /**
         * A single mutable value shared by every instance, which getData reads at request time.
         */
        var id = ""
    }






    /**
     * States 0 to 7 each map to their own string, and any other value falls back to state_id_7, so
     * 9 gives the same label as 7. itemView is used only for its context.
     */
    fun GetStateTitle(itemView : View, iState: Int): String {
        var sStateTitle = ""

        when (iState) {
            0 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_0)
            }
            1 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_1)
            }
            2 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_2)
            }
            3 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_3)
            }
            4 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_4)
            }
            5 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_5)
            }
            6 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_6)
            }
            7 -> {
                sStateTitle = itemView.context.getString(R.string.state_id_7)
            }
            else -> {
                sStateTitle = itemView.context.getString(R.string.state_id_7)
            }
        }


        return sStateTitle
    }





}
