/*
 * Firmware status rules of DeviceInteractorImpl (built as AnnabelleModule builds it): which sides
 * need an update follows the outdated versions and the connect mode, and no status is given
 * without a connected controller.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.common.Result
import com.daltanor.common.error.CommonError
import com.daltanor.controller.annabelle.AnnabelleData
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceSide
import com.daltanor.controller.annabelle.data.common.mapper.DeviceMapper
import com.daltanor.controller.annabelle.data.common.mapper.FwDataMapper
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInteractorImplTest {

    private val data = AnnabelleData()
    private val interactor = DeviceInteractorImpl(
        DeviceMapper(data.context), BleDeviceMapper(), FwDataMapper(data.context), data.deviceRepository,
        data.bleScannerRepository, data.btRepository, data.bleDeviceProvider
    )

    @After
    fun deleteStore() = data.close()

    private fun sided(mode: SidedDeviceConnectMode, master: SidedDeviceSide, left: String, right: String) = SidedDevice().apply {
        connectMode = mode.modeId
        this.master = master.sideId
        leftFwVersion = left
        rightFwVersion = right
    }

    @Test
    fun outdatedSidesCountOnlyWhenConnected() = runBlocking {
        val both = SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED
        val one = SidedDeviceConnectMode.TWO_SIDED_ONE_CONNECTED
        assertEquals(SidedDeviceMode.LEFT, interactor.getSidedFwStatus(sided(both, SidedDeviceSide.LEFT, "1.1.0.3", "1.1.0.4")))
        assertEquals(SidedDeviceMode.BOTH, interactor.getSidedFwStatus(sided(both, SidedDeviceSide.LEFT, "1.0.9.9", "1.1.0.3")))
        assertEquals(SidedDeviceMode.NONE, interactor.getSidedFwStatus(sided(one, SidedDeviceSide.RIGHT, "1.1.0.3", "1.1.0.4")))
        assertEquals(SidedDeviceMode.RIGHT, interactor.getSidedFwStatus(sided(one, SidedDeviceSide.RIGHT, "1.1.0.3", "1.1.0.3")))
    }

    @Test
    fun noStatusWithoutAConnectedController() = runBlocking {
        val result = interactor.getSidedFwStatus(forced = true)

        assertTrue((result as Result.Error).error is CommonError.DeviceDisconnected)
    }
}
