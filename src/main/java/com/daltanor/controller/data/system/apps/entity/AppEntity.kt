/*
 * Holds one app's display name, package name and optional icon.
 */
package com.daltanor.controller.data.system.apps.entity

import android.graphics.drawable.Drawable

data class AppEntity(var name: String = "", var packageName: String = "", var appIcon: Drawable? = null){}
