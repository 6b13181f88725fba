/*
 * Mutable holder pairing a key id with an image id for each side.
 */
package com.daltanor.controller.annabelle.presentation.model

data class MappedControl (
    var leftKeyId: Int = 0,
    var leftImageId : Int = 0,
    var rightKeyId: Int = 0,
    var rightImageId : Int = 0,
)
