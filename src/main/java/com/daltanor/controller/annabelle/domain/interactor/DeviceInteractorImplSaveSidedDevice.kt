/*
 * Saves the given device through the interactor's own save method.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.presentation.model.device.Device

internal suspend fun DeviceInteractorImpl.saveSidedDevice(device: Device) {
    save(device)
}
