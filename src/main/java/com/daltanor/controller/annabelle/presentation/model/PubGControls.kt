/*
 * Maps a key id to an action name, which callers must always supply.
 */
package com.daltanor.controller.annabelle.presentation.model

data class PubGControls (
    var keyId: Int = 0,
    var actionName: String
)
