/*
 * Drives the classic profile screen's remap control, which pairs a left and a right key, on top of
 * the shared profile presenter base. The screen asks for key-press options, the user's picks go
 * into currentMapping through updateMapping, and remapControl sends the pair to the profile
 * interactor and keeps the returned profile as currentProfile. isRemapShowing and currentMapping
 * live in the presenter, so checkSavedState can reopen the control with the same pair for a
 * recreated view.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.KeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityPresenter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassicActivityPresenter @Inject constructor(private val profileInteractor: ProfileInteractor,
                                                   private val deviceInteractor: DeviceInteractor,
                                                   configInteractor: ConfigInteractor,
                                                   locationRepository: LocationRepository,
                                                   btAclRepository: BtAclRepository,
                                                   btRepository: BtRepository,
                                                   bleDeviceProvider: BleDeviceProvider,
                                                   contextProvider: CoroutineContextProvider)
    : BaseProfileActivityPresenter<ClassicActivityView>(configInteractor, profileInteractor, deviceInteractor, locationRepository,
        btAclRepository, btRepository, bleDeviceProvider, contextProvider) {

    /**
     * Set by showRemapControl and cleared by dismissRemapControl, and checkSavedState reads it to
     * choose which of the two to replay.
     */
    private var isRemapShowing = false
    private var selectedIndexId = 0

    var currentMapping = MappedControl()
        set(index) {
            // Stores a fresh copy of the four ids, so later updateMapping or reset calls change
            // the presenter's own object and never the one that was assigned.
            field = MappedControl(index.leftKeyId, index.leftImageId, index.rightKeyId, index.rightImageId)
        }

    var currentFocusedViewTag: Any = ""

    override fun onGetProfile(profile: Profile) {
        // Runs on the main dispatcher because both calls touch the view.
        launch(Dispatchers.Main) {
            view()?.onGetProfile(profile)
            view()?.hideProgress()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen closes as soon as it resumes without a connected device.
        if (!deviceInteractor.isConnected()) view()?.onFinish()
    }

    fun checkSavedState() {
        if (isRemapShowing) view()?.onShowRemapControl(currentMapping)
        else dismissRemapControl()
    }

    fun getKeyPressOptions(selectedKeyId: Int = 0,
                           indexOrder: Int = 0) {
        selectedIndexId = selectedKeyId
        launch {
            val options = profileInteractor.getKeyPressOptions(selectedKeyId, indexOrder)
            view()?.onGetKeyPressOptions(options, selectedKeyId)
        }
    }

    fun remapControl(leftKeyId: Int, rightKeyId: Int) {
        launch {
            // Without a loaded profile the request is dropped and the view hears nothing.
            val profile = currentProfile ?: return@launch
            val newMapping = profileInteractor.remapControl(leftKeyId, rightKeyId, profile)
            // Keeping the returned profile means the next remap builds on this result rather than
            // the earlier profile.
            currentProfile = newMapping
            view()?.onMapControl(newMapping.info.mappedControl)
        }
    }

    fun unmapControl(leftKeyId: Int, rightKeyId: Int) {
        launch {
            val profile = currentProfile ?: return@launch
            // Calls the same interactor remap with the given pair and passes only the resulting
            // mapped control to the view.
            val unmappedControl = profileInteractor.remapControl(leftKeyId, rightKeyId, profile)
            currentProfile = unmappedControl
            view()?.onUnMapControl(unmappedControl.info.mappedControl)
        }
    }

    fun setStickSensitivity(position: AnalogStick, profile: Profile) {
        launch { profileInteractor.setSensitivity(position, profile) }
    }

    fun updateMapping(isLeft: Boolean, keyPressed: KeyPressOption) {
        // isLeft picks which half of currentMapping takes the option's key id and image id, and
        // the other half stays unchanged.
        when (isLeft) {
            true -> {
                currentMapping.leftKeyId = keyPressed.keyId
                currentMapping.leftImageId = keyPressed.keyImageId
            }
            else -> {
                currentMapping.rightKeyId = keyPressed.keyId
                currentMapping.rightImageId = keyPressed.keyImageId
            }
        }
    }

    private fun resetCurrentMapping() {
        currentMapping.leftImageId = 0
        currentMapping.leftKeyId = 0
        currentMapping.rightImageId = 0
        currentMapping.rightKeyId = 0
    }

    fun showRemapControl(needReset: Boolean) {
        // With needReset the control opens with all four ids at 0, and otherwise it keeps the pair
        // from the last edit.
        if (needReset) resetCurrentMapping()
        isRemapShowing = true
        view()?.onShowRemapControl(currentMapping)
    }

    fun dismissRemapControl() {
        isRemapShowing = false
        view()?.onDismissRemapControl()
    }

    // Snaps a value to the step of the range it falls into
    fun roundValue(value: Int) = when (value) {
        in Int.MIN_VALUE..6 -> {
            // Anything at or below 6, negatives included, becomes 1, and each later band returns a
            // point inside it, so 20 falls in 18..28 and returns 23.
            1
        }
        in 18..28 -> {
            23
        }
        in 7..17 -> {
            12
        }
        in 29..40 -> {
            34
        }
        in 41..50 -> {
            45
        }
        in 51..60 -> {
            55
        }
        in 61..71 -> {
            66
        }
        in 72..82 -> {
            77
        }
        in 83..93 -> {
            88
        }
        else -> {
            // Every value from 94 upward ends here as 99.
            99
        }
    }
}
