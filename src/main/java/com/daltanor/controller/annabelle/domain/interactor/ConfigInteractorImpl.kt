/*
 * Implements ConfigInteractor by passing every call on to SharedPrefRepository. Its only logic of
 * its own is choosing which app details to store.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope makes every injection point share one instance and therefore one repository
 * delegate.
 */
@Singleton
class ConfigInteractorImpl @Inject constructor(private val sharedPrefRepository: SharedPrefRepository) :
    ConfigInteractor {

    /**
     * When receiveData is false, all four app arguments are ignored. For example,
     * setReceiveData("X", "a.b", 2, false, false) stores the fixed default profile with launch
     * mode 0 and stand-alone true.
     */
    override suspend fun setReceiveData(
        appName: String,
        packageName: String,
        launchMode: Int,
        standAlone: Boolean,
        receiveData: Boolean
    ): Boolean {
        // Without received data, fall back to the stand-alone default profile
        return if (receiveData) sharedPrefRepository.setReceivedData(
            appName,
            packageName,
            launchMode,
            standAlone
        ) else sharedPrefRepository.setReceivedData(
            "Default Profile",
            "com.onboard.default",
            0,
            true
        )
    }

    /**
     * These expression bodies take their return types from the repository calls, which must match
     * the interface signatures.
     */
    override suspend fun clearCache() = sharedPrefRepository.clearCache()
    override suspend fun getMappingMode() = sharedPrefRepository.getMappingMode()
    override suspend fun getAppPackageName() = sharedPrefRepository.getAppPackageName()
}
