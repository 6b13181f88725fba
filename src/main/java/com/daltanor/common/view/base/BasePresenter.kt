/*
 * Presenter base: a ViewModel that is also a coroutine scope on the main context, cancelled when
 * the ViewModel is cleared. attachView keeps a weak reference to the screen and drops it when the
 * screen's lifecycle is destroyed, so a presenter that outlives its screen never calls a dead view.
 */
package com.daltanor.common.view.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import com.daltanor.common.util.CoroutineContextProvider
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BasePresenter<V : BaseView>(
    protected val contextProvider: CoroutineContextProvider
) : ViewModel(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = contextProvider.main + job

    private var viewReference: WeakReference<V>? = null

    val view: V?
        get() = viewReference?.get()

    fun view(): V? = view

    fun attachView(view: V, lifecycle: Lifecycle) {
        viewReference = WeakReference(view)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            // Only the screen that is attached now is dropped; a newer one stays.
            if (event == Lifecycle.Event.ON_DESTROY && viewReference?.get() === view) {
                viewReference = null
            }
        })
    }

    open fun init() {}

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
