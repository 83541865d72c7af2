/*
 * A confirm dialog configured through its Builder: the setters collect the title, message, button
 * texts, listeners and cancelable flag, and build hands the Builder itself to the dialog. onCreate
 * runs when the dialog is first shown and copies those values into the inflated layout, so Builder
 * changes made between build and show still apply. The negative button appears only when a
 * negative text was set.
 */
package com.app.riciclario.Dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.app.riciclario.R
import com.app.riciclario.databinding.ActivityIosdialogBinding

class IOSDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context, R.style.AppThemeIosDialog) {

    fun interface Listener {
        fun onClick(dialog: IOSDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityIosdialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(builder.cancelable)
        binding.textViewTitle.text = builder.title
        binding.textViewMessage.text = builder.message
        binding.textViewPositive.text = builder.positiveText
        binding.layoutPositive.setOnClickListener {
            // onClick returns Unit, never null, so dismiss runs only when no listener was set; a
            // listener must dismiss the dialog itself.
            builder.positiveListener?.onClick(this) ?: dismiss()
        }
        if (builder.negativeText == null) {
            binding.layoutNegative.visibility = View.GONE
        } else {
            binding.textViewNegative.text = builder.negativeText
            binding.layoutNegative.setOnClickListener {
                builder.negativeListener?.onClick(this) ?: dismiss()
            }
        }
    }

    class Builder(private val context: Context) {
        var title: String = ""
        var message: String = ""
        /**
         * Resolved from the context when the Builder is created.
         */
        var positiveText: String = context.getString(R.string.ok)
        var negativeText: String? = null
        var cancelable = true
        var positiveListener: Listener? = null
        var negativeListener: Listener? = null

        fun title(title: String) = apply { this.title = title }
        /**
         * A null message becomes empty text.
         */
        fun message(message: String?) = apply { this.message = message ?: "" }
        fun positiveButtonText(text: String) = apply { positiveText = text }
        fun positiveButtonText(@StringRes text: Int) = apply { positiveText = context.getString(text) }
        fun negativeButtonText(text: String) = apply { negativeText = text }
        fun negativeButtonText(@StringRes text: Int) = apply { negativeText = context.getString(text) }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun positiveClickListener(listener: Listener) = apply { positiveListener = listener }
        fun negativeClickListener(listener: Listener) = apply { negativeListener = listener }
        fun build() = IOSDialog(context, this)
    }
}
