/*
 * Scans a barcode with the camera and passes its value to the details screen. onCreate wires a
 * close button and a flash toggle whose state lives in isFlashOn. onStart subscribes to the
 * BarcodeView's result stream on the main thread, and onStop disposes it, so each start builds a
 * fresh subscription. The first result is stored in BarCodeDetailsActivity.code before that screen
 * opens and this one finishes.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bobekos.bobek.scanner.BarcodeView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import com.app.riciclario.R

class BarCodeScanActivity : AppCompatActivity() {
    /**
     * Kept across stop and start, so onStart hands the last chosen flash state to the new scan
     * stream.
     */
    private var isFlashOn = false
    private var disposable: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bar_code_scan)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.imgFlash).setOnClickListener {
            // Each tap flips the flag, the live camera flash and the icon together, keeping all
            // three in step.
            if (isFlashOn) {
                isFlashOn = false
                findViewById<BarcodeView>(R.id.barcodeView).flash = false
                findViewById<ImageView>(R.id.imgFlash).setImageResource(R.drawable.flash_off)
            } else {
                isFlashOn = true
                findViewById<BarcodeView>(R.id.barcodeView).flash = true
                findViewById<ImageView>(R.id.imgFlash).setImageResource(R.drawable.flash_on)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        disposable = findViewById<BarcodeView>(R.id.barcodeView).drawOverlay()
            .setBeepSound(true)
            .setVibration(500)
            .setAutoFocus(true)
            .setFlash(isFlashOn)
            .setFacing(0)
            .observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                disposable?.dispose()
                // Set as a shared field before startActivity, because the Intent carries no
                // extras.
                BarCodeDetailsActivity.code = result.displayValue
                startActivity(Intent(this, BarCodeDetailsActivity::class.java))
                finish()
            }, { error ->
                Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()

            })
    }

    override fun onStop() {
        super.onStop()
        //Dont forget to dispose after you used this library
        disposable?.dispose()
    }
}
