/*
 * Base presenter for profile screens: it records the launch configuration, loads the active
 * profile once, caches it, and passes it to the subclass through onGetProfile. Work runs in
 * coroutines on Dispatchers.Default and switches to the main thread to show progress.
 * Connection-state changes from the Bluetooth base are forwarded to the view as connected or
 * disconnected, and the other Bluetooth callbacks do nothing.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.common

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

abstract class BaseProfileActivityPresenter<View : BaseProfileActivityView>(
    val configInteractor: ConfigInteractor,
    private val profileInteractor: ProfileInteractor,
    private val deviceInteractor: DeviceInteractor,
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BaseBtPresenter<View>(
    locationRepository,
    btAclRepository,
    btRepository,
    bleDeviceProvider,
    contextProvider) {

    /**
     * Cached profile, null until initData first loads it; later initData calls reuse it and skip
     * both the progress display and the fetch.
     */
    var currentProfile: Profile? = null
        protected set

    abstract fun onGetProfile(profile: Profile)

    fun initData(
        appName: String, packageName: String,
        launchMode: Int, standAlone: Boolean,
        receiveData: Boolean = true
    ) {
        launch(Dispatchers.Default) {
            // Profile loading and delivery happen only when setReceiveData returns true; the
            // default-profile update and merge below run either way.
            if (configInteractor.setReceiveData(appName, packageName, launchMode, standAlone, receiveData)) {
                if (currentProfile == null) {
                    // showProgress touches the UI, so it is switched to the main thread.
                    withContext(Dispatchers.Main) {
                        view()?.showProgress()
                    }
                    currentProfile = profileInteractor.getProfile()
                }
                // Not null here, because it was either already cached or just assigned above.
                onGetProfile(currentProfile!!)
            }
            profileInteractor.getDefaultProfileUpdate()
            profileInteractor.mergeProfiles()
        }
    }

    private fun getSidedDeviceInfo() {
        launch(Dispatchers.Default) {
            deviceInteractor.getSidedDevice()
        }
    }

    fun mergeProfiles() {
        // Runs the same merge that initData performs, without reloading the configuration or the
        // profile.
        launch(Dispatchers.Default) {
            profileInteractor.mergeProfiles()
        }
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Connection State - state: $state")
        // Every state other than CONNECTED is reported to the view as a disconnect.
        if (state == ConnectionState.CONNECTED) {
            view()?.onDeviceConnected()
        } else {
            view()?.onDeviceDisconnected()
        }
    }

    fun dismissDialog() {
        view()?.onDismissDialog()
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
    }
}
