package com.app.riciclario.Activity

internal object AvailableDetailsActivityOnCreateClosure3 : () -> Unit {
    // no-op callback
    override fun invoke() {}
}
