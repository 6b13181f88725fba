/*
 * Reports whether storage-write and draw-over-apps permissions are granted.
 */
package com.daltanor.controller.annabelle.data.common.repository

interface GameOverlayUtilsRepository {
    fun hasWriteExternalStoragePermission(): Boolean
    fun canDrawOverlays(): Boolean
}
