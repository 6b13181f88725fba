/*
 * Finds the left and right firmware images among the app's assets, copies each into the cache
 * directory and wraps it in an FwFile with its payload size and the fixed firmware version.
 * getFwFiles always returns two entries, left first; when a side's asset is missing, that entry is
 * a default FwFile.
 */
package com.daltanor.controller.annabelle.data.common.mapper

import android.content.Context

import com.daltanor.common.extensions.copyInputStreamToFile
import com.daltanor.common.extensions.threeByteIntegerLittleEndian
import com.daltanor.common.model.FwFile
import com.daltanor.controller.annabelle.data.common.constant.Constant

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FwDataMapper @Inject constructor(private val context: Context) {

    fun getFwFiles(): List<FwFile> {
        val leftFile: FwFile = getFwFile("left")
        val rightFile: FwFile = getFwFile("right")
        Timber.i("[getFwFiles] Firmware File: left: $leftFile | right: $rightFile")

        return listOf(leftFile, rightFile)
    }

    private fun getFwFile(nameContains: String): FwFile {
        var fwFile: FwFile = FwFile()

        try {
            val tmpFile: File? = getFile(nameContains)
            if (tmpFile != null) {
                fwFile = FwFile().apply {
                    this.fileName = tmpFile.name
                    // For example, a 1026-byte file gives fileSize 1024, which
                    // threeByteIntegerLittleEndian then turns into fileSizeBytes.
                    this.fileSize = tmpFile.length() - 2 // trailing 2 bytes excluded
                    this.fileSizeBytes = this.fileSize.threeByteIntegerLittleEndian()
                    this.fwVersion = Constant.FIRMWARE_VERSION
                    this.fwVersionBytes = Constant.FIRMWARE_VERSION_BYTES
                    this.file = tmpFile
                }
            }
        } catch (ignore: Exception) {
            // Errors are only printed, so the caller still gets the default FwFile.
            ignore.printStackTrace()
        }

        return fwFile
    }

    private fun getFile(nameContains: String): File? {
        var ret: File? = null
        val fileNames: Array<String>? = context.assets?.list("")

        // A null or empty asset listing returns null, so getFwFile keeps its default FwFile.
        if (fileNames.isNullOrEmpty()) return ret

        try {
            // first throws when no name contains the text; the catch below then returns null. With
            // several matches, the first in listing order wins.
            val fileName = fileNames.first { it.contains(nameContains) }
            // clear this side's previously copied zip files from the cache before copying the asset
            context.cacheDir.apply {
                this.listFiles().filter { it.name.endsWith(".zip") && it.name.contains(nameContains) }.forEach { it.delete() }
            }.also {
                // The copy keeps the asset's own name inside the cache directory.
                ret = File(it, fileName).apply {
                    this.createNewFile()
                }

                context.assets.open(fileName).use { input ->
                    ret?.copyInputStreamToFile(input)
                }
            }

            return ret
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            ret?.delete()
            ret = null
        }

        return ret
    }
}
