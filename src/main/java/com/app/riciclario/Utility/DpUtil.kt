/*
 * Converts Int values between pixels and dp using the display density, truncating any fractions.
 */
package com.app.riciclario.Utility

import android.content.Context
import android.content.res.Resources

/**
 * At density 2.75, 10 dp gives 27 px, because 27.5 is truncated.
 */
fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

fun Int.toDp(context: Context): Int = (this / context.resources.displayMetrics.density).toInt()

fun Int.toDp() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
