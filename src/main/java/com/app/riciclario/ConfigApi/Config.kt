/*
 * Holds the app's shared settings as properties of a singleton object: service base URLs, relative
 * image paths, platform codes, timing values, length and count limits, picker IDs and layout
 * sizes. Every property is a var, so any code can reassign it at runtime, and every later read
 * sees the new value.
 */
package com.app.riciclario.ConfigApi

object Config {

    // BASE
      var BASE_URL = "https://admin.example/"
    /**
     * Built once when the object initializes, so reassigning BASE_URL afterwards leaves this URL
     * on the old base.
     */
    var REST_SERVICE_URL = BASE_URL + "v9/api/v0/"
    var REST_AUTH_PASS = "YOUR_REST_AUTH_PASS"
    var IMG_URL = "riciclario/"
    var PLACES_API_URL = "https://maps.googleapis.com/maps/api/place/"
    var PORTAL_SERVICE_URL = "https://portal.service.example/"
    var SPORTELLO_URL = "https://portal.example/sportellocittadino/"
    var ECO_ADVICES_URL = "https://panel.wastehub.example/"

    var GARBAGE_TYPE_IMG_URL = "img/garbage_type/"
     var GARBAGE_HOW_IMG_URL = "img/garbage_how/"
     var COMPOST_INFO_IMG_URL = "img/compost_info/"
     var GAME_IMG_URL = "img/game/"
     var ECO_ADVICE_IMG_URL = "img/eco_advice/"
     var WALL_THUMB_URL = "img/wall/thumb/"
     var WALL_IMG_URL = "img/wall/"

     var IOS_OS_CODE = 1
     var ANDROID_OS_CODE = 3
     /**
      * Copies IOS_OS_CODE's value, 1, at initialization; later changes to either code do not reach
      * it.
      */
     var OS = IOS_OS_CODE
    var ECO_ADVICE_FIRST_DELAY = 5
    var ECO_ADVICE_DURATION = 10
     var ECO_ADVICE_DELAY = 60

     var MAX_PRUNING = 4
     var MAX_FASCINE = 4
     var MIN_DESCRIPTIONS_LENGTH = 3
     var MAX_DESCRIPTIONS_LENGTH = 500
     var MAX_TEXT_LENGTH = 100

     var IMAGE_PICKER_ID_PRUNING = 15
     var IMAGE_PICKER_ID_EXTR = 255
     var IMAGE_PICKER_WALL_NEW = 155
     var IMAGE_PICKER_CAMERA_ID_OFFSET = 1000

    var GARBAGE_LIST_ROW_HEIGHT_IPHONE = 64f
    var GARBAGE_LIST_ROW_HEIGHT_IPAD = 100f
    var POPOVER_WIDTH = 400f
    var POPOVER_HEIGHT = 550f

    var WALL_MAX_ITEM_PER_PAGE = 20
    var WALL_MAX_IMAGE_WIDTH = 300
    var WALL_MAX_IMAGE_HEIGHT = 300
    var WALL_COMPRESSION_QUALITY_IOS = 1f

}
