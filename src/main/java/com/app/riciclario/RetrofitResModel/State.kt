/*
 * Gson-mapped record: only id reads from key "Id", other fields use their own names as keys, all
 * defaulting to empty strings.
 */
package com.app.riciclario.RetrofitResModel

import com.google.gson.annotations.SerializedName
class State {
    @SerializedName("Id") var id: String = ""

    var Surname: String =""

    var Address: String =""

    var Phone: String =""

    var SendingTime: String =""

    var LastUpdate: String =""
}
