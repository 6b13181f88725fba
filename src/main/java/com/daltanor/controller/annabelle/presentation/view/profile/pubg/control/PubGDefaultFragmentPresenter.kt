/*
 * Loads the controls mapped in a game's default profile, gives them to the view, and keeps the
 * list in memory for later calls. initData works off the main thread. It fetches the profile by
 * package and app name and turns it into mapped controls. It then switches to the main thread to
 * deliver them and hide progress. Bluetooth and location events from the base presenter are
 * ignored.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PubGDefaultFragmentPresenter @Inject constructor(
    private val gameProfileInteractor: GameProfileInteractor,
    private val profileInteractor: ProfileInteractor,
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BaseBtPresenter<PubGDefaultFragmentView>(
    locationRepository,
    btAclRepository,
    btRepository,
    bleDeviceProvider,
    contextProvider
) {

    /**
     * Connection, adapter, ACL and GPS changes arrive here but are ignored, so this screen never
     * reacts to Bluetooth or location state.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {}

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {}

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {}

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {}

    /**
     * Holds the last loaded list. An empty result counts as not loaded, so the next initData call
     * queries the interactors again.
     */
    private var mappedControls: List<MappedGameControl> = emptyList()

    fun initData(packageName: String, appName: String) {
        launch(Dispatchers.Default) {
            // Controls already loaded: hand the cached list to the view
            if (mappedControls.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    view()?.onGetMappedControls(mappedControls)
                }
                return@launch
            }
            // The profile lookup and the mapping run on Dispatchers.Default, and both finish
            // before the view is told.
            val profile = profileInteractor.getDefaultProfile(packageName, appName)
            mappedControls = gameProfileInteractor.getMappedControls(profile)
            withContext(Dispatchers.Main) {
                view()?.onGetMappedControls(mappedControls)
            }
            // Only a fresh load hides progress here. When the list is already cached, the
            // coroutine returns before reaching this step.
            withContext(Dispatchers.Main) {
                view()?.hideProgress()
            }
        }
    }
}
