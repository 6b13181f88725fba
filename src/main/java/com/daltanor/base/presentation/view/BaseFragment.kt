/*
 * Base fragment with the same pattern as the dialog base: dependencies are injected before
 * creation, and the host context is held as a listener of type T from attach to detach. Hosts must
 * implement BaseFragmentListener, which supplies a showError callback.
 */
package com.daltanor.base.presentation.view

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import com.daltanor.base.presentation.view.BaseFragment.BaseFragmentListener
import dagger.android.support.AndroidSupportInjection

abstract class BaseFragment<T : BaseFragmentListener> : com.daltanor.common.view.base.BaseFragment() {

    var listener: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as T?
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the listener is null, so callers must handle its absence.
        listener = null
    }

    private var progressBar: ProgressDialog? = null

    interface BaseFragmentListener{
        fun showError()
    }
}
