/*
 * Handles the main screen's requests by starting coroutines that call the device interactor, the
 * game-profile interactor or the BLE device repository, and passes connection results back to the
 * attached view. Every action is fire-and-forget: each method launches a coroutine on the
 * presenter's own scope from BaseActivityPresenter and returns at once, so callers get no result
 * and no ordering between calls. Only reconnect and the connection-state callback reach the view;
 * the other calls' results are dropped here. The view is read through view() with a safe call, so
 * updates are skipped when it returns null.
 */
package com.daltanor.controller.annabelle.presentation.view.main

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.common.Result
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleDeviceRepositoryImpl
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivityPresenter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Constructor arguments not kept as properties go straight to BaseActivityPresenter along with the
 * coroutine context provider.
 */
class MainActivityPresenter @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val gameProfileInteractor: GameProfileInteractor,
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) :
    BaseActivityPresenter<MainActivityView>(locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider) {

    /**
     * The provider is cast to the concrete repository so the remap, sensitivity and profile calls
     * below can be reached on it; the same object is also handed to the base class as its
     * BleDeviceProvider.
     */
    private val bleDeviceRepository = (bleDeviceProvider as BleDeviceRepositoryImpl)

    fun reconnect() {
        // Runs on Dispatchers.Default instead of the scope's own context; when the device is
        // already connected the coroutine ends with no connect call and no view update.
        launch(Dispatchers.Default) {
            if (deviceInteractor.isConnected()) {
                return@launch
            }

            val result: Result<*> = deviceInteractor.connect()
            // Only an error result is reported; a success triggers nothing here, and the view
            // hears of the connection only through onConnectionStateChanged.
            if (result is Result.Error) {
                withContext(Dispatchers.Main) {
                    view()?.onDeviceConnectError()
                }
            }
        }
    }

    /**
     * Both key ids go to the repository unchanged, with no range check here.
     */
    fun remapButton(leftKeyId: Int, rightKeyId: Int) {
        launch {
            bleDeviceRepository.remapControl(leftKeyId, rightKeyId)
        }
    }

    fun setStickSensitivity(position: AnalogStick, profile: Profile) {
        launch {
            bleDeviceRepository.setStickSensitivity(position, profile)
        }
    }

    /**
     * Builds a new Profile from fixed values alone, reading nothing from the view or from stored
     * profiles, so every call sends the same preset.
     */
    fun setProfile() {
        launch {
            val profile = Profile()
            profile.name = "Annabelle Profile"
            // Every control slot gets 25 except l1, l2 and l3, which get 55.
            with(profile.info.control){
                l2 = 55
                l1 = 55
                l3 = 55

                dpadUp = 25
                dpadDown = 25
                dpadLeft = 25
                dpadRight = 25

                select = 25
                leftStickMovement = 25
                leftStickSensitivity = 25

                r2 = 25
                r1 = 25
                r3 = 25

                buttonY = 25
                buttonB = 25
                buttonA = 25
                buttonX = 25

                start = 25
                rightStickMovement = 25
                rightStickSensitivity = 25
            }

            // Both stick sensitivities get 37, and every key in the game-profile control map gets
            // the same fixed string.
            with(profile.info.gameProfile){
                leftStickSensitivity = 37
                rightStickSensitivity = 37
                with(control){
                    l2 = "000000000000000000000000000000000000000000000000"
                    l1 = "000000000000000000000000000000000000000000000000"
                    l3 = "000000000000000000000000000000000000000000000000"

                    dpadUp = "000000000000000000000000000000000000000000000000"
                    dpadDown = "000000000000000000000000000000000000000000000000"
                    dpadLeft = "000000000000000000000000000000000000000000000000"
                    dpadRight = "000000000000000000000000000000000000000000000000"

                    select = "000000000000000000000000000000000000000000000000"
                    leftStickMoveUp = "000000000000000000000000000000000000000000000000"
                    leftStickMoveDown = "000000000000000000000000000000000000000000000000"
                    leftStickMoveLeft = "000000000000000000000000000000000000000000000000"
                    leftStickMoveRight = "000000000000000000000000000000000000000000000000"

                    r2 = "000000000000000000000000000000000000000000000000"
                    r1 = "000000000000000000000000000000000000000000000000"
                    r3 = "000000000000000000000000000000000000000000000000"

                    buttonY = "000000000000000000000000000000000000000000000000"
                    buttonB = "000000000000000000000000000000000000000000000000"
                    buttonA = "000000000000000000000000000000000000000000000000"
                    buttonX = "000000000000000000000000000000000000000000000000"

                    longPressButtonY = "000000000000000000000000000000000000000000000000"
                    longPressButtonB = "000000000000000000000000000000000000000000000000"
                    longPressButtonA = "000000000000000000000000000000000000000000000000"
                    longPressButtonX = "000000000000000000000000000000000000000000000000"

                    start = "000000000000000000000000000000000000000000000000"
                }
            }

            bleDeviceRepository.setProfile(profile)
        }
    }

    /**
     * Whatever getProfiles produces is not returned or passed to the view.
     */
    fun getProfile() {
        launch {
            bleDeviceRepository.getProfiles()
        }
    }

    fun resetProfile() {
        launch {
            bleDeviceRepository.resetProfile()
        }
    }

    fun getFwFiles() {
        launch(Dispatchers.Default) {
        }
    }

    /**
     * The sided-device result is discarded, so the view is never told of it.
     */
    fun getSideInfo() {
        launch {
            deviceInteractor.getSidedDevice()
        }
    }

    /**
     * A default-built Profile is passed, so resetControl works from a new object, not the profile
     * the view is showing.
     */
    fun resetGameProfile() {
        launch {
            val profile = Profile()
            gameProfileInteractor.resetControl(profile)
        }
    }

    /**
     * Only the L2 game control is set before remapping; 1 and 0 are passed through unchanged, and
     * GameKeyPress.L2.id picks the key.
     */
    fun remapGameControl() {
        launch {
            val profile = Profile()
            profile.info.gameProfile.control.l2 = "000000000000000000000000000000000000000000000000"
            gameProfileInteractor.remapControl(profile, 1, 0, GameKeyPress.L2.id)
        }
    }

    /**
     * Runs directly on the caller's thread without launching a coroutine; any state other than
     * CONNECTED counts as disconnected, so each change gives the view exactly one of the two
     * callbacks.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
        if (state == ConnectionState.CONNECTED) {
            view()?.onDeviceConnected()
        } else {
            view()?.onDeviceDisconnected()
        }
    }

}
