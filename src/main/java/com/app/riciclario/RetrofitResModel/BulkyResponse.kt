/*
 * Carries an integer Success flag from key Success, which defaults to 0 when that key is absent.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class BulkyResponse {
    @SerializedName("Success") var success = 0
}
