/*
 * Suspends while fetching the sided device from the BLE device repository.
 */
package com.daltanor.controller.annabelle.domain.interactor

internal suspend fun DeviceInteractorImpl.readSidedDevice() = bleDeviceRepository.getSidedDevice()
