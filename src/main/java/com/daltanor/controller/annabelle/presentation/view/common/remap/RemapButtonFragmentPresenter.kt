/*
 * Presenter for the remap screen: it asks the game profile interactor for key-press options on a
 * coroutine and passes the list to the attached view.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap

import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.common.view.base.BasePresenter
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch

class RemapButtonFragmentPresenter @Inject constructor(
    private val gameProfileInteractor: GameProfileInteractor,
    contextProvider: CoroutineContextProvider
): BasePresenter<RemapButtonFragmentView>(contextProvider) {

    /**
     * indexOrder defaults to 0 but comes before actionIndex, so callers can leave it out only by
     * naming actionIndex.
     */
    fun getKeyPressOptions(indexOrder: Int = 0, actionIndex: Int){
        launch {
            val keyPressOptions = gameProfileInteractor.getKeyPressOptions(indexOrder, actionIndex)
            // If no view is attached when the lookup returns, the options are dropped.
            view()?.onGetKeyPressOptions(keyPressOptions)
        }
    }
}
