/*
 * Presents a game's custom control mapping screen by loading a profile's mapped controls, caching
 * them, and passing remap, reset and connection events on to the attached view. The presenter also
 * keeps the remap dialog's selection (button, index, hold capability and a showing flag), so
 * checkSavedState can reopen the dialog once the view is rebuilt. Interactor calls run in
 * coroutines, and most view updates are switched onto the main dispatcher.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityPresenter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PubgCustomFragmentPresenter @Inject constructor(
    private val gameProfileInteractor: GameProfileInteractor,
    private val deviceInteractor: DeviceInteractor,
    profileInteractor: ProfileInteractor,
    configInteractor: ConfigInteractor,
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BaseProfileActivityPresenter<PubGCustomFragmentView>(
    configInteractor,
    profileInteractor, deviceInteractor, locationRepository, btAclRepository, btRepository,
    bleDeviceProvider, contextProvider
) {

    private var mappedControls: List<MappedGameControl> = emptyList()
    private var isHoldCapable: Boolean = false
    /**
     * -1 means no control is selected, and resetControls puts it back to -1.
     */
    private var selectedIndexId: Int = -1
    private var selectedImageId: Int = -1
    private var isRemapShowing: Boolean = false

    /**
     * Call this once a view is attached; if showRemapFragment ran and dismissRemapDialog has not
     * run since, it reopens the remap fragment with the stored values.
     */
    fun checkSavedState() {
        if (isRemapShowing)
            view()?.onShowRemapFragment(selectedImageId, selectedIndexId, isHoldCapable)
    }

    override fun onGetProfile(profile: Profile) {
        launch(Dispatchers.Default) {
            // Reuse the already loaded controls instead of fetching them again
            if (mappedControls.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    view()?.onGetProfile(profile)
                    view()?.onGetMappedControls(mappedControls, selectedIndexId)
                }
            } else {
                // This fetch runs on Dispatchers.Default and is cached, so later calls take the
                // first branch; if it returns an empty list, the next call fetches again.
                mappedControls = gameProfileInteractor.getMappedControls(profile)

                withContext(Dispatchers.Main) {
                    view()?.onGetProfile(profile)
                    view()?.onGetMappedControls(mappedControls, selectedIndexId)
                }
            }
            // Progress is hidden after either branch.
            withContext(Dispatchers.Main) {
                view()?.hideProgress()
            }
        }
    }

    fun remapControl(indexId: Int, fromKeyId: Int, toKeyId: Int) {
        launch {
            // With no current profile nothing runs and the view gets no callback.
            currentProfile?.let {
                val isSuccess =
                    gameProfileInteractor.remapControl(it, indexId, fromKeyId, toKeyId)
                view()?.onRemapControl(isSuccess)
            }
        }
    }

    fun resetControls() {
        launch {
            withContext(Dispatchers.Main) {
                view()?.showProgress()
            }
            currentProfile?.let {
                selectedIndexId = -1
                // The reset list replaces the cache, so a later onGetProfile shows the reset
                // controls without fetching again.
                mappedControls = gameProfileInteractor.resetControl(it)
                withContext(Dispatchers.Main) {
                    view()?.onResetControl(mappedControls, selectedIndexId)
                }
            }
            withContext(Dispatchers.Main) {
                view()?.hideProgress()
            }
        }
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Device Connection - state: $state")
        // Every state other than CONNECTED is treated as disconnected.
        when (state) {
            ConnectionState.CONNECTED -> view()?.onDeviceConnected()
            else -> view()?.onDeviceDisconnected()
        }
    }

    fun showRemapFragment(buttonId: Int, indexId: Int, isHoldCapable: Boolean) {
        selectedImageId = buttonId
        selectedIndexId = indexId
        this.isHoldCapable = isHoldCapable
        // The flag and the stored ids let checkSavedState rebuild this same dialog.
        isRemapShowing = true
        view()?.onShowRemapFragment(selectedImageId, selectedIndexId, isHoldCapable)
    }

    fun dismissRemapDialog() {
        // Only the flag is cleared and the stored ids remain, but checkSavedState no longer
        // reopens the dialog.
        isRemapShowing = false
        view()?.onDismissDialog()
    }
}
