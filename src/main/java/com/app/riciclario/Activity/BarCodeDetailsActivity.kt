/*
 * Shows the details of a scanned product, looked up by the barcode in the companion field `code`,
 * which the caller sets before starting this screen. onCreate hides the main view, wires the back
 * button and the component list, then calls getDetails. getDetails sends the code through
 * BarCodeViewModel and observes the reply. A successful reply fills the image, texts, eco icon and
 * list, then reveals the main view. A null or failed reply opens a dialog that either suggests the
 * product or goes back, each after a short delay.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.coaching.NetworkManager.isConnected
import com.app.riciclario.Adapter.BarCodeDetailsAdapter
import com.app.riciclario.Dialog.IOSDialog
import com.app.riciclario.Models.ParamsData
import com.app.riciclario.R
import com.app.riciclario.Utility.UtilityData
import com.app.riciclario.Viewmodel.BarCodeViewModel
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import java.util.HashMap

class BarCodeDetailsActivity : AppCompatActivity() {
    /**
     * Lazy, so the provider is only created once the activity exists; the model is scoped to this
     * activity.
     */
    private val barCodeViewModel: BarCodeViewModel by lazy {
        ViewModelProvider(this)[BarCodeViewModel::class.java]
    }
    private lateinit var barCodeDetailsAdapter: BarCodeDetailsAdapter

    companion object {
        /**
         * Shared static input: it holds whatever value was last assigned and keeps it between
         * launches of this screen.
         */
        var code: String? = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bar_code_details)
        Log.e("code", "" + code)
        val llMainView = findViewById<View>(R.id.llMainView) as LinearLayout
        // Stays hidden until a successful reply, so empty fields never show; on failure or when
        // offline it is never revealed.
        llMainView.visibility = View.GONE
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<RecyclerView>(R.id.rvPakageComponent).layoutManager = LinearLayoutManager(this)
        // A tapped component hands its title and id to AvailableDetailsActivity through that
        // activity's companion fields, which must be set before startActivity.
        barCodeDetailsAdapter = BarCodeDetailsAdapter {
            AvailableDetailsActivity.titleStr = it.title
            AvailableDetailsActivity.garbageId = it.id
            startActivity(Intent(this, AvailableDetailsActivity::class.java))
        }
        getDetails()
    }

    private fun getDetails() {
        // When offline only a toast appears; no request is sent, so no dialog opens and the main
        // view stays hidden.
        if (!isConnected(this)) {
            UtilityData.toast(this, resources.getString(R.string.error_no_internet))
        } else {
            // The barcode goes into ParamsData, is serialised to JSON by Gson, and the JSON
            // becomes the single "toServer" entry of the request map.
            UtilityData.progressShow(this)
            val param = ParamsData.InformationData()
            param.AddParam("BarCode", code.toString())
            val json = Gson().toJson(param)
            Log.e("json", "" + json)
            val map = HashMap<String, String>()
            map["toServer"] = json
            // The observer is bound to this activity's lifecycle; each emitted value reruns the
            // whole block and replaces the click listeners.
            barCodeViewModel.getBarCodeDetails(map).observe(this) { response ->
                if (response != null && response.success) {
                    val llMainView = findViewById<View>(R.id.llMainView) as LinearLayout
                    llMainView.visibility = View.VISIBLE
                    Picasso.get().load(response.data?.imgUrl).into(findViewById<ImageView>(R.id.imgBar))
                    findViewById<TextView>(R.id.tvTitle).text = response.data?.title
                    findViewById<TextView>(R.id.tvDesc).text = response.data?.description
                    findViewById<TextView>(R.id.tvLink).text = response.data?.storeLabel
                    // Eco rating "1".."5" picks the matching signal icon, anything else shows the empty one
                    if (response.data?.ecoRate == "1") {
                        findViewById<ImageView>(R.id.ivEco).setImageResource(R.drawable.ic_signal_1)
                    } else if (response.data?.ecoRate == "2") {
                        findViewById<ImageView>(R.id.ivEco).setImageResource(R.drawable.ic_signal_2)
                    } else if (response.data?.ecoRate == "3") {
                        findViewById<ImageView>(R.id.ivEco).setImageResource(R.drawable.ic_signal_3)
                    } else if (response.data?.ecoRate == "4") {
                        findViewById<ImageView>(R.id.ivEco).setImageResource(R.drawable.ic_signal_4)
                    } else if (response.data?.ecoRate == "5") {
                        findViewById<ImageView>(R.id.ivEco).setImageResource(R.drawable.ic_signal_5)
                    } else {
                        findViewById<ImageView>(R.id.ivEco).setImageResource(R.drawable.ic_signal_0)
                    }
                    // The list is swapped in and the adapter attached only when the reply includes
                    // a component list; otherwise the RecyclerView has no adapter.
                    response.data?.pakageComponentList?.let { pakeg ->
                        barCodeDetailsAdapter.swapList(pakeg)
                        findViewById<RecyclerView>(R.id.rvPakageComponent).adapter =
                            barCodeDetailsAdapter
                    }
                    val rlClick = findViewById<View>(R.id.rlClick) as RelativeLayout
                    // The store URL is read from this reply when the row is tapped.
                    rlClick.setOnClickListener {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    response.data?.storeUrl
                                )
                            )
                        )
                    }
                    findViewById<ImageView>(R.id.imgBar).setOnClickListener {
                        // The image URL is passed through ImageFullScreenActivity's companion
                        // field, following the same pattern as the component click.
                        ImageFullScreenActivity.image = response.data?.imgUrl
                        startActivity(Intent(this, ImageFullScreenActivity::class.java))
                    }

                } else {
                    // Reached both when the reply is null and when success is false.
                    CodeDailog()
                }
            }
        }
    }

    /**
     * Not cancelable, so the user must pick a button; each button dismisses the dialog at once
     * while its action runs 400 ms later.
     */
    private fun CodeDailog() {
        IOSDialog.Builder(this)
            .title(getString(R.string.barcode_not_find))
            .message(getString(R.string.our_database_is_constantly))
            .positiveButtonText(R.string.suggest_product)
            .cancelable(false)
            .negativeButtonText(R.string.cancel)
            .positiveClickListener { dialog ->
                BarCodeSuggest()
                dialog.dismiss()
            }
            .negativeClickListener { dialog ->
                onback()
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun onback() {
        // The 400 ms delay lets the dialog finish closing before the screen is left.
        Handler(Looper.getMainLooper()).postDelayed({
            onBackPressed()
        }, 400)
    }

    private fun BarCodeSuggest() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The current barcode is passed on, and finish removes this screen so going back from
            // the suggestion screen skips it.
            BarCodeSuggestActivity.code = code.toString()
            startActivity(Intent(this, BarCodeSuggestActivity::class.java))
            finish()
        }, 400)
    }
}
