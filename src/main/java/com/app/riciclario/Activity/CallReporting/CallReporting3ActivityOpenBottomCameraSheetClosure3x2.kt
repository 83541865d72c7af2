package com.app.riciclario.Activity.CallReporting

// Gallery option of the picture source bottom sheet
class CallReporting3ActivityOpenBottomCameraSheetClosure3x2(private val activity: CallReporting3Activity) : () -> Unit {
    override fun invoke() {
        activity.openGallery()
    }
}
