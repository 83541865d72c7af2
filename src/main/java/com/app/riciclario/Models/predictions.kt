/*
 * Serializable entry with a description, place and reference IDs, and optional structured
 * formatting.
 */
package com.app.riciclario.Models

import java.io.Serializable

class predictions : Serializable {
    var structured_formatting: structured_formatting? = null
    var description: String = ""
    var place_id: String = ""
    var reference: String = ""
}
