/*
 * Records the insufficient-storage dialog type, then asks the view to show the storage warning
 * dialog.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.controller.annabelle.data.common.constant.DialogType

fun LaunchOptionActivityPresenter.showOverlayStorageSpaceWarning() {
    // Set even when view is null, so currentDialogType always reflects this request.
    currentDialogType = DialogType.OVERLAY_INSUFFICIENT_STORAGE_SPACE
    view?.onShowOverlayStorageSpaceWarningDialog()
}
