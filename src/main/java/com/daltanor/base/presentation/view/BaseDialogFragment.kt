/*
 * Base dialog fragment that injects dependencies before creation and exposes its host context as a
 * typed listener only between attach and detach.
 */
package com.daltanor.base.presentation.view

import android.content.Context
import android.os.Bundle
import com.daltanor.base.presentation.view.BaseDialogFragment.BaseDialogFragmentListener
import dagger.android.support.AndroidSupportInjection

abstract class BaseDialogFragment<T : BaseDialogFragmentListener> : com.daltanor.common.view.base.BaseDialogFragment() {

    var listener : T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so injected fields are ready for any setup the
        // superclass runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as T?
    }


    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the fragment from holding on to a host it has left.
        listener = null
    }

    interface BaseDialogFragmentListener{

    }

}
