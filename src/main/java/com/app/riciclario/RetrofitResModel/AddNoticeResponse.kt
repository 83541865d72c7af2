package com.app.riciclario.RetrofitResModel

class AddNoticeResponse {
    var Success = 0
}
