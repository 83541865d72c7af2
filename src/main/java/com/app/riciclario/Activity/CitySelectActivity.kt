/*
 * Lets the user search for a city by typing, sends each query to a places autocomplete endpoint on
 * a background thread, and lists the returned predictions. A reply is added to cityArrayList only
 * if its URL still equals lastUrl. setData polls that list every two seconds on the main thread
 * and hands the first entry's predictions to the adapter. Tapping a prediction posts its name and
 * place id through CityViewModel. On success a worker thread geocodes the description, saves the
 * coordinates, and then either opens MapSelectActivity or shows a dialog. Static fields on
 * MapSelectActivity carry latLng, isSplash and the town flag, so they are set before each
 * startActivity.
 */
package com.app.riciclario.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.R
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.Adapter.CityAdapter
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.CityModelMain
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.hideKeyboard
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CityViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.android.synthetic.main.activity_city_select.*
import org.json.JSONObject

class CitySelectActivity : AppCompatActivity() {
    /**
     * Scoped to this activity and created on first access, which is the first tap on a prediction.
     */
    private val cityViewModel: CityViewModel by lazy {
        ViewModelProvider(this).get(CityViewModel::class.java)
    }
    private lateinit var cityAdapter: CityAdapter
    /**
     * Cleared before every request, so it holds only replies whose URL matched lastUrl when they
     * arrived.
     */
    var cityArrayList: ArrayList<CityModelMain> = arrayListOf()
    /**
     * Geocoded coordinates of the tapped prediction, copied into MapSelectActivity.latLng in both
     * the member and non-member paths.
     */
    var latLng: LatLng? = null
    var user: UserDataRes? = null
    var lang = ""
    /**
     * URL of the newest request. For example, typing "Ro" then "Rom" sets this to the "Rom" URL,
     * so a late "Ro" reply is dropped.
     */
    var lastUrl = ""

    companion object {
        /**
         * Read by getLocationFromAddress and forwarded to MapSelectActivity. When true, the
         * location is saved as a fresh UserDataRes through Auth.setTokenUser instead of updating
         * the current user.
         */
        var isSplash = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_select)
        user = Auth.user(this)
        lang = Auth.getLang(this).toString()
        Log.e("id", "" + UtilityData.deviceHardwareID(this))

        rvCityList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Click callback for one prediction: builds the request body from its main text and place
        // id.
        cityAdapter = CityAdapter { predictions ->
            Log.e("place_id", "" + predictions.place_id)
            val data = ParamsData.InformationData()
            data.AddParam("SelectedTown", predictions.structured_formatting?.main_text.toString())
            data.AddParam("PlaceId", predictions.place_id)
            // The params object is serialized with Gson and sent as the single "toServer" form
            // value.
            val jsonPost: String = Gson().toJson(data)
            Log.e("json", "" + jsonPost)


            if (isConnected(this)) {
                UtilityData.progressShow(this)
                val map: MutableMap<String, String> = HashMap()
                map.put("toServer", jsonPost.toString())
                cityViewModel.isRiciclarioTowns(map).observeForever { response ->
                    Log.e("success", "" + response?.success)
                    // Only a response with success true goes further; any other response leaves
                    // the screen as it is.
                    if (response != null && response.success == true) {
                        // The Geocoder lookup blocks, so it runs on a plain thread. The choice
                        // between the map screen and the dialog is posted back with runOnUiThread,
                        // because the dialog must be built on the main thread.
                        Thread {
                            latLng = getLocationFromAddress(predictions.description)
                            runOnUiThread {
                                // Only data.isRiciclarioTown == true counts as a member town; null
                                // data or a false flag leads to the dialog.
                                if (response.data != null && response.data!!.isRiciclarioTown == true) {
                                    MapSelectActivity.latLng = latLng
                                    MapSelectActivity.isSplash = isSplash
                                    MapSelectActivity.IsRiciclarioTown = true
                                    startActivity(Intent(this, MapSelectActivity::class.java))
                                } else {
                                    dialog()
                                }
                            }
                        }.start()
                    }
                }

            } else {
                UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            }


        }
        rvCityList.adapter = cityAdapter

        // For the IME search action it shows progress (flag true) and hides the keyboard. It
        // returns true to consume that action; any other action returns false and keeps default
        // handling.
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("ee", "" + etSearch.text)
                    // Clearing first makes setData wait for the new reply instead of showing the
                    // previous list.
                    cityArrayList.clear()
                    send_request(
                        Config.PLACES_API_URL + "autocomplete/json?input="
                                + URLEncoder.encode(etSearch.text.toString(), "UTF-8")
                                + "&types=(cities)&components=country:it&language="
                                + lang + "&key=" + getString(R.string.api_key), true
                    )
                    setData()
                    v.hideKeyboard()
                    return true
                }
                return false
            }
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke sends a request without progress, and lastUrl filtering keeps only
            // the reply for the latest text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cityArrayList.clear()
                send_request(
                    Config.PLACES_API_URL + "autocomplete/json?input="
                            + URLEncoder.encode(s.toString(), "UTF-8")
                            + "&types=(cities)&components=country:it&language=" + lang + "&key=" + getString(
                        R.string.api_key
                    ), false
                )
                setData()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // setText("") also fires onTextChanged, which sends a request with empty input before this
        // handler sends its own request for the same URL.
        ImgClose.setOnClickListener {
            etSearch.setText("")
            cityArrayList.clear()
            send_request(
                Config.PLACES_API_URL + "autocomplete/json?input="
                        + URLEncoder.encode(etSearch.text.toString(), "UTF-8")
                        + "&types=(cities)&components=country:it&language="
                        + lang + "&key=" + getString(R.string.api_key), false
            )
            setData()
        }


    }


    /**
     * Asks for up to five matches and uses the first. An empty match list makes address[0] throw,
     * and the catch turns that into a null result, as a null list does directly.
     */
    fun getLocationFromAddress(strAddress: String?): LatLng? {
        val coder = Geocoder(this)
        var address: List<Address>?
        var p1: LatLng? = null
        try {
            address = coder.getFromLocationName(strAddress.toString(), 5)
            if (address == null) {
                return null
            }
            val location = address[0]
            location.latitude
            location.longitude
            // During the splash flow no stored user is assumed, so a new record is written.
            // Otherwise the existing user is updated only when one was loaded in onCreate.
            if (isSplash) {
                val res = UserDataRes()
                res.latitude = location.latitude
                res.longitude = location.longitude
                res.cityName = strAddress.toString()
                Auth.setTokenUser(this, res)
            } else {
                if (user != null) {
                    user!!.latitude = location.latitude
                    user!!.longitude = location.longitude
                    user!!.cityName = strAddress.toString()
                    Auth.updateUser(this, user!!)
                }
            }


            // p1 is set only after the save step, so any earlier exception returns null.
            p1 = LatLng(
                location.latitude,
                location.longitude
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return p1
    }


    /**
     * The positive button opens the map with IsRiciclarioTown false; the negative button only
     * dismisses the dialog.
     */
    internal fun dialog() {
        IOSDialog.Builder(this)
            .title("BENVENUTI SU RICICLARIO!")
            .message("Potrai utilizzare quasi tutte le funzioni, ma non potrai usare le funzioni personalizzate perché il tuo Comune non ha ancora aderito. Scopri quali funzioni puoi utilizzare!")
            .positiveButtonText("Procedi")
            .negativeButtonText("Annulla")
            .positiveClickListener { dialog ->
                MapSelectActivity.latLng = latLng
                MapSelectActivity.isSplash = isSplash
                MapSelectActivity.IsRiciclarioTown = false
                startActivity(Intent(this, MapSelectActivity::class.java))
                dialog.dismiss()
            }
            .negativeClickListener { dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    // Checks every 2 seconds until the request thread has added a result to cityArrayList.
    private fun setData() {
        // Only index 0 is used. Because the list is cleared before each request, that entry is the
        // first accepted reply for the latest query. Progress shown by a search-action request is
        // dismissed here.
        Handler(Looper.getMainLooper()).postDelayed({
            if (cityArrayList.size != 0) {
                cityAdapter.swapList(cityArrayList[0].predictions)
                cityAdapter.notifyDataSetChanged()
                UtilityData.dismissProgress()
            } else {
                setData()
            }
        }, 2000)

    }

    /**
     * Starts a thread with its own Looper, posts the GET there after 100 ms, and quits the looper
     * when done so the thread ends. isProgress decides whether progress is shown and whether it is
     * dismissed on failure. On success, setData dismisses it.
     */
    @SuppressLint("LogNotTimber")
    fun send_request(url: String, isProgress: Boolean) {
        try {
            Log.e("uri", "" + url)
            lastUrl = url

            if (isProgress) {
                UtilityData.progressShow(this)
            }

            val thread: Thread = object : Thread() {
                override fun run() {
                    // The no-argument Handler below binds to the calling thread's looper, so
                    // prepare must run first or the Handler constructor throws.
                    Looper.prepare()
                    val objects = arrayOf<JSONObject?>(JSONObject())
                    val mainHandler = Handler()
                    mainHandler.postDelayed(object : Runnable {
                        override fun run() {
                            var conn: HttpURLConnection? = null
                            try {
                                val uri = URL(url)
                                conn = uri.openConnection() as HttpURLConnection
                                conn.requestMethod = "GET"
                                conn.setRequestProperty("Content-Type", "application/json")

                                // Reading responseCode sends the request. For status codes of 400
                                // and up, getInputStream throws, which moves control into the
                                // errorStream branch.
                                val res: Int = conn.responseCode

                                Log.d("GET RX", " status=> " + res)

                                try {
                                    val `is` = conn.inputStream
                                    val isr = InputStreamReader(`is`)
                                    var data = isr.read()

                                    var response = ""
                                    // Reads one character at a time until read returns -1 at the
                                    // end of the stream.
                                    while (data != -1) {
                                        val current = data.toChar()
                                        data = isr.read()
                                        response += current
                                    }

                                    // The body is parsed twice, by Gson into the model and by
                                    // JSONObject into objects[0]. A parse failure in either one
                                    // throws and skips the add.
                                    val main: CityModelMain = Gson().fromJson(
                                        response,
                                        CityModelMain::class.java
                                    )
                                    objects[0] = JSONObject(response)
                                    // The check runs on the main thread, where lastUrl is written,
                                    // so it compares against the newest query.
                                    runOnUiThread { if (url == lastUrl) cityArrayList.add(main) }

                                } catch (e: Exception) {
                                    // Failure path: reads the error body, then dismisses progress
                                    // if this request showed it.
                                    val `is` = conn.errorStream
                                    val isr = InputStreamReader(`is`)
                                    var data = isr.read()

                                    var response = ""
                                    while (data != -1) {
                                        val current = data.toChar()
                                        data = isr.read()
                                        response += current
                                    }
                                    if (isProgress) runOnUiThread { UtilityData.dismissProgress() }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (isProgress) runOnUiThread { UtilityData.dismissProgress() }
                            } finally {
                                conn?.disconnect()
                            }

                            // Quitting the looper returns control from Looper.loop() below, so
                            // run() finishes.
                            mainHandler.removeCallbacks(this)
                            Looper.myLooper()!!.quit()
                        }
                    }, 100)

                    Looper.loop()
                }
            }
            thread.start()
        } catch (e: Exception) {
            Log.e("ERROR =>", "" + e.message)
            e.printStackTrace()
        }
    }
}
