package com.app.riciclario.RetrofitResModel

class BulkyResponse {
    var Success = 0
}
