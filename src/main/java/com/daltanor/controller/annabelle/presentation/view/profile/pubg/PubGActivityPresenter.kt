/*
 * Drives the PUBG profile screen on top of the shared profile presenter. It hands a loaded profile
 * to the view and then hides the progress indicator. It sends analog-stick sensitivity changes to
 * the game profile interactor, and it opens the PUBG mapping screen when asked. It shows the
 * device as connected or disconnected twice: when the connection state changes, and again on each
 * resume by asking the device interactor directly. Two helpers snap raw slider values onto fixed
 * steps.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityPresenter

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class PubGActivityPresenter @Inject constructor(
    private val gameProfileInteractor: GameProfileInteractor,
    private val deviceInteractor: DeviceInteractor,
    profileInteractor: ProfileInteractor,
    configInteractor: ConfigInteractor,

    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,

    contextProvider: CoroutineContextProvider
) : BaseProfileActivityPresenter<PubGActivityView>(configInteractor, profileInteractor, deviceInteractor,
    locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider) {

    /**
     * Both view calls run in one coroutine started from the presenter's own scope, so the progress
     * indicator hides only after the view has the profile. If no view is attached, view() is null
     * and both calls are skipped.
     */
    override fun onGetProfile(profile: Profile) {
        launch {
            view()?.onGetProfile(profile)
            view()?.hideProgress()
        }
    }

    /**
     * The coroutine is fire-and-forget, so the view never gets a result or error from the
     * sensitivity write.
     */
    fun setStickSensitivity(stick: AnalogStick, profile: Profile) {
        launch { gameProfileInteractor.setSensitivity(stick, profile) }
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Device Connection - state: $state")
        // Only CONNECTED counts as connected; every other state shows the disconnected UI.
        when (state) {
            ConnectionState.CONNECTED -> {
                view()?.onDeviceConnected()
            }
            else -> view()?.onDeviceDisconnected()
        }
    }

    fun onPubGClick() {
        view()?.showPubGMapping()
    }

    override fun onResume() {
        super.onResume()
        // Reads the current connection state directly instead of waiting for the next state
        // callback, so the UI is correct as soon as the screen resumes.
        if (deviceInteractor.isConnected()) {
            view()?.onDeviceConnected()
        } else {
            view()?.onDeviceDisconnected()
        }
    }

    /**
     * Maps a value onto the steps 1, 12, 23, 34, 45, 55, 66, 77, 88 and 99. Values of 6 or less
     * give 1, and values of 94 or more give 99. For example, 30 falls in 29..40 and gives 34, and
     * 52 gives 55.
     */
    fun roundValue(value: Int): Int {
        return when {
            value <= 1 -> 1
            value in 2..6 -> 1
            value in 7..17 -> 12
            value in 18..28 -> 23
            value in 29..40 -> 34
            value in 41..50 -> 45
            value in 51..60 -> 55
            value in 61..71 -> 66
            value in 72..82 -> 77
            value in 83..93 -> 88
            else -> 99
        }
    }

    /**
     * Maps a value onto multiples of 4 from 0 to 36, to the nearest step, with ties going up: 2
     * gives 0, 13 gives 12, 34 gives 32, and 35 or more gives 36.
     */
    fun roundValue36(value: Int): Int {
        return when {
            value <= 0 -> 0
            value == 1 -> 0
            value == 2 -> 0
            value in 3..6 -> 4
            value in 7..10 -> 8
            value in 11..14 -> 12
            value in 15..18 -> 16
            value in 19..22 -> 20
            value in 23..26 -> 24
            value in 27..30 -> 28
            value in 31..34 -> 32
            else -> 36
        }
    }
}
