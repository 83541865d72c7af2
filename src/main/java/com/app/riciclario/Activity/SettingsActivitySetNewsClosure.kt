package com.app.riciclario.Activity

import android.util.Log
import com.app.riciclario.RetrofitResModel.SuccessResponse

internal object SettingsActivitySetNewsClosure : (SuccessResponse?) -> Unit {

    override fun invoke(response: SuccessResponse?) {
        Log.e("success", "" + response?.success)

        response?.success
    }
}
