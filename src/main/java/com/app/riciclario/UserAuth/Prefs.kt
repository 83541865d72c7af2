/*
 * Declares two top-level compile-time string constants, visible across the module.
 */
package com.app.riciclario.UserAuth

const val mainPrefsName =  "prefs"
const val timeDue = "time"
