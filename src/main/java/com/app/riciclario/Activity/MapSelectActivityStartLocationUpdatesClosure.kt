package com.app.riciclario.Activity

import android.util.Log

internal object MapSelectActivityStartLocationUpdatesClosure : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        Log.d("TAG", "startLocationUpdates: onSuccess: ")
    }

}
