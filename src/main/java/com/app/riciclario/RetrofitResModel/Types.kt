/*
 * Serializable type entry whose five nullable flags tell which user fields are required, plus an
 * id and label read from "Id" and "Label"; every field is nullable, so JSON nulls are kept as
 * null.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Types : Serializable {
    var UserCodeRequired: Boolean? = false

    var FirstNameRequired: Boolean? = false

    var SecondNameRequired: Boolean? = false

    var TelephoneRequired: Boolean? = false

    var EmailRequired: Boolean? = false

    @SerializedName("Id") var id: String? = ""

    @SerializedName("Label") var label: String? = ""
}
