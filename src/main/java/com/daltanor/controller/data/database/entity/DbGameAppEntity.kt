/*
 * Stored row of one game the user has in the launcher ("appBoxStore"), with the flags the
 * supported-games list gave it. The field names are the column names of DbGameAppEntity_.
 */
package com.daltanor.controller.data.database.entity

data class DbGameAppEntity(
    var id: Long = 0L,
    var packageName: String = "",
    var name: String = "",
    var deviceId: String = "",
    var isBlockedController: Boolean = false,
    var isControllerSupport: Boolean = false,
    var isPubG: Boolean = false
)
