// Stand-in for android-maps-utils' IconGenerator (com.google.maps.android:android-maps-utils): draws a text in a
// white bubble into a bitmap, for a marker's icon.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView

class IconGenerator(private val context: Context) {

    fun makeIcon(text: CharSequence): Bitmap {
        val view = TextView(context)
        view.text = text
        view.setTextColor(Color.BLACK)
        view.setBackgroundColor(Color.WHITE)
        view.setPadding(16, 8, 16, 8)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(maxOf(view.measuredWidth, 1), maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
