/*
 * Carries an integer Success flag bound to key Success; it stays 0 when the key is absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class AddNoticeResponse {
    @SerializedName("Success") var success = 0
}
