/*
 * A firmware image ready for upload: the file, its name and payload size (also as the bytes sent to
 * the device) and the firmware version it holds. The defaults stand for "no file".
 */
package com.daltanor.common.model

import java.io.File

data class FwFile(
    var fileName: String = "",
    var fileSize: Long = 0L,
    var fileSizeBytes: ByteArray = ByteArray(0),
    var fwVersion: String = "",
    var fwVersionBytes: ByteArray = ByteArray(0),
    var file: File? = null
)
