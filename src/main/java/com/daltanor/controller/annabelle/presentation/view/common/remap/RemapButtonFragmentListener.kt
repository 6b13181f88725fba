/*
 * Host callbacks from the remap dialog: remap fromId to toId at indexId with its image, or close.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap

import com.daltanor.base.presentation.view.BaseDialogFragment

interface RemapButtonFragmentListener : BaseDialogFragment.BaseDialogFragmentListener {
    fun onRemapButton(fromId: Int, toId: Int, indexId: Int, imageId: Int)
    fun onRemapButtonClose()
}
