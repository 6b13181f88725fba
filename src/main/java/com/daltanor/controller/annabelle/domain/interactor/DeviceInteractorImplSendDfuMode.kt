/*
 * Passes the new side config status id to the repository's setDfuMode.
 */
package com.daltanor.controller.annabelle.domain.interactor

internal suspend fun DeviceInteractorImpl.sendDfuMode(newSideConfigStatusId: Int) {
    bleDeviceRepository.setDfuMode(newSideConfigStatusId)
}
