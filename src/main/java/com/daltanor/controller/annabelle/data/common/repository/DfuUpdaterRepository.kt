/*
 * Contract for firmware updates: register one progress listener, start an update for a device
 * address and file, then unregister.
 */
package com.daltanor.controller.annabelle.data.common.repository

import com.daltanor.controller.annabelle.data.common.constant.DfuListener
import java.io.File

interface DfuUpdaterRepository {
    fun registerProgressListener(dfuListener: DfuListener)
    fun unregisterProgressListener()
    fun startUpdate(address: String, name: String, currentFwFile: File, currentFwFilePath: String)
}
