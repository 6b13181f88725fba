/*
 * Callbacks a firmware update fragment makes to its host, for the retry button, the error dialogs
 * and each stage of the update.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import com.daltanor.base.presentation.view.BaseFragment

interface DfuFragmentListener: BaseFragment.BaseFragmentListener {

    fun enableTryAgainBtn(enable: Boolean)
    fun showErrorDialog()
    fun showSomethingWentWrongDialog()

    fun onDfuStarting()
    fun onDfuInit()
    fun onDfuCompleted()
    fun onDfuCancelled()
    fun onDfuError()
    fun onDfuNotStarted()
}
