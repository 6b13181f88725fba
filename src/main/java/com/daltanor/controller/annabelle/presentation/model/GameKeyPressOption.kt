/*
 * Mutable key option holding key and image ids, an ordering index and a hold-capable flag, all
 * zero or false by default.
 */
package com.daltanor.controller.annabelle.presentation.model

data class GameKeyPressOption(
    var keyId: Int = 0,
    var keyImageId: Int = 0,
    var indexOrder: Int = 0,
    var isHoldCapableList: Boolean = false
)
