package com.app.riciclario.Activity

internal object AvailableDetailsActivityOnCreateClosure2 : () -> Unit {
    // no-op callback
    override fun invoke() {}
}
