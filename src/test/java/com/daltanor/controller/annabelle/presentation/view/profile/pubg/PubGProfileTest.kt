/*
 * The PUBG profile (J17), opened by the launch options of a PUBG game in Custom mode: the stick
 * sensitivity set on the first screen is stored, then on the controls screen the Default tab
 * lists the game's default mapping as the profiles server gives it, and on the Custom tab the
 * remap dialog puts an action on another button and the reset menu gives it back its default key.
 * A key row reused for the option without a key reports no click.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.GameAction
import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragment
import com.daltanor.controller.annabelle.presentation.view.profile.ProfileEditors
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.adapter.PubGActionAdapter
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.adapter.PubGKeyMapAdapter
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragment
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragment
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PubGProfileTest {

    @After
    fun switchOffStandIns() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    /** Action index to key id, as the server's default profile file of the game sets the action bits of each key. */
    private fun serverDefault(packageName: String): Map<Int, Int> {
        val control = JsonParser.parseString(File("stubs/robolectric/cloud/profiles/$packageName.json").readText())
            .asJsonObject.getAsJsonObject("info").getAsJsonObject("game_profile").getAsJsonObject("control")
        return GameAction.values().associate { action ->
            action.index to (control.entrySet().firstOrNull { it.value.asString.getOrNull(action.index - 1) == '1' }
                ?.let { GameKeyPress.valueOf(it.key.uppercase()).id } ?: GameKeyPress.NONE.id)
        }
    }

    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.recycler)

    private fun rows(page: Fragment) = (list(page).adapter as PubGActionAdapter).list

    private fun keyOf(page: Fragment, action: GameAction) = rows(page).single { it.actionIndex == action.index }.keyId

    @Test
    fun sensitivityThenDefaultMappingRemapAndReset() {
        val game = "com.example.games.starfront"
        val options = ProfileEditors.launchOptions(game, "Star Front", isPubG = true)
        val editor = ProfileEditors.openEditor(options).get()
        val sensitivity = ProfileEditors.slide(editor.findViewById(R.id.sensitivitySticks), 0.6f)
        ProfileEditors.idleUntilStored(sensitivity) { it.info.gameProfile.leftStickSensitivity }
        editor.findViewById<View>(R.id.btPubG).performClick()
        val controls = AppLauncher.open(shadowOf(editor).nextStartedActivity).get() as FragmentActivity
        val pages = controls.supportFragmentManager.fragments
        val defaultTab = pages.single { it is PubgDefaultFragment }
        val customTab = pages.single { it is PubgCustomFragment } as PubgCustomFragment

        AppLauncher.idleUntil { rows(defaultTab).takeIf { it.isNotEmpty() } }
        val expected = serverDefault(game)
        assertEquals(rows(defaultTab).map { it.actionIndex to expected[it.actionIndex] }, rows(defaultTab).map { it.actionIndex to it.keyId })

        controls.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppLauncher.idleUntil { rows(customTab).takeIf { it.isNotEmpty() } }
        assertEquals(sensitivity, customTab.presenter.get().currentProfile!!.info.gameProfile.leftStickSensitivity)

        ProfileEditors.tap(list(customTab)) { rows(customTab).indexOfFirst { it.actionIndex == GameAction.JUMP.index } }
        val dialog = AppLauncher.idleUntil { customTab.childFragmentManager.fragments.singleOrNull { it is RemapButtonFragment } }
        val keys = dialog.requireView().findViewById<RecyclerView>(R.id.rvRemap)
        ProfileEditors.tap(keys) { (keys.adapter as PubGKeyMapAdapter).keys.indexOfFirst { it.keyId == GameKeyPress.BUTTON_Y.id } }
        AppLauncher.idleUntil { true.takeIf { keyOf(customTab, GameAction.JUMP) == GameKeyPress.BUTTON_Y.id } }

        shadowOf(controls).clickMenuItem(R.id.menu_reset)
        AppLauncher.idleUntil { true.takeIf { keyOf(customTab, GameAction.JUMP) == GameKeyPress.BUTTON_A.id } }
    }

    @Test
    fun keyRowReusedForTheOptionWithoutAKeyReportsNoClick() {
        val app = AppLauncher.application()
        val clicked = mutableListOf<GameKeyPressOption>()
        val adapter = PubGKeyMapAdapter(app, listOf(GameKeyPressOption(keyId = 5), GameKeyPressOption(keyId = 0)), 0,
            object : PubGKeyMapAdapter.OnItemClick {
                override fun onItemClicked(index: GameKeyPressOption) { clicked += index }
            })
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()
        assertEquals(emptyList<GameKeyPressOption>(), clicked)
    }
}
