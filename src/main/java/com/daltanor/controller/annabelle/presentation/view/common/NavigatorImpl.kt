/*
 * Turns navigation requests into Android activity starts. Each override builds an explicit or
 * implicit Intent, attaches any arguments and calls startActivity on the caller's Context. Screen
 * arguments travel as one Bundle under the "receiveData" extra, with screen-specific keys inside
 * it. The class is a singleton with no fields, so it keeps no state between calls and its methods
 * can be called in any order.
 */
package com.daltanor.controller.annabelle.presentation.view.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.melsavio.gamebridge.ui.AddGmsActivity
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigatorImpl
import com.daltanor.controller.annabelle.presentation.model.LaunchOption
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivity
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivity
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigatorImpl @Inject constructor(): BaseBtNavigatorImpl(), Navigator {
    override fun showProfiler(context: Context, option: LaunchOption) {
        // The profile screen reads these four keys from the nested bundle. standAlone is always
        // false when a screen is opened this way.
        val bundle = Bundle().apply {
            putString("appPackageName",
                option.packageName)
            putString("appName",
                option.appName)
            putInt("launchMode",
                option.launchMode)
            putBoolean("standAlone", false)
        }

        // isGamePubG picks the screen. Both screens receive the same bundle, so either one must
        // understand the same keys.
        if (option.isGamePubG){
            context.startActivity(Intent(context, PubGActivity::class.java).putExtra("receiveData", bundle), null)
        }else{
            context.startActivity(Intent(context, ClassicActivity::class.java).putExtra("receiveData", bundle), null)
        }
    }

    override fun playGame(context: Context, packageName: String) {
        // The result is null when the package is not installed or has no launcher activity, and
        // then nothing is started.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            // NEW_TASK lets the game start from a non-Activity Context and run in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun showDfu(context: Context, isRequired: Boolean, showConnectionError: Boolean) {
        val intent = Intent(context, DfuActivity::class.java).putExtra(
            "receiveData", Bundle().apply {
                // keyData1 carries isRequired and keyData2 carries showConnectionError, so
                // DfuActivity must read these keys in this pairing.
                putBoolean("keyData1", isRequired)
                putBoolean("keyData2", showConnectionError)
            }
        )
        context.startActivity(intent, null)
    }

    override fun installOverlayPlugin(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://plugin-download.example"))
        context.startActivity(intent)
    }

    override fun showAddGms(context: Context) {
        context.startActivity(Intent(context, AddGmsActivity::class.java), null)
    }

    override fun closeTopScreens(context: Context) {
        val intent = Intent(context, LaunchOptionActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an existing LaunchOptionActivity in the task is brought
        // to the front and every screen above it finishes, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    override fun showPubGMapping(context: Context, extras: Bundle) {
        context.startActivity(Intent(context, PubGMappingActivity::class.java).putExtra("receiveData", extras), null)
    }

    override fun showPubEdit(context: Context) {
        // Unlike showProfiler, this opens PubGActivity with no receiveData bundle.
        context.startActivity(Intent(context, PubGActivity::class.java), null)
    }
}
