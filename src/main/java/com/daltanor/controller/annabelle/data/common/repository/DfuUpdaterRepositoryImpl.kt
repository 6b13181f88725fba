/*
 * Runs firmware updates through the Nordic DFU library and relays its progress events to one
 * app-level DfuListener. registerProgressListener stores the listener and attaches the adapter to
 * the library's listener helper. startUpdate builds a DfuServiceInitiator and launches DfuService,
 * whose events then reach the adapter. unregisterProgressListener clears the listener and detaches
 * the adapter, so register before starting or early events such as connecting are not received.
 */
package com.daltanor.controller.annabelle.data.common.repository

import android.content.Context
import android.net.Uri
import com.daltanor.controller.annabelle.data.common.constant.DfuListener
import com.daltanor.controller.annabelle.presentation.internal.DfuService
import java.io.File
import javax.inject.Inject
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import timber.log.Timber

class DfuUpdaterRepositoryImpl @Inject constructor(private val context: Context) :
    DfuUpdaterRepository {

    /**
     * Only one listener is held, so a second register call replaces the first; while it is null,
     * events still arrive but are dropped.
     */
    private var dfuListener: DfuListener? = null
    /**
     * A single adapter instance, so the same object is passed to the helper on register and
     * unregister; each override only forwards to dfuListener when one is set.
     */
    private val dfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDeviceConnecting(deviceAddress: String) {
            dfuListener?.onDeviceConnecting(deviceAddress)
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            dfuListener?.onDfuProcessStarting(deviceAddress)
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            dfuListener?.onEnablingDfuMode(deviceAddress)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            dfuListener?.onFirmwareValidating(deviceAddress)
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            dfuListener?.onDeviceDisconnecting(deviceAddress)
        }

        override fun onDfuCompleted(deviceAddress: String) {
            dfuListener?.onDfuCompleted(deviceAddress)
        }

        override fun onDfuAborted(deviceAddress: String) {
            dfuListener?.onDfuAborted(deviceAddress)
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int,
        ) {
            dfuListener?.onProgressChanged(
                deviceAddress, percent, speed, avgSpeed,
                currentPart, partsTotal
            )
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            dfuListener?.onError(deviceAddress, error, errorType, message)
        }
    }

    override fun registerProgressListener(dfuListener: DfuListener) {
        this.dfuListener = dfuListener
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener)
    }

    override fun unregisterProgressListener() {
        this.dfuListener = null
        DfuServiceListenerHelper.unregisterProgressListener(
            context.applicationContext!!, dfuProgressListener
        )
    }

    override fun startUpdate(address: String, name: String, currentFwFile: File, currentFwFilePath: String) {
        // Bond information is not kept, DFU mode is not forced, packet receipt notifications are
        // off, and buttonless entry into secure DFU is allowed.
        val starter = DfuServiceInitiator(address).setDeviceName(name).setKeepBond(false)
            .setForceDfu(false).setPacketsReceiptNotificationsEnabled(false)
            .setPacketsReceiptNotificationsValue(12)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

        Timber.i("[onSetDfuMode] Firmware Update: Dfu Service - Setting zip file uri or path to dfu initiator...")
        // The zip is given both as a file Uri and as a path string.
        starter.setZip(Uri.fromFile(currentFwFile), currentFwFilePath)

        Timber.i("[onSetDfuMode] Firmware Update: Dfu Service - Trying to start the service...")
        // start only hands the job to DfuService, which runs the transfer and reports through the
        // registered adapter, so this returns before the update finishes.
        starter.start(context, DfuService::class.java)
    }
}
