/*
 * Serializable holder of a grid item's id, title and icon.
 */
package com.app.riciclario.Models

import java.io.Serializable

class DashBoardGridModel : Serializable {
    var id: Int = 0
    var title: String = ""
    var icon: Int = 0
}
