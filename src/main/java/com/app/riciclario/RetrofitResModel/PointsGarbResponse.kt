/*
 * Envelope whose data is a dataList array, empty when the key is absent.
 */
package com.app.riciclario.RetrofitResModel

class PointsGarbResponse{

    val data: ArrayList<dataList> = ArrayList<dataList>()
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}
