/*
 * Shows the details of one waste category: it posts the category id and the user's coordinates to
 * the server through CollectionsViewModel, then fills each screen section from the reply and hides
 * any section whose data is missing. The caller passes titleStr and garbageId through the
 * companion object, and they are read in onCreate and getAvailableDetails. Booking opens
 * BookCollectionActivity through resultLauncher, and a RESULT_OK result runs the fetch again so
 * the booking state refreshes. Tapping a street bin copies its position into
 * StartNavigatorActivity's static fields and then starts that activity.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.AvDetailsAdapter
import com.app.riciclario.Adapter.AvStreetAdapter
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.UserAuth.Auth
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.CollectionsViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_available_details.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class AvailableDetailsActivity : AppCompatActivity() {
    /**
     * Shared by every instance and set before this activity starts. titleStr is the header text
     * until the reply replaces it with data.name. garbageId is sent as GarbageId; if it is null,
     * toString() sends the text "null".
     */
    companion object {
        var titleStr: String? = ""
        var garbageId: String? = ""
    }

    /**
     * Created once in onCreate and refilled through swapList on every reply, so a refresh reuses
     * the same adapter objects.
     */
    private lateinit var noAvDetailsAdapter: AvDetailsAdapter
    private lateinit var yesAvDetailsAdapter: AvDetailsAdapter
    private lateinit var wAvDetailsAdapter: AvDetailsAdapter
    private lateinit var avStreetAdapter: AvStreetAdapter
    /**
     * Lazy, so the ViewModel is created on first use. ViewModelProvider(this) scopes it to this
     * activity.
     */
    private val collectionsViewModel: CollectionsViewModel by lazy {
        ViewModelProvider(this)[CollectionsViewModel::class.java]
    }
    /**
     * Read from Auth in onCreate. Its latitude and longitude go into the request, falling back to
     * 0.0 when there is no user.
     */
    var user: UserDataRes? = null

    /**
     * Built by the weekday loop and then shown by setData. It is reset to "" before each build, so
     * a second reply does not append to the first.
     */
    var dayName=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_available_details)
        user = Auth.user(this)

        // The main content stays hidden until the first reply arrives. The observer shows it on
        // success and on failure alike.
        val llMain=findViewById<LinearLayout>(R.id.llMain)
        llMain.visibility= View.GONE

        header.findViewById<TextView>(R.id.tvTitle).text = titleStr
        header.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // Only layout managers are set here. Each adapter is attached later, and only when its
        // list has data.
        rvYesList.layoutManager = LinearLayoutManager(this)
        rvNoList.layoutManager = LinearLayoutManager(this)
        rvCaution.layoutManager = LinearLayoutManager(this)
        rvStreet.layoutManager = LinearLayoutManager(this)
        // The three list adapters take no-op click callbacks. Their list kind comes from the
        // second swapList argument: 1 for yes, 2 for no, 3 for warnings.
        yesAvDetailsAdapter = AvDetailsAdapter {
            // no-op callback
        }
        noAvDetailsAdapter = AvDetailsAdapter {
            // no-op callback
        }
        wAvDetailsAdapter = AvDetailsAdapter {
            // no-op callback
        }

        // The navigator reads its target from static fields, so they must all be assigned before
        // startActivity. parking is false on this path.
        avStreetAdapter = AvStreetAdapter {
            val latLng = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            StartNavigatorActivity.latLng = latLng
            StartNavigatorActivity.distance = it.distance
            StartNavigatorActivity.address = it.address
            StartNavigatorActivity.parking = false
            startActivity(Intent(this, StartNavigatorActivity::class.java))
        }
        tvMore.setOnClickListener {
            startActivity(Intent(this, AllGarbageListActivity::class.java))
        }
        // The first fetch happens on creation. Later fetches come only from resultLauncher.
        getAvailableDetails()
    }
    /**
     * Offline, this shows a toast and returns before the progress indicator, so llMain stays
     * hidden. Online, it builds a param object with GarbageId, Latitude and Longitude, serialises
     * it with Gson, and sends it as the single map entry "toServer".
     */
    private  fun getAvailableDetails() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        }
        UtilityData.progressShow(this)
        val informationData = ParamsData.InformationData()
        informationData.AddParam("GarbageId", garbageId.toString())
        informationData.AddParam("Latitude", user?.latitude ?: 0.0)
        informationData.AddParam("Longitude", user?.longitude ?: 0.0)
        val json = Gson().toJson(informationData)
        Log.e("json", "" + json)
        val map = HashMap<String, String>()
        map["toServer"] = json

        // Each call asks the ViewModel for a LiveData and observes it with this activity as
        // lifecycle owner, so the callback runs only while the activity is active.
        val mutableLiveData = collectionsViewModel.garbageDetails(map)
        mutableLiveData.observe(this) {
            val llMain=findViewById<LinearLayout>(R.id.llMain)
            llMain.visibility= View.VISIBLE
            // A reply with success not true, or a null reply, goes to dialogError. For a null
            // reply, errMess.toString() yields "null".
            if (it?.success==true){
                // data.color must be a string Color.parseColor accepts, such as #RRGGBB, or
                // parseColor throws. The parsed colour is also reused below to fill the selected
                // weekday cells.
                val color= Color.parseColor(it?.data?.color)
                val llBackground=findViewById<LinearLayout>(R.id.llBackground)
                llBackground.setBackgroundColor(color)
                Picasso.get().load(it.data?.icon).into(imgDetails)
                tvTownName.text=it.data?.townName
                tvUserCategory.text=it.data?.userCategory
                header.findViewById<TextView>(R.id.tvTitle).text = it.data?.name
                // A blank or missing server text falls back to the same resource string for both
                // the pickup and exposure lines.
                tvTxtRitiro.text=if (it.data?.stringRitiro.isNullOrBlank()) getString(R.string.display_waste_bib_within) else it.data?.stringRitiro
                tvTxtEsposizione.text=if (it.data?.stringEsposizione.isNullOrBlank()) getString(R.string.display_waste_bib_within) else it.data?.stringEsposizione
                if (it.data?.bookingRequestDetails!=null){
                    llBook.visibility=View.VISIBLE
                    val bookDate=it.data?.bookingRequestDetails?.date
                    tvBookDate.text=getString(R.string.conferment_envisaged, parseDateToddMMyyyy(bookDate))
                    // A missing minutesLeft counts as 0. For example, 135 minutes becomes "2 Ore e
                    // 15 Minuti" through integer division and remainder by 60.
                    val minutesLeft=it.data?.bookingRequestDetails?.minutesLeft?.toInt() ?: 0
                    val time=(minutesLeft / 60).toString() + " Ore e " + (minutesLeft % 60).toString() + " Minuti"

                    // The status string chooses one of four looks. Any other value leaves
                    // llBooking's colours, texts and click listener exactly as the previous reply
                    // left them.
                    if (it.data?.bookingRequestDetails?.status == "BookingAvailableNow"){
                        llBooking.setBackgroundColor(ContextCompat.getColor(this, R.color.successGreen))
                        tvBookNext.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tvBookNext.text=getText(R.string.book_next_collection)
                        tvBookTime.visibility=View.VISIBLE
                        tvBookTime.text=getString(R.string.entro, time)

                        // The lambda captures this reply as it, so the booking date is the one
                        // current when the click listener was set. The name comes from titleStr,
                        // not data.name. BookCollectionActivity reads these static fields, so they
                        // are set before launch.
                        llBooking.setOnClickListener { _ ->
                            val bookingDate=it.data?.bookingRequestDetails?.date.toString()
                            BookCollectionActivity.name=titleStr.toString()
                            BookCollectionActivity.icon=it.data?.icon.toString()
                            BookCollectionActivity.id= garbageId.toString()
                            BookCollectionActivity.date=bookingDate
                            val intent=Intent(this, BookCollectionActivity::class.java)
                            resultLauncher.launch(intent)
                        }
                    } else  if (it.data?.bookingRequestDetails?.status=="BookingNotAvailable"){
                        llBooking.setBackgroundColor(ContextCompat.getColor(this, R.color.warningRed))
                        tvBookNext.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tvBookNext.text=getText(R.string.collection_not_bookable)
                        tvBookTime.visibility=View.GONE
                    } else  if (it.data?.bookingRequestDetails?.status=="BookingAvailableSoon"){
                        llBooking.setBackgroundColor(ContextCompat.getColor(this, R.color.warningRed))
                        tvBookNext.setTextColor(ContextCompat.getColor(this, R.color.white))
                        tvBookNext.text=getText(R.string.it_possible_book_now)
                        tvBookTime.visibility=View.VISIBLE
                        tvBookTime.text=getString(R.string.book_in, time)
                    } else if (it.data?.bookingRequestDetails?.status=="BookingAlreadyRequired"){
                        llBooking.setBackgroundColor(ContextCompat.getColor(this, R.color.button_disabled))
                        tvBookNext.setTextColor(ContextCompat.getColor(this, R.color.button_disabled_text))
                        tvBookNext.text=getText(R.string.you_have_already_booked)
                        tvBookTime.visibility=View.GONE
                        tvBookTime.text=getString(R.string.conferment, time)

                        llBooking.setOnClickListener {
                            UtilityData.toast(this, resources.getString(R.string.you_have_already_booked))
                        }
                    }
                } else {
                    llBook.visibility=View.GONE
                }

                // The street section appears only for a non-empty list. The adapter is attached
                // only then, so an empty reply leaves rvStreet with whatever adapter it had
                // before.
                if (it.data?.streetGarbageBins!=null && it.data?.streetGarbageBins!!.isNotEmpty()) {
                    avStreetAdapter.swapList(it.data?.streetGarbageBins!!)
                    rvStreet.adapter = avStreetAdapter
                    llStreet.visibility = View.VISIBLE
                } else {
                    llStreet.visibility = View.GONE
                }

                // Inside this branch, data.how is smart-cast to non-null, so it is used without ?.
                // The caption tvtxt shares the section's visibility.
                if (it.data?.how!=null){
                    tvHow.text=it.data.how.descr
                    Picasso.get().load(it.data.how.img).into(imgHow)
                    llHow.visibility=View.VISIBLE
                    tvtxt.visibility=View.VISIBLE
                } else {
                    llHow.visibility=View.GONE
                    tvtxt.visibility=View.GONE
                }
                // Shows the yes list only when it exists and has items. Type 1 tells the shared
                // adapter class which kind it renders.
                if (it.data?.yesList!=null && it.data?.yesList?.isNotEmpty() == true){
                    yesAvDetailsAdapter.swapList(it.data?.yesList,1)
                    findViewById<RecyclerView>(R.id.rvYesList).adapter = yesAvDetailsAdapter
                    llYes.visibility=View.VISIBLE
                }else {
                    llYes.visibility=View.GONE
                }
                // Shows the no list the same way, with type 2.
                if (it.data?.noList!=null && it.data?.noList?.isNotEmpty() == true){
                    noAvDetailsAdapter.swapList(it.data?.noList,2)
                    findViewById<RecyclerView>(R.id.rvNoList).adapter = noAvDetailsAdapter
                    llNo.visibility=View.VISIBLE
                }else {
                    llNo.visibility=View.GONE
                }
                // The warning block shows its description plus warnList under type 3. warnList is
                // passed as given, without an emptiness check.
                if (it.data?.warning!=null){
                    findViewById<TextView>(R.id.tvDescr).text = it.data.warning.descr
                    wAvDetailsAdapter.swapList(it.data.warning.warnList,3)
                    findViewById<RecyclerView>(R.id.rvCaution).adapter=wAvDetailsAdapter
                    llWarning.visibility=View.VISIBLE
                } else {
                    llWarning.visibility=View.GONE
                }
                // Only the first mode is used, even when several arrive. The day list and the
                // details block are shown only when that mode's days are not empty.
                if (it.data?.modes!=null && it.data?.modes?.isNotEmpty() == true) {
                    if (it.data?.modes!=null) {
                        llDayList.visibility = if (it.data?.modes!![0].days?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        llDetails.visibility = if (it.data?.modes!![0].days?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        // Highlight the collection days (Monday first) and join their names
                        dayName = ""
                        // bDays is read by position, 0 = Monday through 6 = Sunday. Entries past
                        // index 6 are ignored. A selected day gets the category colour with white
                        // text; an unselected one gets the rounded drawable with black text.
                        // Example: Monday and Wednesday true gives dayName = monday + " " + and +
                        // " " + wednesday, using the localized strings.
                        for ((i, b) in it.data?.modes!![0].bDays.withIndex()) {
                            if (i == 0) {
                                if (b) {
                                    tvMonday.setBackgroundColor(color)
                                    tvMonday.setTextColor(ContextCompat.getColor(this, R.color.white))
                                    dayName = getString(R.string.monday_name)
                                } else {
                                    tvMonday.setBackgroundResource(R.drawable.rounded)
                                    tvMonday.setTextColor(ContextCompat.getColor(this, R.color.black))
                                }
                            }
                            if (i == 1) {
                                if (b) {
                                    tvTuesday.setBackgroundColor(color)
                                    tvTuesday.setTextColor(ContextCompat.getColor(this, R.color.white))

                                    if (dayName == "") {
                                        dayName = getString(R.string.tuesday_name)
                                    } else {
                                        dayName += " " + getString(R.string.and) + " " + getString(R.string.tuesday_name)
                                    }
                                } else {
                                    tvTuesday.setBackgroundResource(R.drawable.rounded)
                                    tvTuesday.setTextColor(ContextCompat.getColor(this, R.color.black))
                                }
                            }
                            if (i == 2) {
                                if (b) {
                                    tvWednesday.setBackgroundColor(color)
                                    tvWednesday.setTextColor(ContextCompat.getColor(this, R.color.white))

                                    if (dayName == "") {
                                        dayName = getString(R.string.wednesday_name)
                                    } else {
                                        dayName += " " + getString(R.string.and) + " " + getString(R.string.wednesday_name)
                                    }
                                } else {
                                    tvWednesday.setBackgroundResource(R.drawable.rounded)
                                    tvWednesday.setTextColor(ContextCompat.getColor(this, R.color.black))
                                }
                            }
                            if (i == 3) {
                                if (b) {
                                    tvThursday.setBackgroundColor(color)
                                    tvThursday.setTextColor(ContextCompat.getColor(this, R.color.white))

                                    if (dayName == "") {
                                        dayName = getString(R.string.thursday_name)
                                    } else {
                                        dayName += " " + getString(R.string.and) + " " + getString(R.string.thursday_name)
                                    }
                                } else {
                                    tvThursday.setBackgroundResource(R.drawable.rounded)
                                    tvThursday.setTextColor(ContextCompat.getColor(this, R.color.black))
                                }
                            }
                            if (i == 4) {
                                if (b) {
                                    tvFriday.setBackgroundColor(color)
                                    tvFriday.setTextColor(ContextCompat.getColor(this, R.color.white))

                                    if (dayName == "") {
                                        dayName = getString(R.string.friday_name)
                                    } else {
                                        dayName += " " + getString(R.string.and) + " " + getString(R.string.friday_name)
                                    }
                                } else {
                                    tvFriday.setBackgroundResource(R.drawable.rounded)
                                    tvFriday.setTextColor(ContextCompat.getColor(this, R.color.black))
                                }
                            }
                            if (i == 5) {
                                if (b) {
                                    tvSaturday.setBackgroundColor(color)
                                    tvSaturday.setTextColor(ContextCompat.getColor(this, R.color.white))

                                    if (dayName == "") {
                                        dayName = getString(R.string.saturday_name)
                                    } else {
                                        dayName += " " + getString(R.string.and) + " " + getString(R.string.saturday_name)
                                    }
                                } else {
                                    tvSaturday.setBackgroundResource(R.drawable.rounded)
                                    tvSaturday.setTextColor(ContextCompat.getColor(this, R.color.black))
                                }
                            }
                            if (i == 6) {
                                if (b) {
                                    tvSunday.setBackgroundColor(color)
                                    tvSunday.setTextColor(ContextCompat.getColor(this, R.color.white))

                                    if (dayName == "") {
                                        dayName = getString(R.string.sunday_name)
                                    } else {
                                        dayName += " " + getString(R.string.and) + " " + getString(R.string.sunday_name)
                                    }
                                } else {
                                    tvSunday.setBackgroundResource(R.drawable.rounded)
                                    tvSunday.setTextColor(ContextCompat.getColor(this, R.color.black))
                                }
                            }
                        }
                        // Runs after the loop so tvMonth gets the complete joined day list.
                        setData()
                        // hourFrom, hourTo and retractFrom are force-unwrapped, so a null value
                        // throws here. Each is converted with toInt() and formatted by
                        // UtilityData.HourToString.
                        tvWaste.text = UtilityData.HourToString(it.data?.modes!![0].hourFrom!!.toInt()) + " " + getString(R.string.and) + " " + UtilityData.HourToString(it.data?.modes!![0].hourTo!!.toInt())
                        tvStart.text = getString(R.string.conf_mode_retract_messagge, UtilityData.HourToString(it.data?.modes!![0].retractFrom!!.toInt()))
                    }
                } else {
                    llDayList.visibility=View.GONE
                    llDetails.visibility=View.GONE
                }
            } else {
                UtilityData.dialogError(this,it?.errMess.toString())
            }
        }
    }
    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "dd-MM-yyyy HH:mm " with a trailing space, using the
     * default locale and time zone. Only ParseException is caught, in which case the result is
     * null and the booking text receives null as its format argument.
     */
    fun parseDateToddMMyyyy(time: String?): String? {
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val outputPattern = "dd-MM-yyyy HH:mm "
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)
        var date: Date? = null
        var str: String? = null
        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }
    /**
     * tvMonth is looked up on each call and gets the current dayName.
     */
    private fun setData() {
        val tvMonth=findViewById<TextView>(R.id.tvMonth)
        tvMonth.text=dayName
    }
    /**
     * Registered as a property initializer, so it exists before onCreate, which
     * registerForActivityResult requires. Only RESULT_OK triggers a refetch; other results are
     * ignored.
     */
    var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK){
                getAvailableDetails()
            }
        }
}
