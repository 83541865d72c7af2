package com.app.riciclario.RetrofitResModel

import java.io.Serializable

class CentersList : Serializable {
    var CenterId = ""
    var Title = ""
    var Address = ""
    var Distance = ""

}
