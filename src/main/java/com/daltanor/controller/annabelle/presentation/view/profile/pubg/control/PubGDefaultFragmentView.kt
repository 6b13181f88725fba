/*
 * Declares the single callback a presenter uses to give a default-layout screen the controls
 * mapped for a game.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityView

interface PubGDefaultFragmentView : BaseProfileActivityView {
    fun onGetMappedControls(options: List<MappedGameControl>)
}
