/*
 * Binds the dialog's typed listener to the host context when the fragment attaches and clears it
 * on detach, so callbacks only reach a host that is still attached.
 */
package com.daltanor.base.presentation.view.custom

import android.content.Context

import com.daltanor.common.view.base.BaseDialogFragment

abstract class BaseAlertDialog<T : BaseAlertDialog.BaseDialogFragmentListener> : BaseDialogFragment() {

    var listener: T? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as T?
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface BaseDialogFragmentListener :
        com.daltanor.base.presentation.view.BaseDialogFragment.BaseDialogFragmentListener
}
