/*
 * Wraps the CommunicationsList array; the list is a var, so callers may swap in a whole new list
 * as well as change this one.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class dataCom : Serializable {
    @SerializedName("CommunicationsList") var communicationsList = ArrayList<CommunicationsList>()
}
