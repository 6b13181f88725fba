/*
 * Drives the PUBG control screen on top of the shared profile presenter base, which receives all
 * of its dependencies, including the device interactor that this class also keeps. The one
 * behaviour it adds is a connection check on every resume that tells the view whether the device
 * is connected. The activity closes itself on the disconnected branch. Profile results from the
 * base are ignored here.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragment
import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityPresenter
import javax.inject.Inject

/**
 * The device interactor is kept here for the resume check and is also passed on to the base class.
 */
class PubGMappingActivityPresenter @Inject constructor(
        private val gameProfileInteractor: GameProfileInteractor,
        private val deviceInteractor: DeviceInteractor,
        profileInteractor: ProfileInteractor,
        configInteractor: ConfigInteractor,
        locationRepository: LocationRepository,
        btAclRepository: BtAclRepository,
        btRepository: BtRepository,
        bleDeviceProvider: BleDeviceProvider,
        contextProvider: CoroutineContextProvider
) : BaseProfileActivityPresenter<PubGMappingActivityView>(configInteractor, profileInteractor,
        deviceInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider) {

    private var selectedIndexId = -1
    private var selectedImageId = -1
    private var mappedControls = listOf<MappedGameControl>()
    private var isHoldCapable = false
    private var isRemapShowing = false
    private var remapFragment: RemapButtonFragment? = null

    override fun onResume() {
        // The base resume logic runs first and the connection state is read after it, so each
        // return to the screen checks the device again.
        super.onResume()

        if (deviceInteractor.isConnected()) {
            view()?.onDeviceConnected()
        } else {
            view()?.onDeviceDisconnected()
        }
    }

    /**
     * Empty body: a loaded profile leads to no view update on this screen.
     */
    override fun onGetProfile(profile: Profile) {
        //Do nothing
    }

}
