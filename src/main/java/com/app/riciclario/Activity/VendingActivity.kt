/*
 * Loads the stored user and, if its contractId is empty, opens ContractsActiveActivity at once
 * with code 0. The file icon opens the same screen with code 1. Both paths share one result
 * launcher: RESULT_OK reloads the user and clears takings, and RESULT_CANCELED leaves this screen.
 */
package com.app.riciclario.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.app.riciclario.Models.UserDataRes
import com.app.riciclario.R
import com.app.riciclario.RetrofitResModel.takings
import com.app.riciclario.UserAuth.Auth
import java.util.ArrayList

class VendingActivity : AppCompatActivity() {
    var user: UserDataRes? = null
    var takings = ArrayList<takings>()

    var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registering in init happens during construction, before the activity starts, which is when
     * registerForActivityResult must be called.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    user = Auth.user(this)
                    takings.clear()
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    onBackPressed()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vending)
        user = Auth.user(this)

        // A null user fails this comparison, so no contract screen is launched.
        if (user?.contractId == "") {
            ContractsActiveActivity.code = 0
            val intent =
                Intent(this@VendingActivity, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        findViewById<ImageView>(R.id.ivFile).setOnClickListener {
            // code is a companion field that ContractsActiveActivity reads, so it is set before
            // each launch.
            ContractsActiveActivity.code = 1
            val intent =
                Intent(this@VendingActivity, ContractsActiveActivity::class.java)
            resultLauncher.launch(intent)
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
    }
}
