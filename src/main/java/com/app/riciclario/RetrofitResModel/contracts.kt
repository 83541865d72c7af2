/*
 * Serializable contract record with an integer id defaulting to 0, a title and a description.
 */
package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class contracts : Serializable {
    var contract_id = 0

    var title: String = ""

    var description: String = ""
}
