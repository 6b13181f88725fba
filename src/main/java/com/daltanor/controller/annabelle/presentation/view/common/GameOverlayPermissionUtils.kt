/*
 * Checks for and requests the storage-write and draw-over-other-apps permissions. Storage access
 * goes through the standard runtime permission dialog. The overlay request first tries vendor
 * permission screens chosen by OSUtils and falls back to the platform overlay settings page. Every
 * launch helper returns whether a screen was actually started, and the caller never learns whether
 * the user granted anything. Callers must therefore check canDrawOverlays again after the user
 * returns.
 */
package com.daltanor.controller.annabelle.presentation.view.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.daltanor.base.data.common.OSUtils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Everything sits in the companion object, so the injected singleton holds no state and callers
 * can use the companion directly.
 */
@Singleton
class GameOverlayPermissionUtils @Inject constructor() {
    companion object {
        /**
         * The runtime permission result reaches the activity's onRequestPermissionsResult carrying
         * this code.
         */
        const val PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 100

        fun canDrawOverlays(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

        fun hasWriteExternalStoragePermission(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun requestWriteExternalStoragePermission(context: AppCompatActivity) {
            // When the permission is already granted, no dialog is shown and the call does
            // nothing.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                )
            }
        }

        /**
         * Returns true once any settings screen has been started, not when the permission is
         * granted; false means no screen could be opened.
         */
        fun requestDrawOverlaysPermission(activity: Activity): Boolean {
            // vendor-specific screens first, then the standard overlay settings screen
            val applied = when {
                // A request code of -1 is negative, so startActivityForResult delivers no
                // onActivityResult callback for these screens.
                OSUtils.get().isMiUI() -> applyMiUIPermission(activity, -1)
                OSUtils.get().isFlyMe() -> applyMeizuPermission(activity, -1)
                else -> false
            }
            // A vendor screen was launched, so the standard settings page is skipped.
            if (applied) {
                return true
            }
            return try {
                val intent =
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The "package:<name>" URI scopes the overlay settings page to this app's own
                // entry.
                val uri: Uri = Uri.parse(String.format("package:%s", activity.packageName))
                intent.data = uri
                activity.startActivityForResult(intent, -1)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Targets an explicit component without checking whether it resolves first, so a missing
         * screen is only handled by the catch below.
         */
        private fun applyMeizuPermission(context: Activity, requestCode: Int): Boolean {
            return try {
                val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
                intent.putExtra("packageName", context.packageName)
                context.startActivityForResult(intent, requestCode)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        private fun applyMiUIPermission(context: Activity, requestCode: Int): Boolean {
            // A known version picks exactly one helper with no fallback; a version of 7 tries only
            // V7 and returns false if that screen is absent.
            val version = OSUtils.get().getMiUIVersion()
            return when (version) {
                5 -> {
                    goToMiuiPermissionActivity_V5(context, requestCode)
                }
                6 -> {
                    goToMiuiPermissionActivity_V6(context, requestCode)
                }
                7 -> {
                    goToMiuiPermissionActivity_V7(context, requestCode)
                }
                8 -> {
                    goToMiuiPermissionActivity_V8(context, requestCode)
                }
                else -> {
                    // Any other version, such as 10, tries V8, V7, V6 and then V5, stopping at the
                    // first screen that launches.
                    if (goToMiuiPermissionActivity_V8(context, requestCode)) {
                        true
                    } else if (goToMiuiPermissionActivity_V7(context, requestCode)) {
                        true
                    } else if (goToMiuiPermissionActivity_V6(context, requestCode)) {
                        true
                    } else {
                        goToMiuiPermissionActivity_V5(context, requestCode)
                    }
                }
            }
        }

        /**
         * Opens the standard app-details settings page for this package, which is why it is the
         * last fallback.
         */
        private fun goToMiuiPermissionActivity_V5(context: Activity, requestCode: Int): Boolean {
            val packageName: String = context.packageName
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", packageName, null)
            return if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                true
            } else {
                false
            }
        }

        /**
         * Builds the same intent as V7, so only V8 differs in the activity class it targets.
         */
        private fun goToMiuiPermissionActivity_V6(context: Activity, requestCode: Int): Boolean {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.packageName)
            // Resolving the intent before launching keeps these helpers from throwing, because
            // they have no try/catch.
            return if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                true
            } else {
                false
            }
        }

        private fun goToMiuiPermissionActivity_V7(context: Activity, requestCode: Int): Boolean {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.packageName)
            return if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                true
            } else {
                false
            }
        }

        /**
         * Same action and extra as V6/V7, but aimed at PermissionsEditorActivity.
         */
        private fun goToMiuiPermissionActivity_V8(context: Activity, requestCode: Int): Boolean {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.packageName)
            return if (isIntentAvailable(intent, context)) {
                context.startActivityForResult(intent, requestCode)
                true
            } else {
                false
            }
        }

        private fun isIntentAvailable(intent: Intent?, context: Context): Boolean {
            // Resolves the intent against installed activities that accept MATCH_DEFAULT_ONLY. A
            // null intent or an empty match list yields false.
            return intent != null && context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            ).size > 0
        }
    }
}
