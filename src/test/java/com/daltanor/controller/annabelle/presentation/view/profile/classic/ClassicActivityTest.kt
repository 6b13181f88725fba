/*
 * The classic profile editor (J16), opened by the launch options of a game in Custom mode: a
 * remap picked in the key sheet, an unassigned mapping and a new stick sensitivity are stored, so
 * the editor opened again shows them. (This caller opens it with stand-alone off, so the editor
 * itself sends nothing to the controller; the stored profile reaches it when the game is played
 * in Custom mode.)
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.base.presentation.view.custom.BubbleSeekBar
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.presentation.view.profile.ProfileEditors
import com.daltanor.controller.annabelle.presentation.view.profile.classic.adapter.ClassicKeyMapAdapter
import com.daltanor.controller.annabelle.presentation.view.profile.classic.adapter.ClassicKeyPressAdapter
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassicActivityTest {

    @After
    fun switchOffStandIns() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    private fun keyMap(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvKeyMap)

    /** The mappings the key map shows, once the editor has loaded its profile into it. */
    private fun mapped(screen: Activity) = AppLauncher.idleUntil { keyMap(screen).adapter as? ClassicKeyMapAdapter }
        .keyMapList.map { it.leftKeyId to it.rightKeyId }.toSet()

    private fun pick(screen: Activity, key: KeyPress) {
        val options = screen.findViewById<RecyclerView>(R.id.rvRemap)
        ProfileEditors.tap(options) { (options.adapter as ClassicKeyPressAdapter).keyMapList.indexOfFirst { it.keyId == key.id } }
    }

    @Test
    fun remapUnassignAndStickSensitivityAreStored() {
        val options = ProfileEditors.launchOptions("com.example.games.turbodrift", "Turbo Drift", isPubG = false)
        val editor = ProfileEditors.openEditor(options)
        val screen = editor.get()
        val unassigned = mapped(screen).first()

        screen.findViewById<View>(R.id.btAddKey).performClick()
        pick(screen, KeyPress.BUTTON_A)
        pick(screen, KeyPress.BUTTON_B)
        screen.findViewById<View>(R.id.btRemap).performClick()
        AppLauncher.idleUntil { true.takeIf { KeyPress.BUTTON_A.id to KeyPress.BUTTON_B.id in mapped(screen) } }
        AppLauncher.idleUntil { keyMap(screen).findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.ivCancel).performClick()
        AppLauncher.settle(300)
        val sensitivity = ProfileEditors.slide(screen.findViewById(R.id.sensitivitySticks), 0.6f)
        ProfileEditors.idleUntilStored(sensitivity) { it.info.control.leftStickSensitivity }
        val expected = mapped(screen)
        editor.pause().stop().destroy()

        val reopened = ProfileEditors.openEditor(options).get() as ClassicActivity
        assertEquals(expected, mapped(reopened))
        assertFalse(unassigned in expected)
        assertEquals(reopened.presenter.get().roundValue(sensitivity), reopened.findViewById<BubbleSeekBar>(R.id.sensitivitySticks).progress)
    }
}
