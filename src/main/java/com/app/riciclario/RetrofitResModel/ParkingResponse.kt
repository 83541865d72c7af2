/*
 * Envelope whose data is a list of DataParkingList, empty rather than null when absent.
 */
package com.app.riciclario.RetrofitResModel

class ParkingResponse{

    val data: ArrayList<DataParkingList> = ArrayList<DataParkingList>();
    var success:Boolean = false
    var errCode: String = ""
    var errMess: String ="";
}
