/*
 * Mutable record of one game's launch settings; defaults allow empty construction before fields
 * are assigned.
 */
package com.daltanor.controller.annabelle.data.database.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DbGameLaunchEntity(
    @Id var id: Long = 0L,
    var packageName: String = "",
    var appName: String = "",
    var launchMode: Int = 0,
    var willAskAgain: Boolean = false,
    var isGamePubG: Boolean = false,
    var isControllerSupported: Boolean = false
)
