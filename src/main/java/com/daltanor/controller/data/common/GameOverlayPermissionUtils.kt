/*
 * Checks and requests the system permission to draw over other apps. A request first tries a
 * vendor permission screen when OSUtils reports MIUI or Flyme, then falls back to the standard
 * overlay settings page for this package. Every helper opens its screen with
 * startActivityForResult, and all entry points are static on the companion, so the injected
 * instance carries no behaviour.
 */
package com.daltanor.controller.data.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.daltanor.base.data.common.OSUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameOverlayPermissionUtils @Inject constructor() {

    companion object {
        /**
         * Reports the current grant only; it starts no UI.
         */
        fun checkDrawOverlaysPermission(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

         /**
          * Returns true once any settings screen was launched, not when the user grants the
          * permission. Request code -1 is negative, so no onActivityResult callback follows, and
          * callers must re-check with checkDrawOverlaysPermission later.
          */
         fun requestDrawOverlaysPermission(activity: Activity): Boolean {
            var res = false
            // Vendor-specific permission screens are tried first
            res = if (OSUtils.get().isMiUI) applyMiUIPermission(
                activity,
                -1
            ) else if (OSUtils.get().isFlyMe) applyMeizuPermission(
                activity,
                -1
            ) else false
            // A vendor screen is already open, so the standard page is not stacked on top of it.
            if (res) return true
            try {
                val intent =
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data =
                    Uri.parse(
                        String.format(
                            "package:%s",
                            activity.packageName
                        )
                    )
                activity.startActivityForResult(
                    intent,
                    -1
                )
                // Reached only if the launch did not throw; any exception, such as no activity for
                // the action, leaves res false.
                res = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        }

        /**
         * Unlike the MIUI helpers, this does no resolution check: success means the launch did not
         * throw, and ActivityNotFoundException or any other failure returns false.
         */
        private fun applyMeizuPermission(context: Activity, requestCode: Int): Boolean {
            try {
                val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
                intent.putExtra("packageName", context.packageName)
                context.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }

        private fun applyMiUIPermission(context: Activity, requestCode: Int): Boolean {
            val `is`: Boolean
            // A known version picks one screen; the fallback chain stops at the first helper that
            // finds a resolvable activity, so at most one screen opens.
            `is` = when (OSUtils.get().miUIVersion) {
                5 -> goToMiuiPermissionActivity_V5(context, requestCode)
                6 -> goToMiuiPermissionActivity_V6(context, requestCode)
                7 -> goToMiuiPermissionActivity_V7(context, requestCode)
                8 -> goToMiuiPermissionActivity_V8(context, requestCode)
                // Unknown MIUI version: try each known permission screen, newest first
                else -> if (goToMiuiPermissionActivity_V8(context, requestCode) || goToMiuiPermissionActivity_V7(
                        context,
                        requestCode
                    ) || goToMiuiPermissionActivity_V6(
                        context,
                        requestCode
                    ) || goToMiuiPermissionActivity_V5(context, requestCode)
                ) {
                    true
                } else {
                    false
                }
            }
            return `is`
        }

        /**
         * Opens this app's general details page, the only MIUI helper that uses a standard
         * Settings action.
         */
        private fun goToMiuiPermissionActivity_V5(
            context: Activity,
            requestCode: Int
        ): Boolean {
            val packageName = context.packageName
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                return true
            }
            return false
        }


        /**
         * Builds the same intent as the V7 helper.
         */
        private fun goToMiuiPermissionActivity_V6(
            context: Activity,
            requestCode: Int
        ): Boolean {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.packageName)
            if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                return true
            }
            return false
        }


        private fun goToMiuiPermissionActivity_V7(
            context: Activity,
            requestCode: Int
        ): Boolean {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.packageName)
            if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                return true
            }
            return false
        }


        /**
         * Differs from the V6 and V7 helpers only in the target activity class.
         */
        private fun goToMiuiPermissionActivity_V8(
            context: Activity,
            requestCode: Int
        ): Boolean {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.packageName)
            if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                return true
            }
            return false
        }

        /**
         * Asks PackageManager whether any activity resolves the intent under MATCH_DEFAULT_ONLY;
         * zero matches mean the target screen is missing on this device, so the caller returns
         * false without launching.
         */
        private fun isIntentAvailable(intent: Intent?, context: Context): Boolean {
             return intent != null && context.packageManager.queryIntentActivities(
                 intent,
                 PackageManager.MATCH_DEFAULT_ONLY
             ).size > 0
        }

    }
}
