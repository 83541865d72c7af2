/*
 * Serializable holder for a single main_text string, empty by default.
 */
package com.app.riciclario.Models

import java.io.Serializable

class structured_formatting : Serializable {
    var main_text: String = ""

}
