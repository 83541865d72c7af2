package com.app.riciclario.Activity

internal object AvailableDetailsActivityOnCreateClosure4 : () -> Unit {
    // no-op callback
    override fun invoke() {}
}
