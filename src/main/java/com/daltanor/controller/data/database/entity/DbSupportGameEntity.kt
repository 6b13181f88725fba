/*
 * Stored row of one entry of the supported-games list ("appBoxStore"): package, name, controller id
 * and the blocked / supported / PUBG flags. The field names are the column names of
 * DbSupportGameEntity_.
 */
package com.daltanor.controller.data.database.entity

data class DbSupportGameEntity(
    var id: Long = 0L,
    var packageName: String = "",
    var name: String = "",
    var deviceId: String = "",
    var isBlockedController: Boolean = false,
    var isControllerSupport: Boolean = false,
    var isPubG: Boolean = false
)
