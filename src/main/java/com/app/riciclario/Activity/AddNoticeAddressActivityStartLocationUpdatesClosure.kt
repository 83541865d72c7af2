package com.app.riciclario.Activity

import android.util.Log

internal object AddNoticeAddressActivityStartLocationUpdatesClosure: (Void?)->Unit {
    override fun invoke(p1: Void?) {
        Log.d("TAG", "startLocationUpdates: onSuccess: ")
    }
}
