/*
 * Answers both overlay permission checks by passing the injected Context to
 * GameOverlayPermissionUtils and returning its result; nothing is cached, so every call asks
 * again.
 */
package com.daltanor.controller.annabelle.data.common.repository

import android.content.Context
import com.daltanor.controller.annabelle.presentation.view.common.GameOverlayPermissionUtils
import javax.inject.Inject

class GameOverlayUtilsRepositoryImpl @Inject constructor(private val context: Context) :
    GameOverlayUtilsRepository {
    override fun hasWriteExternalStoragePermission(): Boolean =
        GameOverlayPermissionUtils.hasWriteExternalStoragePermission(context)

    override fun canDrawOverlays(): Boolean =
        GameOverlayPermissionUtils.canDrawOverlays(context)
}
