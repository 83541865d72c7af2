/*
 * Serializable collection center detail with all fields as strings. CenterId and Distance bind by
 * their exact property names, and the other fields bind by their annotated capitalized keys.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CollectionCenterD : Serializable {
    var CenterId = ""
    @SerializedName("Title") var title = ""
    @SerializedName("Description") var description = ""
    @SerializedName("Address") var address = ""
    @SerializedName("Latitude") var latitude = ""
    @SerializedName("Longitude") var longitude = ""
    var Distance = ""
}
