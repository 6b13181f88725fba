/*
 * Declares suspend operations for listing installed apps and for adding or removing a selected
 * app.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.controller.presentation.model.launcher.App

interface AppInteractor {
    suspend fun getInstalledApps(): List<App>
    suspend fun addOrRemoveApp(app: App?, isAdd: Boolean): Boolean?
}
