/*
 * The Home shell (J3) in the started app: it starts AppService; the controller's shoulder keys and
 * a swipe switch between the launcher and discovery tabs, whose title follows; the profile image
 * opens the profile. With the Bluetooth adapter off it asks to switch it on, then, with the
 * location permission missing, asks for that permission, and the alert goes once it is granted.
 */
package com.daltanor.controller.presentation.view

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity
import com.daltanor.base.presentation.view.custom.BtAlertDialog
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.R
import com.daltanor.controller.presentation.internal.AppService
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun closeScreens() = AppLauncher.close()

    @Test
    fun shoulderKeysAndSwipeSwitchTabsAndTheProfileImageOpensTheProfile() {
        val app = AppLauncher.application()
        val home = AppLauncher.start().second.get() as HomeActivity
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(AppService::class.java.name in started)

        val pager = home.findViewById<ViewPager>(R.id.homeViewPager)
        val title = home.findViewById<TextView>(R.id.tvTitle)
        fun tab() = AppLauncher.settle(500).let { pager.currentItem to title.text.toString() }
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1))
        assertEquals(1 to home.getString(R.string.discovery), tab())
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1))
        assertEquals(0 to home.getString(R.string.launcher), tab())
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        assertEquals(1 to home.getString(R.string.discovery), tab())

        home.findViewById<View>(R.id.imgProfile).performClick()
        assertEquals(UserProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun asksToSwitchBluetoothOnThenForTheLocationPermission() {
        val app = AppLauncher.application()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(false)
        val home = AppLauncher.start().second.get() as HomeActivity
        fun alert() = home.supportFragmentManager.findFragmentByTag(BtAlertDialog::class.java.name) as BtAlertDialog?
        fun alertAsks(type: Int) = AppLauncher.idleUntil { alert()?.takeIf { it.arguments?.getInt("type") == type } }

        alertAsks(BtAlertDialog.TYPE_BLUETOOTH).requireView().findViewById<View>(R.id.btOk).performClick()
        assertTrue(adapter.isEnabled)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))

        alertAsks(BtAlertDialog.TYPE_LOCATION_PERMISSION).requireView().findViewById<View>(R.id.btOk).performClick()
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        assertTrue(permission in shadowOf(home).lastRequestedPermission.requestedPermissions)
        shadowOf(app).grantPermissions(permission)
        home.onRequestPermissionsResult(BaseBtActivity.PERMISSION_LOCATION_REQUEST_CODE, arrayOf(permission),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppLauncher.idleUntil { true.takeIf { alert() == null } }
    }
}
