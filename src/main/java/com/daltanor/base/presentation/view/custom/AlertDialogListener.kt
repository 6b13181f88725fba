/*
 * Declares the callbacks a host implements to hear a generic alert dialog's dismiss, cancel and
 * positive click, each tagged by a type string.
 */
package com.daltanor.base.presentation.view.custom

interface AlertDialogListener : BaseAlertDialog.BaseDialogFragmentListener {

    fun onAlertDialogDismiss(type: String)
    fun onAlertDialogCancel(type: String)
    fun onAlertDialogPositiveClick(type: String)
}
