/*
 * Declares the callbacks through which a presenter gives a custom-layout screen its mapped
 * controls with an index, the key-press choices, remap requests, and the results of remap and
 * reset actions.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityView

interface PubGCustomFragmentView : BaseProfileActivityView {
    fun onGetMappedControls(options: List<MappedGameControl>, index: Int)
    fun onGetKeyPressOptions(options: List<GameKeyPressOption>)
    fun onShowRemapFragment(buttonId: Int, indexId: Int, holdCapable: Boolean)
    fun onRemapControl(isSuccess: Boolean)
    /**
     * Reset sends the full replacement list along with the index that stays selected.
     */
    fun onResetControl(controls: List<MappedGameControl>, selectedIndexId: Int)
}
