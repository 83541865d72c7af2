/*
 * Serializable town description read by Gson from capitalized keys such as "TownName" and
 * "TownLogoUrl"; strings default to empty, and isGenericTown defaults to false when the key is
 * absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TownInfo : Serializable {
    @SerializedName("IsGenericTown") var isGenericTown = false
    @SerializedName("TownName") var townName: String = ""
    @SerializedName("ZoneName") var zoneName: String = ""
    @SerializedName("CategoryName") var categoryName: String = ""
    @SerializedName("TownLogoUrl") var townLogoUrl: String = ""
    @SerializedName("TownCoverUrl") var townCoverUrl: String = ""
}
