/*
 * Returns the repository's firmware versions through a suspending call.
 */
package com.daltanor.controller.annabelle.domain.interactor

internal suspend fun DeviceInteractorImpl.readFwVersions() = bleDeviceRepository.getFwVersions()
