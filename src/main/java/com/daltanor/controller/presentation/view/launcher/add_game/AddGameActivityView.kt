/*
 * Callbacks the add-game presenter makes on its screen; results from background work arrive after
 * the presenter switches to the main dispatcher.
 */
package com.daltanor.controller.presentation.view.launcher.add_game

import com.daltanor.common.view.base.BaseView
import com.daltanor.controller.presentation.model.launcher.App

interface AddGameActivityView : BaseView {
    fun onGetInstalledApps(apps: List<App>)
    fun onAddSelectedApp(isAdded: Boolean)
    fun dismissBottomSheetDialog()
    fun showBlockedDialog(position: Int)
    fun showProgress()
    fun hideProgress()
}
