package com.app.riciclario.Utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtil {
    @Throws(IllegalArgumentException::class)
    fun convert(base64Str: String): Bitmap {
        val decodedBytes: ByteArray = Base64.decode(
            base64Str.substring(base64Str.indexOf(",") + 1),
            Base64.DEFAULT
        )
        return BitmapFactory.decodeByteArray(
            decodedBytes, 0, decodedBytes.size
        )
    }

    // "Base64" encoding
    fun convert(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        resizeBitmap(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    fun resizeBitmap(bitmap: Bitmap, maxByteSize: Int = 65536): Bitmap {
        var width = bitmap.width
        var height = bitmap.height
        var resizedBitmap = bitmap
        var quality = 100

        do {
            // Compress the image
            val outputStream = ByteArrayOutputStream()
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            val byteSize = outputStream.size()

            // Check if the byte size is within the desired limit
            if (byteSize <= maxByteSize) {
                break // Exit loop if the image is small enough
            }

            // Adjust quality and dimensions for next iteration
            quality -= 10
            width = (width * 0.5).toInt()  // Halve the width
            height = (height * 0.5).toInt()  // Halve the height

            // Resize the bitmap
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

        } while (quality >= 50)

        return resizedBitmap
    }
}
