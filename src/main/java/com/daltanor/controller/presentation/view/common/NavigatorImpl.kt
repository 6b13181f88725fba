/*
 * Implements navigation by building explicit intents for the app's screens or by putting fragments
 * into the host activity's container. Screen arguments go into a nested Bundle stored under the
 * "receiveData" extra, so target screens must read that bundle rather than top-level extras. The
 * singleton keeps no state and acts only on the Context it is given. The genre, discovery-detail
 * and launch-option calls catch and print any exception, so a failed start leaves the user where
 * they are; the other calls let exceptions reach the caller.
 */
package com.daltanor.controller.presentation.view.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigatorImpl
import com.daltanor.common.extensions.replaceFragment
import com.daltanor.controller.R
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.view.account.AboutActivity
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragment
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailActivity
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailActivity
import com.daltanor.controller.presentation.view.launcher.LauncherFragment
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigatorImpl @Inject constructor() : BaseBtNavigatorImpl(), Navigator {
    /**
     * The genre name is stored under the "appPackageName" key, so the genre screen must read it
     * from that key.
     */
    override fun showGenreActivity(context: Context, genre: String) = try {
        val bundle = Bundle()
        bundle.putString("appPackageName", genre)
        // The second argument is the activity options Bundle; null keeps the default launch
        // options.
        context.startActivity(
            Intent(context, GenreDetailActivity::class.java).apply {
                putExtra("receiveData", bundle)
            },
            null
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    override fun showPlaystore(context: Context, url: String) {
        // ACTION_VIEW lets the system choose an app for the URI; if none can handle it,
        // ActivityNotFoundException reaches the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Uses the same "appPackageName" and "appName" keys as the launch-option screen.
     */
    override fun showDiscoveryDetail(context: Context, game: Game) = try {
        val bundle = Bundle()
        bundle.putString("appPackageName", game.packageName)
        bundle.putString("appName", game.title)
        context.startActivity(
            Intent(context, DiscoveryDetailActivity::class.java).apply {
                putExtra("receiveData", bundle)
            },
            null
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * Along with the name keys, the GameApp's PUBG and controller-support flags and the showOption
     * argument go in the bundle.
     */
    override fun showLaunchOption(context: Context, showOption: Boolean, gameApp: GameApp) = try {
        val bundle = Bundle()
        bundle.putString("appPackageName", gameApp.packageName)
        bundle.putString("appName", gameApp.name)
        bundle.putBoolean("isGamePubG", gameApp.isPubG)
        bundle.putBoolean("controllerSupported", gameApp.isControllerSupport)
        bundle.putBoolean("showLaunchOption", showOption)
        context.startActivity(
            Intent(context, LaunchOptionActivity::class.java).apply {
                putExtra("receiveData", bundle)
            },
            null
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * A null launch intent, for example when the package has no launcher activity, makes this a
     * silent no-op.
     */
    override fun playGame(context: Context, packageName: String) {
        val launchIntent: Intent? =
            context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            launchIntent.action = Intent.ACTION_MAIN
            // NEW_TASK is needed when the Context is not an activity, and it runs the game in its
            // own task.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launchIntent)
        }
    }

    /**
     * The generic keys carry a fixed meaning: "keyData1" holds isRequired and "keyData2" holds
     * showConnectionError, so DfuActivity must read them that way.
     */
    override fun showDfu(context: Context, isRequired: Boolean, showConnectionError: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("keyData1", isRequired)
        bundle.putBoolean("keyData2", showConnectionError)
        context.startActivity(
            Intent(context, DfuActivity::class.java).apply {
                putExtra("receiveData", bundle)
            },
            null
        )
    }

    /**
     * Request code 100 is how the calling activity recognises the add-game result in
     * onActivityResult.
     */
    override fun showAddGame(context: Context) {
        (context as AppCompatActivity).startActivityForResult(
            Intent(context, AddGameActivity::class.java),
            100,
            null
        )
    }

    /**
     * A new LauncherFragment is created on every call and placed in the host's R.id.container
     * view.
     */
    override fun showLauncherFragment(context: Context) {
        (context as AppCompatActivity).replaceFragment(LauncherFragment.newInstance(), R.id.container)
    }

    /**
     * Uses the same pattern as the launcher call, with a new DiscoveryFragment.
     */
    override fun showDiscoveryFragment(context: Context) {
        (context as AppCompatActivity).replaceFragment(DiscoveryFragment.newInstance(), R.id.container)
    }

    override fun showAppUsageAccessSettings(context: Context) {
        // Opens the system page where the user grants usage-access permission, which lets this app
        // read app usage statistics.
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    override fun showAbout(context: Context) {
        context.startActivity(
            Intent(context, AboutActivity::class.java),
            null
        )
    }
}
