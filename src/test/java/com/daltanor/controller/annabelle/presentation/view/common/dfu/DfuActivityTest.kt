/*
 * Firmware update (J15) in the started app, with the controller stand-in: the firmware screen as
 * the launch options open it enables its card when the connected sides have enough battery; a tap
 * puts the outdated side into DFU mode, finds its DFU address and starts DfuService with it and
 * that side's package; the service runs the transfer as far as it can here and its error comes
 * back to the screen as the error sheet. Then the battery rule: a side below 30 % keeps the card
 * disabled.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.R
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.presentation.internal.DfuService
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import java.io.File
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DfuActivityTest {

    /** The app's crash handler ends the JVM on a background exception; the JVM's own one is kept. */
    @Before
    fun keepTheTestJvm() = Thread.setDefaultUncaughtExceptionHandler(null)

    @After
    fun switchOffStandIns() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    /** Starts the app with the left side outdated, then the firmware screen as LaunchOptionActivity.onShowDfu opens it. */
    private fun open(leftBattery: Int = 80): DfuActivity {
        ControllerDevice.switchOn(SidedDeviceMode.BOTH, leftVersion = "1.1.0.3", leftBattery = leftBattery)
        CloudServer.start()
        AppLauncher.start()
        AppLauncher.settle(2000) // the start's own reads of the controller end first
        val intent = Intent(AppLauncher.application(), DfuActivity::class.java)
            .putExtra("receiveData", bundleOf("keyData1" to true, "keyData2" to false))
        return AppLauncher.open(intent).get() as DfuActivity
    }

    @Test
    fun tapUpdatesTheOutdatedSideThroughDfuService() {
        val screen = open()
        val card = AppLauncher.idleUntil { screen.findViewById<View>(R.id.cvUpdate).takeIf { it.isEnabled } }
        AppLauncher.settle(2000) // and the screen's own
        card.performClick()

        // DFU mode, then a 5 s scan for the DFU advertiser at the side's address + 1
        val transfer = AppLauncher.idleUntil(60_000) {
            shadowOf(screen.application).allStartedServices.firstOrNull { it.component?.className == DfuService::class.java.name }
        }
        assertEquals("DA:7A:00:00:00:11", transfer.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        val firmware = File(transfer.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)!!)
        assertTrue(firmware.name.contains("left") && firmware.exists())

        val service = Robolectric.buildService(DfuService::class.java, transfer).create().get()
        assertEquals(283, shadowOf(service).lastForegroundNotificationId)
        service.onStartCommand(transfer, 0, 1)
        val sheet = AppLauncher.idleUntil {
            (screen.supportFragmentManager.findFragmentByTag(BottomSheetDialog::class.java.name) as DialogFragment?)?.view
        }
        assertEquals(screen.getString(R.string.something_went_wrong), sheet.findViewById<TextView>(R.id.tvSheetTitle).text)
    }

    @Test
    fun aSideBelowThirtyPercentKeepsTheCardDisabled() {
        val screen = open(leftBattery = 20)
        AppLauncher.settle(3000)

        assertFalse(screen.findViewById<View>(R.id.cvUpdate).isEnabled)
    }
}
