/*
 * Identifies which dialog to show: a loading dialog, overlay permission and failure dialogs, a
 * firmware update prompt, a mode dialog, or a do-not-show-again option.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class DialogType {
    LOADING,
    OVERLAY_PERMISSION,
    OVERLAY_PERMISSION_WRITE_EXTERNAL_STORAGE,
    OVERLAY_FAILED_32BIT,
    OVERLAY_FAILED_GMS,
    OVERLAY_FAILED_NEED_DRAW_OVERLAY,
    OVERLAY_USAGE_WARNING,
    OVERLAY_INSUFFICIENT_STORAGE_SPACE,
    FIRMWARE_UPDATE,
    OVERLAY_MULTIPLE_PERMISSION,
    TENCENT_MODE,
    OPTION_DO_NOT_SHOW_AGAIN,
}
