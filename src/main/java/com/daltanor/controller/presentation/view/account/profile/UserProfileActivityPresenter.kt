/*
 * Drives the user profile screen by checking the controller's connection and pairing, connecting
 * when needed, and passing device and firmware state to the view. Work runs in coroutines on
 * Dispatchers.Default, and every view callback is switched back to Dispatchers.Main. onCreate
 * starts a subscription that forwards each sided-device side to the view. initData picks one of
 * three outcomes: no paired device, connect, or already connected. Connecting and being connected
 * both end in getSidedDevice, which stores sidedDeviceMode for showDfu to read later.
 * isDialogShowing lets onCheckState re-show the reset dialog.
 */
package com.daltanor.controller.presentation.view.account.profile

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.Result
import com.daltanor.common.error.CommonError
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

class UserProfileActivityPresenter @Inject constructor(
        private val deviceInteractor: DeviceInteractor,
        private val profileInteractor: ProfileInteractor,
        locationRepository: LocationRepository,
        btAclRepository: BtAclRepository,
        btRepository: BtRepository,
        bleDeviceProvider: BleDeviceProvider,
        contextProvider: CoroutineContextProvider
) : BaseBtPresenter<UserProfileActivityView>(
        locationRepository,
        btAclRepository,
        btRepository,
        bleDeviceProvider,
        contextProvider
) {

    /**
     * Assigned only inside initData's coroutine, so it stays false until that coroutine reaches
     * the check.
     */
    var hasPairedDevices: Boolean = false
    /**
     * Assigned only in getSidedDevice. showDfu reads it, so a sided device must have been fetched
     * first, because reading an unassigned lateinit property throws.
     */
    private lateinit var sidedDeviceMode: SidedDeviceMode

    /**
     * Only the initData job is kept, so that onDestroy can cancel it. Jobs launched by connect,
     * getSidedDevice and the other methods are not tracked here.
     */
    private var cachedInitDataJob: Job? = null

    /**
     * Set by showResetDialog and cleared by dismissDialog. Only onCheckState reads it.
     */
    private var isDialogShowing: Boolean = false

    override fun onCreate() {
        super.onCreate()
        sideDeviceObserver()
    }

    /**
     * Shows the dialog again only if showResetDialog was called and no dismissDialog followed it.
     */
    fun onCheckState() {
        if (isDialogShowing) {
            showResetDialog()
        }
    }

    /**
     * isConnected is read twice. The first read only shows the disconnected state early, and the
     * when block reads it again. For example, with paired devices but no connection, the view
     * first gets onDeviceDisconnected and then connect() starts its own coroutine with no delay.
     */
    fun initData() {
        cachedInitDataJob = launch(Dispatchers.Default) {

            // Show the disconnected state while not connected
            if (!deviceInteractor.isConnected()) {
                withContext(Dispatchers.Main) {
                    view()?.onDeviceDisconnected()
                }
            }

            hasPairedDevices = deviceInteractor.hasPairedDevices()

            // First of all checking if there is at least 1 paired device
            when {

                // Set No Paired Device
                !hasPairedDevices -> withContext(Dispatchers.Main) {
                    view()?.onNoPairedDevice()
                }

                // Connect to Device
                // Condition: If there is atleast 1 paired Device
                !deviceInteractor.isConnected() -> connect()

                // Show Connected Device
                else -> {
                    withContext(Dispatchers.Main) {
                        view()?.onDeviceConnected()
                    }
                    getSidedDevice()
                }


            }

        }
    }

    /**
     * Waits delay milliseconds first, so a caller can postpone a retry. Success leads to
     * getSidedDevice. NoAppPairedDevices maps to onNoPairedDevice, and any other error maps to
     * onDeviceConnectError.
     */
    fun connect(isBtConnect: Boolean = false, delay: Long = 0) {
        launch(Dispatchers.Default) {

            delay(delay)

            // Abort connect if device is already connected
            if (deviceInteractor.isConnected()) return@launch

            // Connecting Process
            when (val result = deviceInteractor.connect(isBtConnect = isBtConnect)) {
                is Result.Success<*> -> {
                    getSidedDevice()
                }

                is Result.Error -> {
                    when (result.error) {
                        is CommonError.NoAppPairedDevices -> withContext(Dispatchers.Main) {
                            view()?.onNoPairedDevice()
                        }
                        else -> withContext(Dispatchers.Main) {
                            view()?.onDeviceConnectError()
                        }
                    }
                }
            }
        }
    }

    /**
     * consumeEach suspends and forwards every side value until the subscription channel is closed.
     * It is started once, from onCreate.
     */
    private fun sideDeviceObserver() {
        launch(Dispatchers.Default) {
            deviceInteractor.getSidedDeviceSide().openSubscription().consumeEach {
                withContext(Dispatchers.Main) {
                    view()?.onSideDeviceChanged(it)
                }
            }
        }
    }

    /**
     * The outcome is only logged, and the view is never told.
     */
    fun deleteDbProfiles() {
        launch(Dispatchers.Default) {
            if (profileInteractor.deleteProfiles())
                Timber.i("[clearProfileDb] Clear Profile Records - Records deleted!")
            else
                Timber.i("[clearProfileDb] Clear Profile Records - Error while deleting records.")
        }
    }

    /**
     * Returns without any view update when no sided device is found. Otherwise the view gets the
     * device before its firmware status, and sidedDeviceMode is stored in between.
     */
    private fun getSidedDevice() {
        launch(Dispatchers.Default) {
            val device = deviceInteractor.getSidedDevice(true) ?: return@launch
            withContext(Dispatchers.Main) {
                view()?.onSideDeviceChanged(device)
            }


            // The same value is kept for showDfu and also sent to the view.
            sidedDeviceMode = deviceInteractor.getSidedFwStatus(device)
            withContext(Dispatchers.Main) {
                view()?.onGetSidedDeviceFwStatus(sidedDeviceMode)
            }
        }
    }

    fun resetDevice() {
        launch(Dispatchers.Default) {
            val isSuccess = deviceInteractor.resetDevice()
            withContext(Dispatchers.Main) {
                // delay suspends the coroutine without blocking the main thread, so the result
                // reaches the view about 3000 ms after the reset call returns.
                delay(3000)
                view()?.onResetDevice(isSuccess)
            }
        }

    }

    fun showResetDialog() {
        isDialogShowing = true
        view()?.onShowResetDialog()
    }

    fun dismissDialog() {
        isDialogShowing = false
        view()?.onDismissDialog()
    }

    fun showDfu() {

        // Check if both devices are needed to update, otherwise show partial update
        view()?.onShowDfu(sidedDeviceMode != SidedDeviceMode.BOTH)

        // Finish activity
        view()?.finishActivity()
    }

    fun launchAbout() {
        view()?.onShowAboutUI()
    }

    /**
     * Any state other than CONNECTED is treated as a loss. Whether Bluetooth is enabled decides
     * between a disconnection and a disabled adapter.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Connection - state: $state")
        when (state) {
            ConnectionState.CONNECTED -> view()?.onDeviceConnected()
            else -> {
                // Report the disabled adapter instead of a disconnection when Bluetooth is off
                if (isBluetoothEnabled())
                    view()?.onDeviceDisconnected()
                else
                    view()?.onBtAdapterStateChanged(BluetoothAdapterState.DISABLED)
            }
        }
    }

    /**
     * The ACL, adapter and location callbacks only log and never change the view.
     */
    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onBtAclConnectionStateChanged] Bluetooth ACL connection - state: $state")
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        Timber.i("[onBtAdapterStateChanged] Bluetooth connection - state: $state")
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        Timber.i("[onBtLocationGpsStateChanged] Location GPS state - state: $state")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancel the cached init job
        cachedInitDataJob?.cancel()
        cachedInitDataJob = null
    }
}
