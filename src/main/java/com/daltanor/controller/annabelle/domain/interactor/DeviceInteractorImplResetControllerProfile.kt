/*
 * Asks the BLE device repository to reset its profile, returning nothing.
 */
package com.daltanor.controller.annabelle.domain.interactor

internal suspend fun DeviceInteractorImpl.resetControllerProfile() {
    bleDeviceRepository.resetProfile()
}
