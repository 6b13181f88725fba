/*
 * Declares the callback receiving the prompt type when OK is pressed.
 */
package com.daltanor.base.presentation.view.custom

interface BtAlertDialogListener : BaseAlertDialog.BaseDialogFragmentListener {

    fun onBtAlertDialogPositiveClick(type: Int)
}
