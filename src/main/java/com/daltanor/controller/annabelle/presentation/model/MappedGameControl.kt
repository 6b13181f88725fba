/*
 * Mutable record linking an action index to a key, name, image and hold flag.
 */
package com.daltanor.controller.annabelle.presentation.model

data class MappedGameControl (
    var actionIndex: Int = 0,
    var keyId: Int = 0,
    var name: String = "",
    var keyImageId: Int = 0,
    var isHoldCapable: Boolean = false
)
