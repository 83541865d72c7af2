/*
 * Serializable wrapper around a predictions list that starts empty, printed by toString.
 */
package com.app.riciclario.Models

import java.io.Serializable

class CityModelMain : Serializable {

    val predictions: List<predictions> = emptyList()
    override fun toString(): String {
        return "CityModelMain(predictions=$predictions)"
    }
}
