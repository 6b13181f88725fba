/*
 * Declares suspending configuration access: stored package name and mapping mode, cache clearing,
 * and recording which app's data is received.
 */
package com.daltanor.controller.annabelle.domain.interactor

interface ConfigInteractor {
    suspend fun getAppPackageName(): String
    suspend fun getMappingMode(): Int
    suspend fun clearCache()
    suspend fun setReceiveData(
        appName: String,
        packageName: String,
        launchMode: Int,
        standAlone: Boolean,
        receiveData: Boolean
    ): Boolean
}
