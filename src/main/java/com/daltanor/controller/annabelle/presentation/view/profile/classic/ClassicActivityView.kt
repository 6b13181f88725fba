/*
 * Callbacks the classic profile screen implements for its presenter: key-press options together
 * with the selected key id, the mapped control after a remap or unmap, and showing or hiding the
 * remap control.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic

import com.daltanor.controller.annabelle.presentation.model.KeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedControl
import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityView

interface ClassicActivityView : BaseProfileActivityView {
    fun onGetKeyPressOptions(options: List<KeyPressOption>, selected: Int)
    fun onGetMappedControl(mapping: List<MappedControl>)
    fun onMapControl(control: MappedControl?)
    fun onUnMapControl(controls: MappedControl?)
    fun onShowRemapControl(mapping: MappedControl)
    fun onDismissRemapControl()
}
