/*
 * Contract for small persisted settings: the selected game and its launch mode, a firmware install
 * timestamp, accepted overlay warnings and the last played game.
 */
package com.daltanor.controller.annabelle.data.common.repository

interface SharedPrefRepository {
    suspend fun getMappingMode(): Int
    suspend fun getAppPackageName(): String
    suspend fun getAppName(): String
    suspend fun isStandAlone(): Boolean
    suspend fun setFwInstalledTimestamp(timestamp: Long)
    suspend fun getFwInstalledTimestamp(): Long
    /**
     * Each warning flag has a setter overload taking a Boolean and a getter overload taking
     * nothing.
     */
    suspend fun overlayAccountBanWarningAccepted(accepted: Boolean)
    suspend fun overlayMultiplePermWarningAccepted(accepted: Boolean)
    suspend fun overlayAccountBanWarningAccepted(): Boolean
    suspend fun overlayMultiplePermWarningAccepted(): Boolean
    suspend fun setLastPlayedGame(packageName: String)
    suspend fun getLastPlayedGame(): String?
    suspend fun setReceivedData(
        appName: String,
        packageName: String,
        launchMode: Int,
        standAlone: Boolean
    ): Boolean

    suspend fun clearCache()
}
