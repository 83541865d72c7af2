/*
 * Shows one image full screen, loaded by Picasso from the shared companion field image; the back
 * icon leaves through onBackPressed.
 */
package com.app.riciclario.Activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.R
import com.squareup.picasso.Picasso

class ImageFullScreenActivity : AppCompatActivity() {

    companion object {
        /**
         * Read only in onCreate, so callers set it before starting this activity.
         */
        var image: String? = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_full_screen)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        Picasso.get().load(image).into(findViewById<ImageView>(R.id.imgBar))
    }
}
