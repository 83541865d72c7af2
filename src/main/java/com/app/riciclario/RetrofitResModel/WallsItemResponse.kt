package com.app.riciclario.RetrofitResModel

class WallsItemResponse {

    var Success = 0

    var WallItem: WallItem? = null
        private set
}
