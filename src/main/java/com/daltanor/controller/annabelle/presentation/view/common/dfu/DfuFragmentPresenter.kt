/*
 * Runs a firmware update on a sided controller and reports each stage to a view. setDfuMode
 * connects the device, asks the interactor to enter update mode, then passes the returned side and
 * file info to onSetDfuMode, which starts the repository upload. Progress and results come back
 * through dfuListener, which onCreated must register before an update so its callbacks reach the
 * view. dfuProgressMode keeps the last stage so checkSavedState can replay it to a newly attached
 * view. When completion arrives with another side pending, the whole sequence runs again for that
 * side.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import android.bluetooth.BluetoothDevice
import android.net.Uri
import com.daltanor.common.Result
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.common.view.base.BasePresenter
import com.daltanor.controller.annabelle.data.common.constant.DfuListener
import com.daltanor.controller.annabelle.data.common.repository.DfuUpdaterRepository
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.presentation.model.SideConfigFwInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DfuFragmentPresenter @Inject constructor(
    internal val deviceInteractor: DeviceInteractor,
    private val dfuUpdaterRepository: DfuUpdaterRepository,
    contextProvider: CoroutineContextProvider
) : BasePresenter<DfuFragmentView>(contextProvider) {

    /**
     * Side indices copied from SideConfigFwInfo in onSetDfuMode, where -1 means no side;
     * nextSideForUpdate decides whether a completed upload finishes the update or starts another.
     */
    var sideForUpdate = -1
    var nextSideForUpdate = -1
    var dfuListener: DfuListener = object : DfuListener {
        override fun onDeviceConnecting(deviceAddress: String) {
            Timber.i("Firmware Update: Dfu Service - Connecting...")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            Timber.i("Firmware Update: Dfu Service - Starting...")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            Timber.i("Firmware Update: Dfu Service - Starting bootloader...")
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            Timber.i("Firmware Update: Dfu Service - Uploading file $percent%")
            view()?.onUpdateProgress(percent)
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            Timber.i("Firmware Update: Dfu Service - Validating...")
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            Timber.i("Firmware Update: Dfu Service - Disconnecting...")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            Timber.i("Firmware Update: Dfu Service - Completed!")
            // setDfuMode only launches a coroutine, so the reset below runs before onSetDfuMode
            // stores the new config. For example, with next = 1 the first completion resets it to
            // -1, and onSetDfuMode then sets it from the second config; if that is -1, the next
            // completion reports DFU_COMPLETED.
            if (nextSideForUpdate != -1) { // need to change side
                setDfuMode()
                nextSideForUpdate = -1
            }
            else {
                dfuProgressMode = DFU_COMPLETED
                view()?.onDfuCompleted()
            }
        }

        override fun onDfuAborted(deviceAddress: String) {
            Timber.i("Firmware Update: Dfu Service - Aborted")
            dfuProgressMode = DFU_ERROR
            view()?.onDfuError()
        }

        // Error codes and message are ignored, so an error is handled exactly like an abort.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            dfuProgressMode = DFU_ERROR
            view()?.onDfuError()
        }
    }

    /**
     * Holds one of the companion stage codes; it survives view re-creation, unlike the dialogs it
     * drives.
     */
    var dfuProgressMode = DFU_NOT_STARTED
    private var currentBtDevice: BluetoothDevice? = null
    private var currentFwFilePath: String? = null
    private var currentFwFileUri: Uri? = null

    override fun init() {
        // get device side
        getSideDevice()
        // device change observer
        sideDeviceObserver()
    }

    /**
     * An update still running shows the init dialog again, and the bar fills on the next
     * onProgressChanged callback.
     */
    fun checkSavedState() {
        when (dfuProgressMode) {
            DFU_NOT_STARTED -> {
                view()?.onDfuNotStarted()
            }
            DFU_UPDATING -> {
                view()?.onDfuInit()
            }
            DFU_COMPLETED -> {
                view()?.onDfuCompleted()
            }
            DFU_ERROR -> {
                view()?.onDfuError()
            }
            DFU_CANCELLED -> {
                view()?.onDfuCancelled()
            }
        }
    }

    /**
     * Pair with onDestroy; while unregistered, repository progress never reaches dfuListener.
     */
    fun onCreated() {
        dfuUpdaterRepository.registerProgressListener(dfuListener)
    }

    fun onDestroy() {
        dfuUpdaterRepository.unregisterProgressListener()
    }

    /**
     * Reads the current side once on a background thread and only touches the view on Main, and
     * only if a device is returned.
     */
    private fun getSideDevice() {
        launch(Dispatchers.Default) {
            deviceInteractor.getSidedDevice()?.let {
                withContext(Dispatchers.Main) {
                    view()?.onSidedDeviceChanged(it)
                }
            }
        }
    }

    fun setDfuMode() {
        // show DFU dialog here
        if (dfuProgressMode != DFU_UPDATING) view()?.onDfuInit()
        // The init dialog appears only on entry from another stage, so the restart for a second
        // side from onDfuCompleted keeps the dialog already shown.
        dfuProgressMode = DFU_UPDATING
        launch(Dispatchers.Default) {
            val result = deviceInteractor.connect()
            // A failed connection marks the update cancelled and returns before update mode is
            // requested.
            if (result !is Result.Success) {
                withContext(Dispatchers.Main) {
                    dfuProgressMode = DFU_CANCELLED
                    view()?.onConnectError()
                }
                return@launch
            }

            // This result shadows the connection result above.
            when (val result = deviceInteractor.setDfuMode()) {
                is Result.Success -> {
                    withContext(Dispatchers.Main) {
                        onSetDfuMode(result.data)
                    }
                }
                is Result.Error -> {
                    // show error dialog
                    dfuProgressMode = DFU_CANCELLED
                    withContext(Dispatchers.Main) {
                        view()?.onSetDfuModeError(result.error)
                    }
                }
            }
        }
    }

    private fun sideDeviceObserver() {
        launch(Dispatchers.Default) {
            // The loop runs until the presenter's coroutine scope is cancelled; the finally block
            // cancels the channel so the subscription is released either way.
            val channel = deviceInteractor.getSidedDeviceSide().openSubscription()
            try {
                for (device in channel) {
                    withContext(Dispatchers.Main) {
                        view()?.onSidedDeviceChanged(device)
                    }
                }
            } finally {
                channel.cancel()
            }
        }
    }

    internal fun onSetDfuMode(configFwInfo: SideConfigFwInfo) {
        // Both the firmware file and the Bluetooth device are required; without either the update
        // is cancelled and no upload starts.
        if (configFwInfo.fwFile.file != null && configFwInfo.btDevice != null) {
            Timber.i("[onSetDfuMode] Firmware Update: Dfu Service - Side(s) to update. (0 = Left, 1 = Right) current: ${configFwInfo.sideForUpdate} | next: ${configFwInfo.nextSideForUpdate} ")
            sideForUpdate = configFwInfo.sideForUpdate
            nextSideForUpdate = configFwInfo.nextSideForUpdate
            currentBtDevice = configFwInfo.btDevice
            currentFwFileUri = Uri.fromFile(configFwInfo.fwFile.file)
            currentFwFilePath = configFwInfo.fwFile.file!!.path

            // The upload is addressed by the device's address and name, with the file and its path
            // taken from the same config.
            dfuUpdaterRepository.startUpdate(
                currentBtDevice!!.address,
                currentBtDevice!!.name,
                configFwInfo.fwFile.file!!,
                currentFwFilePath!!
            )
        } else {
            Timber.i("[onSetDfuMode] Firmware Update: Dfu Service - Device should be plugged-in before upgrading.")
            dfuProgressMode = DFU_CANCELLED
            view()?.onDfuCancelled()
        }
    }

    /**
     * Only these five values are ever assigned to dfuProgressMode, and checkSavedState handles
     * each of them.
     */
    companion object {
        const val DFU_COMPLETED = 200
        private const val DFU_CANCELLED = 404
        const val DFU_ERROR = 400
        private const val DFU_NOT_STARTED = 0
        private const val DFU_UPDATING = 100
    }
}
