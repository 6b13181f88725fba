/*
 * Logs a firmware-update step, then returns the repository's sided device.
 */
package com.daltanor.controller.annabelle.domain.interactor

import timber.log.Timber

internal suspend fun DeviceInteractorImpl.readSidedDeviceForDfu() = run {
    Timber.i("[setDfuMode] Firmware Update: Getting side device data...")
    bleDeviceRepository.getSidedDevice()
}
