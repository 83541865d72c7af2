// Stand-in for KProgressHUD (io.github.rupinderjeet:kprogresshud), which no registry serves: a small dialog with
// the platform's spinner over the dimmed screen; it shows, tells whether it is showing, and dismisses.
package io.github.rupinderjeet.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar

class KProgressHUD private constructor(private val context: Context) {

    enum class Style { SPIN_INDETERMINATE }

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }

    private var dialog: Dialog? = null
    private var cancellable = true
    private var dimAmount = 0f

    val isShowing: Boolean get() = dialog?.isShowing == true

    // The spinner is the only style, and the platform spinner keeps its own pace.
    fun setStyle(style: Style) = this

    fun setAnimationSpeed(scale: Int) = this

    fun setCancellable(isCancellable: Boolean) = apply { cancellable = isCancellable }

    fun setDimAmount(dimAmount: Float) = apply { this.dimAmount = dimAmount }

    fun show(): KProgressHUD {
        if (!isShowing) {
            dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(ProgressBar(context))
                setCancelable(cancellable)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window?.setDimAmount(dimAmount)
                show()
            }
        }
        return this
    }

    fun dismiss() {
        if (isShowing) dialog?.dismiss()
    }
}
