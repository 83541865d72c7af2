package com.app.riciclario.Activity.CallReporting

// Camera option of the picture source bottom sheet
class CallReporting3ActivityOpenBottomCameraSheetClosure3x1(private val activity: CallReporting3Activity) : () -> Unit {
    override fun invoke() {
        activity.openCamera()
    }
}
