/*
 * Serializable product record: image URL, title, description, eco rate, store URL and label, plus
 * package components; its strings are nullable, so JSON nulls stay null.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class dataBarCode : Serializable {
    var Id: String? = ""

    @SerializedName("ImgUrl") var imgUrl: String? = ""

    @SerializedName("Title") var title: String? = ""

    @SerializedName("Description") var description: String? = ""

    @SerializedName("EcoRate") var ecoRate: String? = ""

    @SerializedName("StoreUrl") var storeUrl: String? = ""

    @SerializedName("StoreLabel") var storeLabel: String? = ""

    /**
     * The annotation string must match the JSON key exactly as spelled, while the property itself
     * can be renamed freely.
     */
    @SerializedName("PakageComponentList") var pakageComponentList: ArrayList<PakageComponentList> = ArrayList()
}
