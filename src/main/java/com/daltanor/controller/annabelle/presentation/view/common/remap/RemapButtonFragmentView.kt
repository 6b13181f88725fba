/*
 * Callback contract the remap presenter uses to deliver key-press options to its screen.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap

import com.daltanor.common.view.base.BaseView
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption

interface RemapButtonFragmentView: BaseView{
    fun onGetKeyPressOptions(keyPressOptions: List<GameKeyPressOption>)
}
