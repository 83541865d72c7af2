/*
 * Collects the bundle and bag counts for a pruning report and forwards them to Pruning2Activity.
 * On start, a configuration request through PruningViewModel supplies the maximum bundles and
 * bags, the header texts and the limits line. The send handler checks each typed count against
 * those maximums before passing the texts on through Pruning2Activity's shared data field, with
 * others set to false. When both fields are left empty, Pruning2Activity is opened without
 * assigning data or others.
 */
package com.app.riciclario.Activity.Pruning

import android.content.Intent
import android.os.Bundle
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
import com.app.riciclario.Models.CallParamsModel
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.ConfigDataResponse
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.PruningViewModel
import com.google.gson.Gson

class Pruning1Activity : AppCompatActivity() {
    /**
     * Limits filled from the config response; while they are still 0, any count above 0 is
     * rejected.
     */
    var maxBundles = 0
    var maxBags = 0
    var user: UserDataRes? = null
    private val pruningViewModel: PruningViewModel by lazy {
        ViewModelProvider(this).get(PruningViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pruning1)
        user = Auth.user(this)
        if (user?.iduser.equals(""))
            findViewById<RelativeLayout>(R.id.llCode).visibility = View.GONE
        else
            findViewById<RelativeLayout>(R.id.llCode).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvId).setText(user?.iduser.toString())

        findViewById<View>(R.id.header)
            .findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                onBackPressed()
            }
        // Both fields empty skips validation entirely; otherwise each field is checked in turn,
        // bundles first.
        findViewById<Button>(R.id.btnSend).setOnClickListener {
            if (findViewById<EditText>(R.id.etBundles).text.toString().length == 0 &&
                findViewById<EditText>(R.id.etBags).text.toString().length == 0
            ) {
                startActivity(Intent(this, Pruning2Activity::class.java))
            } else {
                // An empty field passes, otherwise its number must not exceed the limit; e.g. with
                // maxBundles 5, "5" passes and "7" shows the maximum_bundles toast. Bags are
                // checked only after bundles pass, so at most one toast appears.
                if (findViewById<EditText>(R.id.etBundles).text.toString().length == 0 ||
                    Integer.parseInt(findViewById<EditText>(R.id.etBundles).text.toString()) <= maxBundles) {
                        if (findViewById<EditText>(R.id.etBags).text.toString().length == 0 ||
                            Integer.parseInt(findViewById<EditText>(R.id.etBags).text.toString()) <= maxBags) {
                            // The raw texts are copied, so a field left empty reaches
                            // Pruning2Activity as "".
                            Pruning2Activity.data = CallParamsModel().apply {
                                bundles = findViewById<EditText>(R.id.etBundles).text.toString()
                                bags = findViewById<EditText>(R.id.etBags).text.toString()
                            }
                            Pruning2Activity.others = false
                            startActivity(Intent(this, Pruning2Activity::class.java))
                        } else
                            UtilityData.toast(this, getString(R.string.maximum_bags, maxBags.toString()))
                } else
                    UtilityData.toast(this, getString(R.string.maximum_bundles, maxBundles.toString()))

            }
        }
        getConfigData()
    }

    private fun getConfigData() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        // Request body is a JSON object with lang, deviceId and authKey taken from ParamsData.
        val data = ParamsData.InformationData()
        val map = HashMap<String, String>()
        map["lang"] = data.GetParam("lang").toString()
        map["deviceId"] = data.GetParam("deviceId").toString()
        map["authKey"] = data.GetParam("authKey").toString()
        val gson = Gson()
        Log.e("json---", "" + gson.toJson(map))
        pruningViewModel.getpruningData(gson.toJson(map))
            .observeForever { stat: ConfigDataResponse? ->
                if (stat != null && stat.success) {
                    // A missing data block or limit falls back to 0, which blocks any positive
                    // count.
                    maxBundles = stat.data?.maxBundles ?: 0
                    maxBags = stat.data?.maxBags ?: 0
                    findViewById<View>(R.id.header)
                        .findViewById<TextView>(R.id.tvTitle).setText(stat.data?.titleText)

                    findViewById<TextView>(R.id.tvSubtitle).setText(stat.data?.subtitleText)

                    // Format arguments go bags first, then bundles; missing values appear as
                    // "null".
                    findViewById<TextView>(R.id.tvMaximum).setText(
                        getString(R.string.maximum_bags_and_bundles,
                            stat.data?.maxBags.toString(), stat.data?.maxBundles.toString())
                    )

                } else {
                    // A null response yields the message "null".
                    UtilityData.dialogError(this, stat?.errMess.toString())
                }
            }

    }
}
