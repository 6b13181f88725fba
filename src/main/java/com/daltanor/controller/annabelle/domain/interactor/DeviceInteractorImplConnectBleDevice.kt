/*
 * Asks the BLE device repository to connect to the given device, passing 1000L.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.presentation.model.device.Device

internal suspend fun DeviceInteractorImpl.connectBleDevice(device: Device)  {
    bleDeviceRepository.connect(device, 1000L)
}
