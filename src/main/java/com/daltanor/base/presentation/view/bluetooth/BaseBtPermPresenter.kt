/*
 * Presenter base that checks whether the Bluetooth adapter is on and tells the view either to show
 * the Bluetooth alert or to proceed as enabled. It also exposes location provider and location
 * permission queries from the same repository it passes to BaseBtPresenter.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.common.util.CoroutineContextProvider

abstract class BaseBtPermPresenter<View : BaseBtPermView>(locationRepository: LocationRepository, btRepository: BtRepository, btAclRepository: BtAclRepository, bleDeviceProvider: BleDeviceProvider, contextProvider: CoroutineContextProvider) : BaseBtPresenter<View>(locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider)  {

    /**
     * Setting this false silences the Bluetooth alert; a disabled adapter then produces no view
     * callback at all.
     */
    protected var showBluetoothAlert = true


    fun isLocationProviderEnabled(): Boolean = locationRepository.isLocationProviderEnabled()

    fun isAppLocationPermissionGranted(): Boolean = locationRepository.isLocationPermissionGranted()


    open fun checkRequiredPermissions() {
        if (!btRepository.isAdapterEnabled()) {
            if (showBluetoothAlert) {
                view()?.showBluetoothPermissionAlert()
            }
        } else {
            view()?.onPermissionEnabled()
        }
    }

}
