/*
 * Spins the border image one full turn over three seconds and fades in the city button after a
 * short delay. Tapping the button clears CitySelectActivity.isSplash before opening that screen,
 * and the back icon defers to onBackPressed.
 */
package com.app.riciclario.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.R

class SettingCityChangeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_city_change)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.border).animate().rotation(360f).setDuration(3000).start()

        Handler(Looper.getMainLooper()).postDelayed({

            // Alpha is zeroed before the view becomes visible so it never shows at full opacity;
            // the 2500 ms fade then ends about 3.4 s after onCreate (900 + 2500).
            findViewById<Button>(R.id.btnCity).alpha = 0f
            findViewById<Button>(R.id.btnCity).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnCity).animate().alpha(1f).setDuration(2500)

        }, 900)

        findViewById<Button>(R.id.btnCity).setOnClickListener {
            // isSplash is shared state on CitySelectActivity, so it must be set before
            // startActivity for the new screen to see it.
            CitySelectActivity.isSplash = false
            startActivity(Intent(this, CitySelectActivity::class.java))
        }
    }
}
