/*
 * The profile panel (J10), opened from Home's profile image in the started app: after signing in
 * through the sign-in kit stand-in it shows the user, both controller sides' battery and the
 * firmware, opens feedback, FAQ and About, and signs out; with a side's firmware behind it offers
 * the update, which hands over to the firmware screen. Opened as Home opens it, it resets the
 * controller through its confirmation sheet and reconnects a controller whose link dropped.
 */
package com.daltanor.controller.presentation.view.account

import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.R
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import com.daltanor.standin.StandIns
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import com.tallavik.android.ui.activity.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProfilePanelTest {

    @After
    fun switchOffStandIns() {
        AppLauncher.close()
        CertAuthenticationModel.getInstance().logout()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    /** The list's row with this title, once it is laid out. */
    private fun row(profile: Activity, title: Int): View {
        val list = profile.findViewById<RecyclerView>(R.id.profile_nav_list)
        val text = profile.getString(title)
        return AppLauncher.idleUntil {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.profile_nav_item_title).text == text }
        }
    }

    @Test
    fun showsTheSignedInUserAndBothSidesOpensItsPagesAndSignsOut() {
        StandIns.switchOn()
        val home = AppLauncher.start().second.get()
        home.findViewById<View>(R.id.imgProfile).performClick()
        val panel = AppLauncher.open(shadowOf(home).nextStartedActivity)
        val profile = panel.get()

        row(profile, R.string.kit_sign_in).performClick()
        val signIn = AppLauncher.open(shadowOf(profile).nextStartedActivity).get()
        signIn.findViewById<View>(R.id.kit_auth_sign_in).performClick()
        panel.pause().resume()

        val texts = AppLauncher.idleUntil { AppLauncher.visibleTexts(profile.window.decorView).takeIf { "LocalUser" in it } }
        assertTrue("local.user@localhost" in texts)
        val left = profile.findViewById<View>(R.id.llLeftController).findViewById<ImageView>(R.id.ivBattery)
        val right = profile.findViewById<View>(R.id.llRightController).findViewById<ImageView>(R.id.ivBattery)
        AppLauncher.idleUntil { left.drawable }
        assertEquals(R.drawable.ic_battery_100, shadowOf(left.drawable).createdFromResId)
        assertEquals(R.drawable.ic_battery_80, shadowOf(right.drawable).createdFromResId)
        val firmware = profile.findViewById<View>(R.id.llFirmware)
        val version = firmware.findViewById<TextView>(R.id.tvVersion)
        // firmware versions come apart from side data: the version shown once they have come
        assertEquals(profile.getString(R.string.firmware_no, "1.1.0.4"),
            AppLauncher.idleUntil { version.text.toString().takeIf { it != profile.getString(R.string.firmware_no, "") } })
        assertEquals(View.GONE, firmware.findViewById<View>(R.id.cvBtn).visibility)

        row(profile, R.string.profile_nav_feedback).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(profile).nextStartedActivity.action)
        row(profile, R.string.profile_nav_faq).performClick()
        val faq = shadowOf(profile).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faq.component!!.className)
        assertTrue(profile.getString(R.string.faq_url) in faq.extras!!.keySet().map { faq.extras!!.get(it) })
        row(profile, R.string.profile_nav_about).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)

        row(profile, R.string.profile_sign_out).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppLauncher.idleUntil { true.takeIf { profile.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)
        assertFalse(CertAuthenticationModel.getInstance().isLoggedIn)
    }

    @Test
    fun resetsTheControllerAndReconnectsItWhenItsLinkDrops() {
        StandIns.switchOn()
        val profile = AppLauncher.open(Intent(AppLauncher.application(), UserProfileActivity::class.java)).get() as FragmentActivity
        val connected = profile.findViewById<View>(R.id.llProfileConnected)
        AppLauncher.idleUntil { true.takeIf { connected.isShown } }

        profile.findViewById<View>(R.id.llReset).findViewById<View>(R.id.cvBtn).performClick()
        val sheet = AppLauncher.idleUntil { profile.supportFragmentManager.findFragmentByTag(BottomSheetDialog::class.java.name)?.view }
        assertEquals(profile.getString(R.string.reset_to_default), sheet.findViewById<TextView>(R.id.tvSheetTitle).text)
        sheet.findViewById<View>(R.id.btSheetPositive).performClick()
        assertTrue(sheet.findViewById<View>(R.id.pbSheetProgress).isShown)
        AppLauncher.idleUntil(5_000) { true.takeIf { profile.supportFragmentManager.findFragmentByTag(BottomSheetDialog::class.java.name) == null } }

        val controller = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ControllerDevice.ADDRESSES[0])
        shadowOf(controller).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        val reconnect = AppLauncher.idleUntil { profile.findViewById<View>(R.id.reConnectLayout).takeIf { it.isShown } }
        assertEquals(View.GONE, connected.visibility)
        reconnect.findViewById<View>(R.id.cvBtn).performClick()
        AppLauncher.idleUntil(30_000) { true.takeIf { connected.isShown } }
        assertEquals(View.GONE, reconnect.visibility)
    }

    @Test
    fun offersTheUpdateOfAnOutdatedSideAndHandsOverToTheFirmwareScreen() {
        CloudServer.start()
        ControllerDevice.switchOn(leftVersion = "1.1.0.3")
        val home = AppLauncher.start().second.get()
        home.findViewById<View>(R.id.imgProfile).performClick()
        val profile = AppLauncher.open(shadowOf(home).nextStartedActivity).get()
        val update = profile.findViewById<View>(R.id.llFirmware).findViewById<View>(R.id.cvBtn)
        AppLauncher.idleUntil { update.takeIf { it.isShown } }

        update.performClick()
        val dfu = shadowOf(profile).nextStartedActivity
        assertEquals(DfuActivity::class.java.name, dfu.component!!.className)
        assertTrue(dfu.getBundleExtra("receiveData")!!.getBoolean("keyData1"))
        assertTrue(profile.isFinishing)
    }
}
