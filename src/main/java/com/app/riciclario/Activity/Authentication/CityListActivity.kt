/*
 * Shows a list of towns fetched through LoginViewModel and returns the chosen town's id and label
 * to the launching activity as its result. onCreate sets the header and back button, builds the
 * adapter with a click callback, then calls getCity. getCity checks connectivity, serializes a
 * parameter object with no added params through Gson under the "toServer" key, and observes the
 * view model's response. Picking a town ends the screen with RESULT_OK, while back ends it with
 * RESULT_CANCELED.
 */
package com.app.riciclario.Activity.Authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.CityListAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.LoginViewModel
import com.google.gson.Gson

import java.util.HashMap

class CityListActivity : AppCompatActivity() {
    private lateinit var cityListAdapter: CityListAdapter
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_list)

        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.select_your_city)
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<RecyclerView>(R.id.rvCity).layoutManager = LinearLayoutManager(this)
        // Hands the picked town back to the caller
        cityListAdapter = CityListAdapter {
            val returnIntent = Intent()
            // The extra keys "id" and "name" are the ones ForgotUsernameActivity reads in its
            // result callback, so renaming either breaks that screen's town selection.
            returnIntent.putExtra("id", it.idtown)
            returnIntent.putExtra("name", it.label)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        getCity()
    }

    override fun onBackPressed() {
        // The result is set before super so the caller's launcher sees RESULT_CANCELED and leaves
        // its current town untouched, since it only acts on RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun getCity() {

        // Without a connection the method returns before showing progress or sending anything, so
        // the list stays unpopulated.
        if (!this@CityListActivity.isConnected()) {
            UtilityData.toast(
                this@CityListActivity,
                resources.getString(R.string.error_no_internet)
            )
            return
        }
        UtilityData.progressShow(this@CityListActivity)
        val data = ParamsData.InformationData()
        val json: String = Gson().toJson(data)
        Log.e("json", "" + json)

        val map: MutableMap<String, String> = HashMap()
        map["toServer"] = json

        loginViewModel.getCity(map).observeForever {
            if (it != null) {
                if (it.success) {
                    val list = it.data?.towns
                    if (list != null) {
                        // The adapter is attached here rather than in onCreate, so the
                        // RecyclerView gets one only after a successful response with a non-null
                        // town list; a null or unsuccessful response leaves it without an adapter.
                        cityListAdapter.swapList(list)
                        findViewById<RecyclerView>(R.id.rvCity).apply {
                            adapter = cityListAdapter
                        }
                    }
                }
            }
        }

    }

}
