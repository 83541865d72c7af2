/*
 * Pairs an optional Bitmap with a Base64 string, empty by default.
 */
package com.app.riciclario.Models

import android.graphics.Bitmap

import java.io.Serializable

class ImageData : Serializable {
    var img: Bitmap? = null
    var imgBase64: String = ""
}
