/*
 * Displays one wall item fetched from the server by the id held in the companion object, and lets
 * the user book it when it is not their own and not already booked. loadWallItem runs on every
 * onResume, so coming back from BookActivity reloads the item and refreshes its booked state. The
 * request nests the id under "data" next to the lang, deviceId and authKey values read from
 * ParamsData.InformationData, and is sent as JSON under "toServer". Booking passes id, advertiser
 * and title to BookActivity through its companion fields before starting it.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.WallItem
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.ReuseWallViewModel
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_book_reuse.*

class BookReuseActivity : AppCompatActivity() {

    // Holds the last loaded item; the book button reads the advertiser from it at click time.
    var wallItem: WallItem? = null
    private val reuseWallViewModel by lazy { ViewModelProvider(this).get(ReuseWallViewModel::class.java) }

    companion object {
        /**
         * Must be set by the caller before the activity starts; it keeps its value across
         * instances.
         */
        var id: String? = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_reuse)
        ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        // Reloading on each resume keeps the booked state current after returning from the booking
        // screen.
        loadWallItem()
        super.onResume()
    }

    private fun loadWallItem() {
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
            return
        } else {
            UtilityData.progressShow(this)
        }
        val params = ParamsData.InformationData()

        val dataValues = HashMap<String, String>()
        // The id is wrapped in its own map so it serializes as a nested "data" object inside the
        // request JSON.
        dataValues["id"] = id.toString()


        val values = HashMap<String, Any?>()

        values["lang"] = params.GetParam("lang").toString()
        values["idUser"] = params.GetParam("deviceId").toString()
        values["authKey"] = params.GetParam("authKey").toString()
        values["data"] = dataValues

        val res = Gson().toJson(values)
        Log.e("json---", "" + res)

        val request = HashMap<String, String>()
        request["toServer"] = res.toString()

        val wallItemData = reuseWallViewModel.getWallsItem(request)

        // observeForever delivers updates regardless of the activity's lifecycle state.
        wallItemData.observeForever { response ->
            Log.e("Success", "" + response?.success)

            // Success is signalled here by the integer 1, and the views are only filled in when it
            // is present.
            if (response != null && response.success == 1) {
                this.wallItem = response.wallItem

                Picasso.get().load(response.wallItem?.img).into(img)
                tvTitle.text = response.wallItem?.title
                tvTown.text = response.wallItem?.town
                tvDesc.text = response.wallItem?.description
                tvAdvertiser.text = "Posted by ${response.wallItem?.advertiser}"
                tvWDay.text = response.wallItem?.insertTime?.wDay
                // Own items hide the button; other items show it, disabled with the booked label
                // when already booked, otherwise enabled with a click handler.
                if (!response.wallItem?.isMine!!) {
                    btnBook.visibility = View.VISIBLE
                    if (response.wallItem?.booked!!) {
                        btnBook.isEnabled = false
                        btnBook.setText(R.string.wall_book_booked)
                    } else {
                        btnBook.setText(R.string.book)
                        btnBook.isEnabled = true
                        btnBook.setOnClickListener {
                            // BookActivity reads these companion fields, so they are assigned
                            // before the intent is started; the title is taken from the text view
                            // as shown.
                            BookActivity.id = id
                            BookActivity.advertiser = this.wallItem?.advertiser
                            BookActivity.Title = tvTitle.text.toString()
                            val intent = Intent(this, BookActivity::class.java)
                            startActivity(intent)
                        }
                    }
                } else btnBook.visibility = View.GONE
            }
        }
    }

}
