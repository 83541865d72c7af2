/*
 * Shows the signed-in user's fiscal profile. It first applies the stored language and reads the
 * saved user. It then requests the user's details once through the view model. On a successful
 * reply it fills in the name, fiscal code and address, builds a grid of shortcut tiles from the
 * reply's button flags, and shows the statistics list. The tile ids set in the observer are the
 * same ids the grid adapter's click callback matches to pick a destination, so the two must stay
 * in step.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.R
import com.app.riciclario.Adapter.DashBoardGridListAdapter
import com.app.riciclario.Adapter.StatisticsAdapter
import com.app.riciclario.ConfigApi.Config
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.DashBoardGridModel
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.RetrofitResModel.UserDetailsResponse
import com.app.riciclario.RetrofitResModel.rowsStatistics
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.UserDetailsModel
import com.google.gson.Gson
import java.util.Locale

class MyFiscalPositionActivity : AppCompatActivity() {

    private lateinit var dashBoardGridListAdapter: DashBoardGridListAdapter
    private lateinit var statisticsAdapter: StatisticsAdapter
    /**
     * Read from Auth in onCreate. Its ws, jwt and iduser values feed the details request, and the
     * logout path blanks them.
     */
    var user: UserDataRes? = null

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val userDetailsModel: UserDetailsModel by lazy {
        ViewModelProvider(this).get(UserDetailsModel::class.java)
    }
    /**
     * Used as the span count of the grid, so tiles are laid out three per row.
     */
    val rowCount = 3
    /**
     * Filled by the response observer in the order the button flags are checked, then handed to
     * the grid adapter.
     */
    var gridArrayList = ArrayList<DashBoardGridModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the inflated layout and later getString calls resolve in
        // the stored language.
        setLocale(this, Auth.getLang(this).toString())
        setContentView(R.layout.activity_my_fiscal_position)
        user = Auth.user(this)
        val llVisible = findViewById<View>(R.id.llVisible) as LinearLayout
        // Stays hidden until the observer receives a response. The observer then shows it whether
        // or not the reply succeeded.
        llVisible.visibility = View.GONE
        val tvTitle = findViewById<View>(R.id.tvTitle) as TextView
        val ivBack = findViewById<View>(R.id.ivBack) as ImageView
        val tvlogout = findViewById<View>(R.id.tvlogout) as TextView
        tvTitle.text = getString(R.string.my_fiscal_position)

        ivBack.setOnClickListener {
            onBackPressed()
        }
        tvlogout.setOnClickListener {
            logoutDailog()

        }

        val rvStatistiche = findViewById<View>(R.id.rvStatistiche) as RecyclerView
        rvStatistiche.layoutManager = LinearLayoutManager(this)

        val rvFiscalList = findViewById<View>(R.id.rvFiscalList) as RecyclerView
        rvFiscalList.layoutManager = GridLayoutManager(this, rowCount)


        // Maps a tile's id to its destination. Ids 1 to 5 open in-app screens, 6 opens a WebView,
        // and 7 and 8 open an external viewer. For example, a tile with id 3 starts
        // ConfermentWasteActivity.
        dashBoardGridListAdapter = DashBoardGridListAdapter { data ->

           val deliveryOrder="?idz="+ParamsData.user?.zoneID+"&idu="+ UtilityData.getDeviceId()
            // Built from ParamsData.user, not from this activity's user field. With jwt "abc" and
            // iduser "42" it reads "?_JWT=abc&iduser=42". If ParamsData.user is null, each value
            // appears as the text null.
            val userQuery="?_JWT="+ParamsData.user?.jwt+"&iduser="+ ParamsData.user?.iduser
            if (data.id == 1) startActivity(Intent(this@MyFiscalPositionActivity, PaymentMadeActivity::class.java))
            else if (data.id == 2) startActivity(Intent(this@MyFiscalPositionActivity, EquipmentSuppliedActivity::class.java))
            else if (data.id == 3) startActivity(Intent(this@MyFiscalPositionActivity, ConfermentWasteActivity::class.java))
            else if (data.id == 4) startActivity(Intent(this@MyFiscalPositionActivity, VendingActivity::class.java))
            else if (data.id == 5) startActivity(Intent(this@MyFiscalPositionActivity, ChangePasswordActivity::class.java))
            else if (data.id == 6) {
                val intent= Intent(this, WebViewActivity::class.java)
                // The WebView screen receives the address under the "url" extra:
                // Config.SPORTELLO_URL followed by "tessere/" and the user query.
                intent.putExtra("url", Config.SPORTELLO_URL + "tessere/$userQuery")
                startActivity(intent)
            }
            else if (data.id == 7) {
                val url = "https://portal.example/sportellocittadino/prenotazioni/$userQuery"
                // ACTION_VIEW with an http address lets the system pick whichever app handles the
                // link, outside this app.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
            else if (data.id == 8) {
                // Here the user query is appended directly after "home", with no separating slash.
                val url = "https://portal.example/sportellocittadino/home$userQuery"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }


        statisticsAdapter = StatisticsAdapter { statistics: rowsStatistics ->

        }


        // Called only after both adapters are assigned, because the response observer uses them.
        getUserDetails()

        // Opens the payments screen, independent of the grid tiles and of the reply.
        findViewById<TextView>(R.id.tvPayment).setOnClickListener {
            startActivity(Intent(this@MyFiscalPositionActivity, PaymentToBeActivity::class.java))
        }

    }

    /**
     * Throws a NullPointerException if languageCode is null. It sets both the JVM default locale
     * and this activity's resource configuration, so strings loaded afterwards use that language.
     */
    fun setLocale(activity: Activity, languageCode: String?) {
        val locale = Locale(languageCode!!)
        Locale.setDefault(locale)
        val resources = activity.resources
        val config: Configuration = resources.getConfiguration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.getDisplayMetrics())
    }


    /**
     * Only the positive button leads to logout. The negative button just closes the dialog.
     */
    private fun logoutDailog() {
        IOSDialog.Builder(this@MyFiscalPositionActivity)
            .message(getString(R.string.softline_logout_message))
            .positiveButtonText(R.string.yes_confirm)
            .negativeButtonText(R.string.cancel)
            .positiveClickListener { dialog ->
                dialog.dismiss()
                onback()
            }
            .negativeClickListener {dialog ->
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * After an 800 ms delay it blanks iduser, ws, jwt and contractId, saves the user through
     * Auth.updateUser, then leaves the screen. When user is null, nothing is saved and the screen
     * stays open.
     */
    private fun onback() {

        Handler().postDelayed({
            if (user != null) {
                user!!.iduser = ""
                user!!.ws = ""
                user!!.jwt = ""
                user!!.contractId = ""
                Auth.updateUser(this@MyFiscalPositionActivity, user!!)

                onBackPressed()
            }

        }, 800)
    }


    private fun getUserDetails() {
        // When offline, it shows a toast and returns before the progress indicator appears. No
        // request is sent and the details block stays hidden.
        if (!isConnected(this@MyFiscalPositionActivity)) {
            val msg = resources.getString(R.string.error_no_internet)
            UtilityData.toast(this@MyFiscalPositionActivity, msg)
            return
        }
        UtilityData.progressShow(this@MyFiscalPositionActivity)
        // Each value goes through toString, so a missing user or field is sent as the text null.
        val data = ParamsData.InformationData()

        data.AddParam("ws", user?.ws.toString())
        data.AddParam("jwt", user?.jwt.toString())
        data.AddParam("iduser", user?.iduser.toString())


        // The whole parameter object is serialized to JSON and sent as the single form value
        // "toServer".
        val json = Gson().toJson(data)
        val map: MutableMap<String, String> = HashMap()
        map["toServer"] = "" + json
        val userDetails: LiveData<UserDetailsResponse?> = userDetailsModel.getUserDetail(map)
        // Each value the LiveData emits runs this block. A null response and a false success both
        // skip straight past the content.
        userDetails.observeForever { response ->
            Log.e("success-qui", response?.success.toString() + "")
            findViewById<LinearLayout>(R.id.llVisible).visibility = View.VISIBLE
            if (response?.success == true) {
                findViewById<TextView>(R.id.tvName).text = response.data?.user?.name
                findViewById<TextView>(R.id.tvTc).text = response.data?.user?.fiscal_code
                findViewById<TextView>(R.id.tvAddress).text = response.data?.user?.address

                // A tile is added only when its flag is exactly true; null and false both skip it.
                // For example, with only payments and distributors true, the grid shows tiles 1, 4
                // and then 5.
                if (response.data?.buttons?.payments == true) {
                    val model = DashBoardGridModel()
                    model.id = 1
                    model.title = getString(R.string.payment_made)
                    model.icon = R.drawable.ic_fiscal_payment
                    gridArrayList.add(model)
                }
                if (response.data?.buttons?.tools == true) {
                    val model = DashBoardGridModel()
                    model.id = 2
                    model.title = getString(R.string.equipment_supplied)
                    model.icon = R.drawable.ic_fiscal_supplied
                    gridArrayList.add(model)
                }
                if (response.data?.buttons?.door_to_door == true) {
                    val model = DashBoardGridModel()
                    model.id = 3
                    model.title = getString(R.string.conferment_of_waste)
                    model.icon = R.drawable.conferment_of_waste
                    gridArrayList.add(model)
                }
                if (response.data?.buttons?.eco_island == true) {
                }
                if (response.data?.buttons?.distributors == true) {
                    val model = DashBoardGridModel()
                    model.id = 4
                    model.title = getString(R.string.vending_machines)
                    model.icon = R.drawable.ic_fiscal_vending
                    gridArrayList.add(model)
                }
                // Only an invoice count of exactly 0 hides the card. Any other value, null
                // included, shows it with the count as text: 3 shows "3", and null shows "null".
                if(response.data?.invoices==0){
                    findViewById<CardView>(R.id.cardInvoices).visibility=View.GONE
                }else{
                    findViewById<CardView>(R.id.cardInvoices).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tvCount).text="${response.data?.invoices}"
                }
                    // The change-password tile is added on every successful reply, whatever the
                    // flags say. It sits after the conditional tiles 1 to 4 and before 6 to 8.
                    val model = DashBoardGridModel()
                    model.id = 5
                    model.title = getString(R.string.change_password)
                    model.icon = R.drawable.ic_fiscal_pass
                    gridArrayList.add(model)

                if (response.data?.buttons?.tessara_qr == true) {
                    val model = DashBoardGridModel()
                    model.id = 6
                    model.title ="Tessera qrcode"
                    model.icon = R.drawable.ic_tessera
                    gridArrayList.add(model)
                }
                if (response.data?.buttons?.book_sportello == true) {
                    val model = DashBoardGridModel()
                    model.id = 7
                    model.title ="Appuntamento sportello"
                    model.icon = R.drawable.menu_call_services
                    gridArrayList.add(model)
                }
                if (response.data?.buttons?.request == true) {
                    val model = DashBoardGridModel()
                    model.id = 8
                    model.title ="Richieste"
                    model.icon = R.drawable.ic_richieste
                    gridArrayList.add(model)
                }

                // The grid adapter is attached only here, so the grid stays empty until a
                // successful reply arrives.
                findViewById<RecyclerView>(R.id.rvFiscalList).adapter = dashBoardGridListAdapter
                dashBoardGridListAdapter.swapList(gridArrayList)

                // A null or empty row list hides both the statistics list and its heading.
                if(response.data?.statistics?.rows?.size == 0 || response.data?.statistics?.rows==null) {
                    findViewById<RecyclerView>(R.id.rvStatistiche).visibility = View.GONE
                    findViewById<TextView>(R.id.tvSName).visibility = View.GONE
                }else {
                    // In this branch rows is already known to be non-null and non-empty, which is
                    // what the non-null assertions below rely on.
                    if (response.data?.statistics?.rows != null) {
                        findViewById<RecyclerView>(R.id.rvStatistiche).adapter = statisticsAdapter
                        statisticsAdapter.swapList(response.data!!.statistics!!.rows!!)
                    }
                    // The heading text comes from the reply's statistics title and is shown
                    // together with the list.
                    findViewById<TextView>(R.id.tvSName).text = response.data?.statistics?.title
                    findViewById<RecyclerView>(R.id.rvStatistiche).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSName).visibility = View.VISIBLE
                }
            }

        }


    }

}
