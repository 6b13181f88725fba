/*
 * The background service (J13), run from the intent Home starts it with, in the started app with
 * the replacement cloud server, the network and the controller stand-in: when the controller's
 * link drops it disconnects the controller, which the launcher tab tells, and when the link comes
 * back it connects it again; a catalogue game that is installed joins the launcher's compatible
 * games, and goes once it is removed. Bluetooth turning off disconnects the controller, and
 * Bluetooth on connects it again.
 */
package com.daltanor.controller.presentation.internal

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.net.Uri
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.R
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import com.daltanor.standin.StandIns
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppServiceTest {

    private val app = AppLauncher.application()

    @After
    fun closeScreensAndStandIns() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    private fun broadcast(action: String, build: Intent.() -> Unit = {}) = app.sendBroadcast(Intent(action).apply(build))

    private fun controllerLink(action: String) = broadcast(action) {
        putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ControllerDevice.ADDRESSES[0]))
    }

    private fun adapter(state: Int) = broadcast(BluetoothAdapter.ACTION_STATE_CHANGED) { putExtra(BluetoothAdapter.EXTRA_STATE, state) }

    private fun pkg(action: String, packageName: String) = broadcast(action) { data = Uri.parse("package:$packageName") }

    @Test
    fun followsTheControllerLinkAndInstalledGamesIntoTheLauncher() {
        installApp("com.example.games.turbodrift", "Turbo Drift")
        StandIns.switchOn()
        AppLauncher.network(up = true)
        val (_, controller) = AppLauncher.start()
        val home = controller.get()
        val service = Robolectric.buildService(AppService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val screen = home.window.decorView
        AppLauncher.shown(home.findViewById(R.id.llCompatible), "Turbo Drift")

        controllerLink(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        AppLauncher.shown(screen, app.getString(R.string.controller_disconnected))
        controllerLink(BluetoothDevice.ACTION_ACL_CONNECTED)
        AppLauncher.shown(screen, app.getString(R.string.controller_connected))

        fun launcherReloadsAfter(change: () -> Unit) {
            change()
            AppLauncher.idleUntil { true.takeIf { service.gameAppInteractor.hasDataChanges() } }
            controller.pause().resume()
        }
        launcherReloadsAfter {
            installApp("com.example.games.roadrivals", "Road Rivals")
            pkg(Intent.ACTION_PACKAGE_ADDED, "com.example.games.roadrivals")
        }
        AppLauncher.shown(home.findViewById(R.id.llCompatible), "Road Rivals")
        launcherReloadsAfter {
            shadowOf(app.packageManager).removePackage("com.example.games.roadrivals")
            pkg(Intent.ACTION_PACKAGE_REMOVED, "com.example.games.roadrivals")
        }
        AppLauncher.idleUntil { true.takeIf { "Road Rivals" !in AppLauncher.visibleTexts(screen) } }
    }

    @Test
    fun bluetoothOffDisconnectsTheControllerAndOnConnectsItAgain() {
        ControllerDevice.switchOn()
        val service = Robolectric.buildService(AppService::class.java).create().get()
        val device = service.deviceInteractor

        adapter(BluetoothAdapter.STATE_ON)
        AppLauncher.idleUntil { true.takeIf { device.isConnected() } }
        adapter(BluetoothAdapter.STATE_TURNING_OFF)
        AppLauncher.idleUntil { true.takeIf { !device.isConnected() } }
    }
}
