/*
 * Drives the launch-option screen for one game. It reacts to lifecycle and Bluetooth callbacks
 * from BaseBtPresenter, saves the chosen LaunchOption through GameLaunchInteractor, and decides
 * how the game is started. The main path runs from updateAndApplyProfile, which saves
 * currentOption and, when a device is connected, calls applyProfileAndPlay. For non-overlay modes
 * that applies a profile and calls playGame; for overlay mode it checks draw-overlay permission,
 * the usage warning and storage before asking the view for the framework manager. Results from the
 * overlay framework return through onDoLaunchOverlay as dialogs. currentDialogType and the flags
 * below are shared by the dialog handlers and checkSavedState, and most methods expect
 * currentOption to be set first.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.Result
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.DialogType
import com.daltanor.controller.annabelle.data.common.constant.GameLaunchMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.data.common.repository.GameOverlayUtilsRepository
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.GameLaunchInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.presentation.model.LaunchOption

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The first four dependencies are used directly by this presenter; the Bluetooth, location and
 * coroutine ones are only handed to BaseBtPresenter, which delivers the state callbacks overridden
 * below.
 */
class LaunchOptionActivityPresenter @Inject constructor(
    internal val gameLaunchInteractor: GameLaunchInteractor,
    private val profileInteractor: ProfileInteractor,
    internal val deviceInteractor: DeviceInteractor,
    private val gameOverlayUtilsRepository: GameOverlayUtilsRepository,
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BaseBtPresenter<LaunchOptionActivityView>(
    locationRepository,
    btAclRepository,
    btRepository,
    bleDeviceProvider,
    contextProvider) {

    /**
     * Kept so that onDestroy can cancel these coroutines; each is set back to null after
     * cancelling.
     */
    private var getOptionJob: Job? = null
    private var sideDeviceConnectJob: Job? = null

    /**
     * The option this screen works on. setOption, setLastPlayedGame, gameLaunchSuccess and
     * playGame read it with !!, so it must be assigned before they run.
     */
    var currentOption: LaunchOption? = null

    /**
     * Set when applyProfileAndPlay asks for draw-overlay permission. onResume checks it on return
     * and retries updateAndApplyProfile once the permission is granted.
     */
    private var isPermissionOverlayRequested: Boolean = false
    /**
     * The last runnable given to onDoLaunchOverlay. A cancel on the OVERLAY_FAILED_GMS dialog runs
     * it.
     */
    private var overlayAppLaunchRunnable: Runnable? = null

    // Dialog
    internal var isDialogShowing: Boolean = false
    /**
     * While true, onResume skips getSidedFwStatus, onPause skips setOption, and
     * checkToFinishActivity closes the screen.
     */
    internal var isDoNotAskAgainChecked: Boolean = false
    /**
     * The dialog or bottom sheet currently recorded as open. checkSavedState shows it again on
     * resume; dismissAlertDialog and resetBottomSheetDialog clear it.
     */
    internal var currentDialogType: DialogType? = null

    // Connect Mode Dialog
    internal var isUpdated: Boolean = false
    /**
     * Cleared when a launch succeeds and set when the OVERLAY_FAILED_GMS cancel path runs the
     * stored launch runnable.
     */
    internal var isLaunchingGame: Boolean = false
    internal var connectionMode: SidedDeviceConnectMode? = null
    /**
     * Set by both the cancel and the positive click on the FIRMWARE_UPDATE dialog.
     */
    internal var skipUpdate: Boolean = false
    /**
     * showDfu clears this result before it opens the firmware screen.
     */
    internal var sidedFwStatusResult: Result<SidedDeviceMode>? = null
    /**
     * Read by showDfu: any value other than BOTH, null included, opens the firmware screen with
     * true.
     */
    internal var sideHasFwUpdate: SidedDeviceMode? = null
    /**
     * Set once the user accepts the insufficient-storage dialog so that the next
     * applyProfileAndPlay skips the storage check. onDoLaunchOverlay resets it on each overlay
     * launch, so one acceptance covers one launch.
     */
    private var storageSpaceContinuePlay = false

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * The steps run in order. First the overlay-permission retry, then the firmware status unless
     * do-not-ask is checked, then checkSavedState, which refreshes the connection view and reopens
     * any recorded dialog.
     */
    override fun onResume() {
        super.onResume()

        // Overlay permission
        if (isPermissionOverlayRequested) {
            // The retry happens only once the permission is granted. Otherwise the flag stays set
            // and the check repeats on a later resume.
            if (view()?.checkCanDrawOverlay()!!) {
                updateAndApplyProfile()
                isPermissionOverlayRequested = false
            }
        }

        if (isPermissionOverlayRequested && currentDialogType == null) {
            if (currentDialogType != DialogType.OPTION_DO_NOT_SHOW_AGAIN) {
                view()?.onHideProgressLayout()
            }
        }

        if (!isDoNotAskAgainChecked) {
            getSidedFwStatus()
        }

        checkSavedState()
    }

    /**
     * Saves currentOption every time the screen pauses, unless do-not-ask is checked.
     */
    override fun onPause() {
        super.onPause()
        if (!isDoNotAskAgainChecked) {
            setOption()
        }
    }

    /**
     * Cancels only the two tracked jobs; coroutines started by plain launch calls are not held in
     * these fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        sideDeviceConnectJob?.cancel()
        sideDeviceConnectJob = null

        getOptionJob?.cancel()
        getOptionJob = null
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
    }

    /**
     * Any state other than CONNECTED is reported to the view as disconnected.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Device Connection - state: $state")
        if (state == ConnectionState.CONNECTED) {
            view()?.onDeviceConnected()
        } else {
            view()?.onDeviceDisconnected()
        }
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onBtAclConnectionStateChanged] Bluetooth ACL connection - state: $state")
        // An ACL disconnect is passed on only when deviceInteractor also reports no connection.
        // While the interactor still reports a connection, the view is left alone.
        if (state == ConnectionState.DISCONNECTED && !deviceInteractor.isConnected()) {
            view()?.onDeviceDisconnected()
        }
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        Timber.i("[onBtAdapterStateChanged] Bluetooth Adapter - state: $state")
        if (state == BluetoothAdapterState.DISABLED) {
        }
    }

    /**
     * Runs on the default dispatcher, and the job is stored in getOptionJob so that onDestroy can
     * cancel it.
     */
    fun getOption(appName: String, packageName: String, isPubG: Boolean, isControllerSupported: Boolean, showOption: Boolean) {
        getOptionJob = launch(Dispatchers.Default) {
            runGetOption(appName, packageName, isControllerSupported, isPubG, showOption)
        }
    }

    /**
     * The connection state is read again from deviceInteractor instead of taken from the last
     * callback. A non-null currentDialogType is shown again through showOverlayDialog and marked
     * as showing.
     */
    fun checkSavedState() {
        if (deviceInteractor.isConnected()) {
            view()?.onDeviceConnected()
        } else {
            view()?.onDeviceDisconnected()
        }

        currentDialogType?.let { diaType ->
            isDialogShowing = true
            showOverlayDialog(diaType)
        }
    }

    /**
     * Records the package of currentOption off the main thread. applyProfileAndPlay calls it after
     * a non-overlay profile has been applied.
     */
    fun setLastPlayedGame() {
        launch(Dispatchers.Default) {
            gameLaunchInteractor.setLastPlayedGame(currentOption!!.packageName)
        }
    }

    /**
     * Uses the main dispatcher because it touches the view. The screen closes only when the
     * option's willAskAgain is true.
     */
    fun gameLaunchSuccess() {
        launch(Dispatchers.Main) {
            isLaunchingGame = false
            view()?.onHideProgressLayout()
            if (currentOption!!.willAskAgain) {
                view()?.onActivityFinish()
            }
        }
    }

    fun checkToFinishActivity() {
        if (isDoNotAskAgainChecked) {
            view()?.onActivityFinish()
        }
    }

    /**
     * Entry point for starting a game, also re-entered from onResume, the usage-warning dialog and
     * the storage dialog. It returns early when there is no option. It goes on to
     * applyProfileAndPlay only if saving the option returns true and a device is connected.
     */
    fun updateAndApplyProfile() {
        if (currentOption == null) {
            Timber.i("[updateAndApplyProfile] Something Went Wrong - Current Option is NULL!")
            return
        }

        launch(Dispatchers.Default) {
            if (gameLaunchInteractor.setOption(currentOption!!)) {
                if (deviceInteractor.isConnected()) {
                    applyProfileAndPlay()
                }
            }
        }
    }

    fun setTencentModeAndPlay() {
        launch(Dispatchers.Default) {
            runSetTencentModeAndPlay()
        }
    }

    /**
     * Marks isUpdated and saves the option in the background. Unlike updateAndApplyProfile, it
     * ignores the result and launches nothing.
     */
    fun setOption() {
        isUpdated = true
        launch(Dispatchers.Default) {
            gameLaunchInteractor.setOption(currentOption!!)
        }
    }

    /**
     * Opens the profiler only with both a connection and an option; either one missing is reported
     * to the view as a disconnect.
     */
    fun editProfile() {
        if (deviceInteractor.isConnected() && currentOption != null) {
            view()?.onShowProfiler(currentOption!!)
        } else {
            view()?.onDeviceDisconnected()
        }
    }

    fun showDfu() {
        sidedFwStatusResult = null
        view()?.onShowDfu(sideHasFwUpdate != SidedDeviceMode.BOTH)
    }

    /**
     * Starts the game through the view, and closes the screen when the option asks again. The
     * progress layout is hidden 500 ms later rather than at once.
     */
    fun playGame(packageName: String) {
        view()?.onPlayGame(packageName)

        if (currentOption!!.willAskAgain) {
            view()?.onActivityFinish()
        }

        launch {
            delay(500)
            view()?.onHideProgressLayout()
        }
    }

    fun acceptOverlayMultiplePermWarning(accepted: Boolean) {
        launch(Dispatchers.Default) {
            gameLaunchInteractor.overlayMultiplePermWarningAccepted(accepted)
        }
    }

    fun closeTopScreens() {
        view()?.onCloseTopScreens()
    }

    fun showDoNotAskMeAlert(visibility: Boolean) {
        // The type is recorded before branching, so that hiding also clears it through
        // resetBottomSheetDialog.
        currentDialogType = DialogType.OPTION_DO_NOT_SHOW_AGAIN
        if (visibility) {
            view()?.onDoNotShowAsk()
        } else {
            resetBottomSheetDialog()
        }
    }

    fun resetBottomSheetDialog() {
        // Clears currentDialogType only for the three bottom-sheet types, so a recorded alert type
        // survives. The sheet is dismissed in every case.
        if (currentDialogType == DialogType.OPTION_DO_NOT_SHOW_AGAIN || currentDialogType == DialogType.TENCENT_MODE || currentDialogType == DialogType.OVERLAY_MULTIPLE_PERMISSION) {
            currentDialogType = null
        }
        view()?.onDismissBottomSheet()
    }

    fun setOverlayMultiplePermDialogForState(isShowing: Boolean) {
        // Recording this type makes status 4 in onDoLaunchOverlay skip the OVERLAY_FAILED_GMS
        // alert. The progress layout is hidden here only when do-not-ask is unchecked.
        currentDialogType = DialogType.OVERLAY_MULTIPLE_PERMISSION
        if (isShowing) {
            if(!isDoNotAskAgainChecked) {
                view()?.onHideProgressLayout()
            }
            view()?.onShowOverlayMultiplePermDialog()
        } else {
            resetBottomSheetDialog()
        }
    }

    fun showDisconnectDialog(show: Boolean) {
        if (show) {
            view()?.onShowDisconnectDialog()
        } else {
            // Hiding the disconnect dialog returns early while one of the bottom-sheet types is
            // recorded, so that sheet stays open. For any other type, or none, the sheet is reset.
            when (currentDialogType) {
                DialogType.OVERLAY_MULTIPLE_PERMISSION,
                DialogType.TENCENT_MODE,
                DialogType.OPTION_DO_NOT_SHOW_AGAIN -> return
                else -> {}
            }
            resetBottomSheetDialog()
        }
    }

    /**
     * The view passes the type by its enum name, so each branch compares against name.
     * dismissAlertDialog runs first, so currentDialogType is already null in every branch.
     */
    fun alertDialogCancelClick(type: String) {
        dismissAlertDialog()

        if (type == DialogType.OVERLAY_PERMISSION.name) {
            view()?.onHideProgressLayout()
            if (currentOption?.willAskAgain == true) {
                view()?.onActivityFinish()
            }
        } else if (type == DialogType.OVERLAY_FAILED_32BIT.name) {
            view()?.onHideProgressLayout()
        } else if (type == DialogType.OVERLAY_FAILED_GMS.name) {
            // Marks a launch in progress and continues with the runnable stored by
            // onDoLaunchOverlay, if there is one.
            isLaunchingGame = true
            overlayAppLaunchRunnable?.run()
        } else if (type == DialogType.OVERLAY_USAGE_WARNING.name) {
            view()?.onHideProgressLayout()
        } else if (type == DialogType.OVERLAY_INSUFFICIENT_STORAGE_SPACE.name) {
            view()?.onHideProgressLayout()
        } else if (type == DialogType.FIRMWARE_UPDATE.name) {
            skipUpdate = true
        }
    }

    fun alertDialogDismiss(type: String) {
        if (type == DialogType.OVERLAY_PERMISSION.name) {
            view()?.onHideProgressLayout()
        }
    }

    /**
     * As with cancel, the dialog is dismissed first, then the type decides the action. Permission
     * types open the request, the usage warning records acceptance and retries, the storage dialog
     * retries past the storage check, and the firmware dialog opens the update screen.
     */
    fun alertDialogPositiveClick(type: String) {
        dismissAlertDialog()

        if (type == DialogType.OVERLAY_PERMISSION.name ||
                type == DialogType.OVERLAY_FAILED_NEED_DRAW_OVERLAY.name) {
            requestDrawOverlaysPermission()
        } else if (type == DialogType.OVERLAY_FAILED_32BIT.name) {
            view()?.onInstallOverlayPlugin()
            view()?.onHideProgressLayout()
        } else if (type == DialogType.OVERLAY_FAILED_GMS.name) {
            showOverlayGms()
        } else if (type == DialogType.OVERLAY_PERMISSION_WRITE_EXTERNAL_STORAGE.name) {
            requestWriteExternalStoragePermission()
        } else if (type == DialogType.OVERLAY_USAGE_WARNING.name) {
            // The retry runs only if an option exists. The acceptance is saved in its own
            // coroutine, separate from the one that updateAndApplyProfile starts.
            view()?.onTransparentProgress()
            if (currentOption != null) {
                overlayAccountBanWarningAccepted(true)
                updateAndApplyProfile()
            }
        } else if (type == DialogType.OVERLAY_INSUFFICIENT_STORAGE_SPACE.name) {
            // Must be set before updateAndApplyProfile, because applyProfileAndPlay reads this
            // flag to skip hasEnoughStorageForOverlay.
            storageSpaceContinuePlay = true
            updateAndApplyProfile()
        } else if (type == DialogType.FIRMWARE_UPDATE.name) {
            skipUpdate = true
            view()?.onHideProgressLayout()
            showDfu()
        }
    }

    fun hideProgressLayout() {
        view()?.onHideProgressLayout()
    }

    /**
     * Stores the runnable for a later OVERLAY_FAILED_GMS cancel, and resets
     * storageSpaceContinuePlay so that a storage acceptance covers only the launch it was given
     * for.
     */
    fun onDoLaunchOverlay(status: Int, runnable: Runnable?) {
        overlayAppLaunchRunnable = runnable
        storageSpaceContinuePlay = false

        // Status codes reported by the overlay framework
        when(status) {
            // Codes 10, 3, 4, 5 and 6 open a dialog through gameLauncherAlert. Codes 0, 1 and 2
            // only log. Any other code does nothing.
            10 -> {
                Timber.i("[onDoLaunch] Overlay LAUNCH_MODE_OVERLAY_LOADING")
                gameLauncherAlert(DialogType.LOADING)
            }
            0 -> {
                Timber.i("[onDoLaunch] Overlay SUCCESS")
            }
            1 -> {
                Timber.i("[onDoLaunch] Overlay FAIL_UNKNOWN")
            }
            2 -> {
                Timber.i("[onDoLaunch] Overlay FAIL_INSTALL_ERROR")
            }
            3 -> {
                Timber.i("[onDoLaunch] Overlay OVERLAY_FAILED_32BIT")
                gameLauncherAlert(DialogType.OVERLAY_FAILED_32BIT)
            }
            4 -> {
                Timber.i("[onDoLaunch] Overlay OVERLAY_FAILED_GMS")
                // Skipped while the multiple-permission sheet is recorded, so this alert does not
                // replace that sheet's type in currentDialogType.
                if (currentDialogType != DialogType.OVERLAY_MULTIPLE_PERMISSION) {
                    gameLauncherAlert(DialogType.OVERLAY_FAILED_GMS)
                }
            }
            5 -> {
                Timber.i("[onDoLaunch] Overlay FAIL_NEED_DRAW_OVERLAY")
                gameLauncherAlert(DialogType.OVERLAY_FAILED_NEED_DRAW_OVERLAY)
            }
            6 -> {
                Timber.i("[onDoLaunch] Overlay FAIL_NEED_WRITE_EXTERNAL_STORAGE")
                gameLauncherAlert(DialogType.OVERLAY_PERMISSION_WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Switches to the main dispatcher only for the view calls. The TWO_SIDED_BOTH_CONNECTED branch
     * runs its block only when currentOption and its isControllerSupported are non-null.
     */
    internal suspend fun connectModeChanged(connectMode: SidedDeviceConnectMode) {
        when (connectMode) {
            SidedDeviceConnectMode.ONE_SIDED -> {
                withContext(Dispatchers.Main) {
                    view()?.onConnectModeOneSided()
                }
            }
            SidedDeviceConnectMode.TWO_SIDED_ONE_CONNECTED -> {
                withContext(Dispatchers.Main) {
                    view()?.onConnectModeSidedOneConnected()
                }
            }
            SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED -> {
                currentOption?.isControllerSupported?.let {
                    withContext(Dispatchers.Main) {
                        notifyControllerSupport(it)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun getSidedFwStatus() {
        Timber.i("[getSidedFwStatus] Sided FW Status")
        // Runs on the default dispatcher once the option has loaded: its ask-again flag decides the
        // prompt, and both ask the controller over one characteristic. Skipped while do-not-ask is
        // checked, as onResume does.
        launch(Dispatchers.Default) {
            getOptionJob?.join()
            if (!isDoNotAskAgainChecked) runGetSidedFwStatus()
        }
    }

    /**
     * Saves the user's answer. The overload without arguments, read in applyProfileAndPlay,
     * decides whether the warning has to be shown again.
     */
    private fun overlayAccountBanWarningAccepted(isChecked: Boolean) {
        launch(Dispatchers.Default) {
            gameLaunchInteractor.overlayAccountBanWarningAccepted(isChecked)
        }
    }

    /**
     * Runs on a background dispatcher and wraps every view call in withContext(Main). In overlay
     * mode the checks run in order: permission, warning, then storage. Each failing check records
     * its dialog and stops. Example: permission granted, warning accepted,
     * storageSpaceContinuePlay false and enough storage lead to getFrameworkManager; with too
     * little storage, the storage dialog is shown instead.
     */
    internal suspend fun applyProfileAndPlay() {
        if (currentOption == null) {
            Timber.i("[applyProfileAndPlay] Play Game: Something Went Wrong - Current Option is NULL!")
            return
        }

        if (currentOption!!.launchMode == GameLaunchMode.OVERLAY.modeId) {
            Timber.i("[applyProfileAndPlay] Play Game: Play with Overlay")
            Timber.i("[applyProfileAndPlay] Play Game: Option - $currentOption!! ")

            if (!gameOverlayUtilsRepository.canDrawOverlays()) {
                Timber.i("[applyProfileAndPlay] Play Game: Overlay - Draw overlay permission.")
                // These flags let onResume retry after the permission screen and let
                // checkSavedState show the dialog again.
                isPermissionOverlayRequested = true
                isDialogShowing = true
                currentDialogType = DialogType.OVERLAY_PERMISSION
                withContext(Dispatchers.Main) {
                    view()?.onShowOverlayPermissionDialog()
                }
            } else if (gameLaunchInteractor.overlayAccountBanWarningAccepted()) {
                if (!storageSpaceContinuePlay) {
                    if (gameLaunchInteractor.hasEnoughStorageForOverlay()) {
                        withContext(Dispatchers.Main) {
                            view()?.getFrameworkManager(currentOption!!)
                        }
                    } else {
                        Timber.i("[applyProfileAndPlay] Play Game: Overlay - Insufficient phone storage space.")
                        isDialogShowing = true
                        withContext(Dispatchers.Main) {
                            showOverlayStorageSpaceWarning()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        view()?.getFrameworkManager(currentOption!!)
                    }
                }
            } else {
                Timber.i("[applyProfileAndPlay] Play Game: Overlay - Account Ban warning")
                isDialogShowing = true
                currentDialogType = DialogType.OVERLAY_USAGE_WARNING
                withContext(Dispatchers.Main) {
                    view()?.onShowOverlayUsageWarningDialog()
                }
            }
        } else {
            // Non-overlay modes apply the profile straight away. If applyProfile returns false,
            // nothing is launched or shown.
            if (profileInteractor.applyProfile(currentOption!!.packageName, currentOption!!.appName, currentOption!!.launchMode)) {
                Timber.i("[applyProfileAndPlay] Play Game: Play without Overlay")
                Timber.i("[applyProfileAndPlay] Play Game: Option - $currentOption!! ")
                setLastPlayedGame()
                withContext(Dispatchers.Main) {
                    // playGame touches the view, so it runs on the main dispatcher.
                    playGame(currentOption!!.packageName)
                }
            }
        }
    }

    internal fun sidedDeviceConnectObserver() {
        Timber.i("[sidedDeviceConnectObserver] Connect Mode - Init")
        // The job is kept in sideDeviceConnectJob so that onDestroy can cancel it.
        sideDeviceConnectJob = launch(Dispatchers.Default) {
            sidedDeviceConnectObserver(this@LaunchOptionActivityPresenter)
        }
    }

    /**
     * Overlay mode ignores deviceMode and asks for the framework manager. Other modes set the
     * device mode before playGame. Both paths run on Main.
     */
    private suspend fun setDeviceModeAndPlay(deviceMode: DeviceMode) {
        withContext(Dispatchers.Main) {
            if (currentOption!!.launchMode == GameLaunchMode.OVERLAY.modeId) {
                view()?.getFrameworkManager(currentOption!!)
            } else {
                deviceInteractor.setDeviceMode(deviceMode)
                playGame(currentOption!!.packageName)
            }
        }
    }

    private fun showOverlayGms() {
        launch(Dispatchers.Default) {
            runShowOverlayGms()
        }
    }

    private fun requestWriteExternalStoragePermission() {
        // Asks the view for the permission only when the repository reports that it is missing;
        // otherwise nothing happens.
        if (!gameOverlayUtilsRepository.hasWriteExternalStoragePermission()) {
            view()?.requestWriteExternalStoragePermission()
        }
    }

    private fun requestDrawOverlaysPermission() {
        view()?.requestDrawOverlaysPermission()
    }

    private fun gameLauncherAlert(type: DialogType) {
        // The type is recorded before the dialog is shown so that checkSavedState can show it
        // again after the screen resumes.
        isDialogShowing = true
        currentDialogType = type
        showOverlayDialog(type)
    }

    private fun dismissAlertDialog() {
        // Resets both dialog fields before the view dismisses the dialog, so the next resume
        // reopens nothing.
        isDialogShowing = false
        currentDialogType = null
        view()?.onDismissAlertDialog()
    }

    private fun showOverlayDialog(dialogType: DialogType) {
        // Only maps a type to its view method. Types not listed, such as LOADING, show nothing
        // here.
        when(dialogType) {
            DialogType.OVERLAY_PERMISSION -> view()?.onShowOverlayPermissionDialog()
            DialogType.OVERLAY_FAILED_NEED_DRAW_OVERLAY -> view()?.onShowOverlayDrawPermissionDialog()
            DialogType.OVERLAY_FAILED_32BIT -> view()?.onShowOverlay32BitDialog()
            DialogType.OVERLAY_FAILED_GMS -> view()?.onShowOverlayGmsDialog()
            DialogType.OVERLAY_PERMISSION_WRITE_EXTERNAL_STORAGE -> view()?.onShowOverlayExternalStoragePermissionDialog()
            DialogType.OVERLAY_USAGE_WARNING -> view()?.onShowOverlayUsageWarningDialog()
            DialogType.OVERLAY_INSUFFICIENT_STORAGE_SPACE -> view()?.onShowOverlayStorageSpaceWarningDialog()
            DialogType.OVERLAY_MULTIPLE_PERMISSION -> view()?.onShowOverlayMultiplePermDialog()
            DialogType.TENCENT_MODE -> view()?.onShowTencentModeDialog()
            DialogType.OPTION_DO_NOT_SHOW_AGAIN -> view()?.onDoNotShowAsk()
            else -> {}
        }
    }
}
