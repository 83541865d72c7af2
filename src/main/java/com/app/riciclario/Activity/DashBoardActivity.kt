/*
 * Shows the main dashboard once a user is stored by Auth: it applies the saved language, fills a
 * preview pager of garbage types and builds a tab pager from the home-page reply of HomeViewModel.
 * Each reply from that request also triggers a push-identifier upload, so the two network calls
 * run in sequence. Tab selection and page swipes are linked both ways, with the page-to-tab link
 * attached only after the tabs exist. It also asks for notification permission, checks the Play
 * store for a flexible update, and ends the whole process when Back is pressed.
 */
package com.app.riciclario.Activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.R
import com.app.riciclario.Adapter.DashBoardViewPagerAdapter
import com.app.riciclario.Adapter.ViewPagerAdapter
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Utility.toPx
import com.app.riciclario.Viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.permissionx.guolindev.PermissionX
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.android.synthetic.main.activity_dashboard.*
import org.jsoup.Jsoup

class DashBoardActivity : AppCompatActivity() {
    private lateinit var adapter: ViewPagerAdapter
    /**
     * Read from Auth in onCreate; nullable, and here only its city id is logged.
     */
    var user: UserDataRes? = null
    /**
     * Assigned in onCreate before getHomepages runs, because the home-page observer swaps the
     * preview list into it.
     */
    private lateinit var dashBoardViewPagerAdapter: DashBoardViewPagerAdapter

    /**
     * Lazy, so ViewModelProvider is first called when getHomepages needs it; being scoped to this
     * activity, the same HomeViewModel is returned across configuration changes.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        user = Auth.user(this)
        Log.e("CityId", "" + user?.cityId)

        // The intent carries no extras, so the title and id reach AvailableDetailsActivity through
        // its static fields, which must be set before startActivity.
        dashBoardViewPagerAdapter = DashBoardViewPagerAdapter {
            AvailableDetailsActivity.titleStr = it.title
            AvailableDetailsActivity.garbageId = it.id
            startActivity(Intent(this, AvailableDetailsActivity::class.java))
        }

        // Runs after setContentView, so views already inflated keep their text; only strings
        // fetched afterwards with getString, such as the tab titles, use the new language.
        setLocale(this, Auth.getLang(this).toString())
        viewPager.adapter = dashBoardViewPagerAdapter

        getHomepages()


        // This listener moves vPTab when a tab is picked; the opposite direction, page to tab, is
        // added in getHomepages once the adapter exists.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                vPTab.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        imgSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // The device state can be null before OneSignal has registered, so both ids may be null;
        // they are only logged here and are read again in getPushCode.
        val status = OneSignal.getDeviceState()
        val userId = status?.userId
        val pushToken = status?.pushToken

        Log.e("userId", "" + userId)
        Log.e("pushToken", "" + pushToken)

        // The grant result is ignored; if the permission is denied for good, a dialog offers to
        // open the app settings.
        PermissionX.init(this)
            .permissions(Manifest.permission.POST_NOTIFICATIONS)
            .onExplainRequestReason { scope, deniedList ->
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.permission_settings),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted, grantedList, deniedList ->
            }
        checkUpdate()
    }

    /**
     * The Play query is asynchronous; when an update is available and the flexible type is
     * allowed, it only shows updateDialog, which links to the store instead of starting an in-app
     * update.
     */
    fun checkUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.e("appUpdateInfo", "" + appUpdateInfo)
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {

                updateDialog()
            }
        }
    }

    private fun updateDialog() {
        IOSDialog.Builder(this).title(getString(R.string.nuova_versione_disponibile))
            .message(getString(R.string.e_disponibile_una_nuova_versione_si_prega_di_aggiornare_la_app))
            .positiveButtonText(R.string.yes)
            .negativeButtonText(R.string.no)
            .positiveClickListener { dialog ->
                dialog.dismiss()

                // The market scheme needs a store app to handle it; if none does, startActivity
                // throws ActivityNotFoundException and the web store page opens instead.
                try {
                    this.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + this.packageName)
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    this.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                        )
                    )

                }

            }
            .negativeClickListener { dialog ->
                dialog.dismiss()

            }.build().show()

    }

    /**
     * Fetches the web store page on a background thread and logs the text of the first element
     * matching the CSS selector; any failure, including no matching element, lands in the catch
     * and is logged.
     */
    private fun web_update() {
        Thread {
            try {
                val thread = Thread {
                }
                thread.start()
                var newVersion: String? = null
                newVersion = Jsoup.connect(
                    "https://play.google.com/store/apps/details?id="
                            + "it.riciclario.app"
                )
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get().select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                    .first()
                    .ownText()
                Log.e("newVersion", "" + newVersion)
            } catch (e: java.lang.Exception) {
                try {
                    e.printStackTrace()
                    Log.e("e", "" + e)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.e("eeee", "" + e)

                }
            }
        }.start()
    }


    /**
     * Changes both the JVM default locale and the activity's resource configuration, so later
     * resource lookups and locale-sensitive formatting follow languageCode.
     */
    fun setLocale(activity: Activity, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources: Resources = activity.getResources()
        val config: Configuration = resources.getConfiguration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.getDisplayMetrics())
    }

    private fun getHomepages() {

        // With no connection it returns after the toast, before the progress indicator is shown.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)

        val jsonParamsData = ParamsData.InformationData()

        // The server expects its parameters as one JSON string under the key toServer, and this
        // request sends a fixed build number.
        jsonParamsData.AddParam("androidBuildVersion", 162)
        val json: String = Gson().toJson(jsonParamsData)
        Log.e("json++", "" + json)
        val params: MutableMap<String, String> = HashMap()
        params["toServer"] = json
        val homePagesData = homeViewModel.homePages(params)
        // Each emission calls getPushCode before the result is checked, so the push ids are sent
        // even when the home-page call fails.
        homePagesData.observe(this) { data ->
            Log.e("success", "" + data?.success)
            getPushCode()
            // A null or unsuccessful reply sends the user back to SplashActivity and closes this
            // screen.
            if (data != null && data.success) {

                // A missing or empty preview list hides the whole preview section.
                if (data.data?.garbageTypePreviewList == null || data.data?.garbageTypePreviewList?.size == 0) {
                    llViewpager.visibility = View.GONE
                } else if (data.data?.garbageTypePreviewList != null) {
                    dashBoardViewPagerAdapter?.swapList(data?.data?.garbageTypePreviewList)
                    // Attached after swapList so the indicator sees the new page count.
                    springInd.setViewPager2(viewPager)
                    llViewpager.visibility = View.VISIBLE
                } else {
                    llViewpager.visibility = View.GONE
                }

                // A generic town shows the app name, hides the category, zone and city labels, and
                // gets a single tab.
                if (data.data?.townInfo != null && data?.data?.townInfo?.isGenericTown!!) {
                    tvTownName.text = getString(R.string.app_name)
                    CategoryName.visibility = View.INVISIBLE
                    ZoneName.visibility = View.INVISIBLE
                    tvCity.visibility = View.INVISIBLE

                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.instrument)));

                    // Created after the tabs are added, so tabCount sets the page count to match.
                    adapter = ViewPagerAdapter(
                        supportFragmentManager,
                        tabLayout.tabCount
                    )
                    vPTab.adapter = adapter
                    vPTab.addOnPageChangeListener(
                        TabLayout.TabLayoutOnPageChangeListener(tabLayout)
                    )

                } else {
                    tvTownName.text = data.data?.townInfo?.townName.toString()
                    CategoryName.text = data.data?.townInfo?.categoryName.toString()
                    ZoneName.text = data.data?.townInfo?.zoneName.toString()
                    CategoryName.visibility = View.VISIBLE
                    ZoneName.visibility = View.VISIBLE
                    tvCity.visibility = View.VISIBLE
                    // If any of the four button flags is true there are two tabs, otherwise one;
                    // for example softline false, myCommunications false and compost true gives
                    // two. If buttons is null no tab is added and the adapter gets a count of
                    // zero.
                    if (data.data?.buttons != null) {
                        if (data.data?.buttons?.softline!! || data.data?.buttons?.myCommunications!! || data.data?.buttons?.compost == true || data.data?.buttons?.callService == true) {
                            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.instrument)));
                            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.service)));
                        } else {
                            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.instrument)));

                        }
                    }
                    adapter = ViewPagerAdapter(
                        supportFragmentManager,
                        tabLayout.tabCount
                    )
                    vPTab.adapter = adapter
                    vPTab.addOnPageChangeListener(
                        TabLayout.TabLayoutOnPageChangeListener(tabLayout)
                    )

                }

                // The cover is always requested, while the logo card is hidden when the logo URL
                // is null or empty.
                Picasso.get().load(data.data?.townInfo?.townCoverUrl).into(imgBackground)
                if (data.data?.townInfo?.townLogoUrl.isNullOrEmpty()) {
                    cardImage.visibility = View.GONE
                } else {
                    cardImage.visibility = View.VISIBLE
                    Picasso.get().load(data.data?.townInfo?.townLogoUrl).fit().into(imgLogo)
                }
            } else {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Sends the OneSignal player id and push token to the server; a null id becomes the text
     * "null" because it is concatenated with an empty string.
     */
    private fun getPushCode() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }

        val status = OneSignal.getDeviceState()
        val playerId = status?.userId
        val pushToken = status?.pushToken

        val jsonParamsData = ParamsData.InformationData()
        jsonParamsData.AddParam("pushToken", "" + pushToken)
        jsonParamsData.AddParam("pushPlayerId", "" + playerId)
        val json: String = Gson().toJson(jsonParamsData)
        Log.e("json Push code", "" + json)
        val params: MutableMap<String, String> = HashMap()
        params["toServer"] = json
        val pushCodeData = homeViewModel.savePushCode(params)
        pushCodeData.observe(this) { data ->
            Log.e("success", "" + data?.success)
            // A null reply shows the text "null", since errMess.toString is taken from a null
            // value.
            if (data == null || !data.success) {
                UtilityData.dialogError(this, data?.errMess.toString())
            }
        }
    }

    /**
     * Sets the tab pager's height to size converted by toPx, with width matching the parent; it
     * replaces the pager's layout params entirely.
     */
    fun updateListener(size: Int) {
        Log.e("size", "" + size)
        val params = LinearLayout.LayoutParams(
            ViewPager.LayoutParams.MATCH_PARENT,
            ViewPager.LayoutParams.MATCH_PARENT
        )

        params.height = size.toPx(this)
        vPTab.layoutParams = params
    }

    /**
     * Closes every activity in the task and then ends the process with status 0, so Back never
     * returns to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
        exitProcess(0)
    }
}
