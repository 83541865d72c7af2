/*
 * Holds a creation time and full content string, read from the snake_case keys named like the
 * properties.
 */
package com.app.riciclario.RetrofitResModel

class RicontattoMsgsList {
    var creation_time: String = ""
    var full_content: String = ""
}
