package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class TownInfo : Serializable {
    var IsGenericTown = false
    var TownName: String = ""
    var ZoneName: String = ""
    var CategoryName: String = ""
    var TownLogoUrl: String = ""
    var TownCoverUrl: String = ""
}
