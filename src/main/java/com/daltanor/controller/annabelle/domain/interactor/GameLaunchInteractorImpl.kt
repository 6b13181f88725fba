/*
 * Resolves and stores per-package game launch options, falling back to a built default when the
 * database has none, and forwards the overlay warning flags and the last played game to shared
 * preferences. Reads and writes of options go through DbGameLaunchRepository, and each option is
 * passed through logIt on every read and write. It also matches one fixed package name for a
 * special config and requires a minimum of free external storage before the overlay can be used.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.base.data.common.StorageUtils
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepository
import com.daltanor.controller.annabelle.presentation.model.LaunchOption
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class GameLaunchInteractorImpl @Inject constructor(
        private val dbGameLaunchRepository: DbGameLaunchRepository,
        private val sharedPrefRepository: SharedPrefRepository
) : GameLaunchInteractor {
    /**
     * When no record exists, builds a default that is not saved: launch mode 1 if the controller
     * is supported, otherwise 2, with willAskAgain false. showOption only sets isForceAsk on a
     * stored record, and the default keeps its own isForceAsk value.
     */
    override suspend fun getOption(
        appName: String,
        packageName: String,
        isPubG: Boolean,
        isControllerSupported: Boolean,
        showOption: Boolean
    ): LaunchOption {
        val launchOption = dbGameLaunchRepository.getOption(packageName)
        return if (launchOption == null) {
            LaunchOption().apply {
                this.packageName = packageName
                this.appName = appName
                launchMode =
                if (isControllerSupported) 1 else 2
                isGamePubG = isPubG
                this.isControllerSupported = isControllerSupported
                willAskAgain = false
                logIt("getCurrentOption", this)
            }
        } else {
            launchOption.apply {
                isForceAsk = showOption
                logIt("getCurrentOption", this)
            }
        }
    }

    override suspend fun setOption(option: LaunchOption): Boolean {
        logIt("setOption", option)
        return dbGameLaunchRepository.saveOption(option)
    }

    override suspend fun setAskOption(option: LaunchOption) : Boolean {
        logIt("setOption", option)
        return dbGameLaunchRepository.setAskOption(option)
    }

    override suspend fun setLastPlayedGame(packageName: String) = sharedPrefRepository.setLastPlayedGame(packageName)

    /**
     * True only for an exact, case-sensitive match of this one package name.
     */
    override suspend fun usePubGConfig(packageName: String): Boolean {
        return packageName == "com.tencent.tmgp.pubgmhd"
    }

    override suspend fun overlayAccountBanWarningAccepted() = sharedPrefRepository.overlayAccountBanWarningAccepted()

    override suspend fun overlayAccountBanWarningAccepted(accepted: Boolean) = sharedPrefRepository.overlayAccountBanWarningAccepted(accepted)

    override suspend fun overlayMultiplePermWarningAccepted() = sharedPrefRepository.overlayMultiplePermWarningAccepted()

    override suspend fun overlayMultiplePermWarningAccepted(accepted: Boolean) = sharedPrefRepository.overlayMultiplePermWarningAccepted(accepted)

    /**
     * storage.first is compared in bytes against the limit, while second and third only build the
     * readable size that is logged.
     */
    override suspend fun hasEnoughStorageForOverlay(): Boolean {
        val storage = StorageUtils.getExternalStorageFreeSpace()
        val freeSpace = StorageUtils.decimalFormat(storage.second) + " " + storage.third
        Timber.i("[hasEnoughStorageForOverlay] External Storage - free space: $freeSpace")
        // At least 3 GiB of free external storage is required
        return storage.first >= 3221225472L
    }

    /**
     * Writes every LaunchOption field to a single info log line, so options that are read and
     * written can be compared in the logs.
     */
    private fun logIt(method: String, option: LaunchOption) = Timber.i("[$method] Game Launch Option -  name: ${option.appName} | package name: ${option.packageName} | " +
            "launchMode: ${option.launchMode} | isControllerSupported: ${option.isControllerSupported} | isForceAsk: ${option.isForceAsk} | " +
            "willAskAgain: ${option.willAskAgain} | isGamePubG: ${option.isGamePubG}")
}
