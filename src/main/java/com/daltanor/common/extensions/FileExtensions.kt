/*
 * Writes a stream into a file, replacing its content; the caller closes the stream.
 */
package com.daltanor.common.extensions

import java.io.File
import java.io.InputStream

fun File.copyInputStreamToFile(inputStream: InputStream) {
    outputStream().use { inputStream.copyTo(it) }
}
