// Stand-in for BarcodeView (com.bobekos.bobek:scanner), the camera preview that reads barcodes, which needs a
// camera: this one is an empty FrameLayout, and read() is where a code the camera decoded comes in (a test calls
// it). Each subscriber of observable gets it as a play-services-vision Barcode, with the beep and the vibration
// asked for; without the camera permission the observable fails, as the camera could not open.
package com.bobekos.bobek.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.widget.FrameLayout
import it.riciclario.app.R
import com.google.android.gms.vision.barcode.Barcode
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList

class BarcodeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val emitters = CopyOnWriteArrayList<ObservableEmitter<Barcode>>()
    private var beepSound: Boolean
    private var vibration: Int

    var flash: Boolean
        @JvmName("switchFlash") set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BarcodeView)
        beepSound = a.getBoolean(R.styleable.BarcodeView_setBeepSound, false)
        vibration = a.getInt(R.styleable.BarcodeView_setVibration, 0)
        flash = a.getBoolean(R.styleable.BarcodeView_setFlash, false)
        a.recycle()
    }

    val observable: Observable<Barcode>
        get() = Observable.create { emitter ->
            if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                emitter.onError(SecurityException("Camera permission not granted"))
            } else {
                emitters.add(emitter)
                emitter.setCancellable { emitters.remove(emitter) }
            }
        }

    // No preview to draw over, and no camera to focus or turn.
    fun drawOverlay() = this

    fun setAutoFocus(autoFocus: Boolean) = this

    fun setFacing(facing: Int) = this

    fun setBeepSound(beepSound: Boolean) = apply { this.beepSound = beepSound }

    fun setVibration(milliseconds: Int) = apply { vibration = milliseconds }

    fun setFlash(flash: Boolean) = apply { this.flash = flash }

    /** A code the camera read. */
    fun read(code: String) {
        if (emitters.isEmpty()) return
        val barcode = Barcode()
        barcode.rawValue = code
        barcode.displayValue = code
        if (beepSound) ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100).startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        if (vibration > 0) {
            context.getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(vibration.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        }
        emitters.forEach { it.onNext(barcode) }
    }
}
