/*
 * Drives the add-game screen: fetches installed apps on a background dispatcher, caches them and
 * posts them to the view on the main thread, and forwards add or remove requests the same way.
 * selectedPosition records which blocked dialog is open, so after the view is recreated
 * checkSavedState can reopen it; showBlockedDialog and dismissDialog keep that field in step with
 * what is on screen.
 */
package com.daltanor.controller.presentation.view.launcher.add_game

import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.common.view.base.BasePresenter
import com.daltanor.controller.domain.interactor.AppInteractor
import com.daltanor.controller.presentation.model.launcher.App
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddGameActivityPresenter @Inject constructor(
    private val appInteractor: AppInteractor,
    contextProvider: CoroutineContextProvider
) : BasePresenter<AddGameActivityView>(contextProvider) {

    private var currentApps = emptyList<App>()
    // -1 means no blocked dialog is shown
    var selectedPosition = -1
    var appsHaveChanges = false
    var listSortAtoZ = true

    fun checkSavedState() {
        if (selectedPosition != -1) {
            view()?.showBlockedDialog(selectedPosition)
        }
    }

    fun getInstalledApps() {
        view()?.showProgress()
        // Reuses the cached list so a repeat call skips the query; an empty result is never cached
        // and is fetched again.
        if (!currentApps.isNullOrEmpty()) {
            view()?.onGetInstalledApps(currentApps)
        } else {
            launch(Dispatchers.Default) {
                val result = appInteractor.getInstalledApps()
                withContext(Dispatchers.Main) {
                    currentApps = result
                    view()?.onGetInstalledApps(result)
                }
            }
        }
    }

    fun addOrRemoveApp(app: App, isAdd: Boolean) {
        launch(Dispatchers.Default) {
            val isSuccess = appInteractor.addOrRemoveApp(app, isAdd) == true
            // A failed change sends no callback, so the view only ever sees true.
            if (isSuccess) {
                withContext(Dispatchers.Main) {
                    view()?.onAddSelectedApp(isSuccess)
                }
            }
        }
    }

    fun dismissDialog() {
        selectedPosition = -1
        view()?.dismissBottomSheetDialog()
    }

    fun showBlockedDialog(position: Int) {
        selectedPosition = position
        view()?.showBlockedDialog(position)
    }

    fun dismissProgress() {
        view()?.hideProgress()
    }
}
