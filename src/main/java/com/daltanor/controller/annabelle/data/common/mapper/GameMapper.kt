/*
 * Reports whether a game package uses the PugG config; only one exact package name gives true.
 */
package com.daltanor.controller.annabelle.data.common.mapper

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameMapper @Inject constructor(private val context: Context) {
    fun willUsePugGConfig(packageName: String): Boolean = when (packageName) {
        "com.tencent.tmgp.pubgmhd" -> true
        else -> false
    }
}
