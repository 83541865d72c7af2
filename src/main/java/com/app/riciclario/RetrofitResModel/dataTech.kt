/*
 * Serializable holder for HTML text that Gson reads from the HtmlContent key.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class dataTech : Serializable {
    @SerializedName("HtmlContent") var htmlContent:String? = ""
}
