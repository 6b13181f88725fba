/*
 * Forwards the state to the presenter first, then to its view, yielding null without a view.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.common.model.LocationGpsState

suspend fun BaseBtPresenter<*>.updateBtLocationGpsState(state: LocationGpsState): Unit? {
    onBtLocationGpsStateChanged(state)

    return view()?.onBtLocationGpsStateChanged(state)
}
