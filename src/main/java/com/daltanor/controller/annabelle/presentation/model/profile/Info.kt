/*
 * Bundles a Control, a MappedControl list, one optional MappedControl and a GameProfile into one
 * Serializable object.
 */
package com.daltanor.controller.annabelle.presentation.model.profile

import com.daltanor.controller.annabelle.presentation.model.MappedControl
import java.io.Serializable

data class Info(
    var control: Control = Control(),
    var mappedControls:List<MappedControl> = listOf(),
    var mappedControl: MappedControl? = null,
    var gameProfile: GameProfile = GameProfile()
    ) : Serializable {

}
