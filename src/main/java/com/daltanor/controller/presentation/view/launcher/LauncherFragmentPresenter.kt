/*
 * Presents a launcher screen that links the controller's Bluetooth connection to a list of games
 * the user can start. onCreate starts two observers that follow the side-device streams, onResume
 * reloads last-played games and restores saved state, and onDestroy cancels the tracked jobs.
 * initData checks pairing and connection, then connects, caches the sided device and loads games.
 * Loading runs on Dispatchers.Default and results go to the view on Main. For a launch,
 * showOptionOrPlayGame must run first: it stores the selected game and the option flag, which the
 * device-mode step reads with a non-null assertion.
 */
package com.daltanor.controller.presentation.view.launcher

import com.daltanor.base.data.cloud.network.NetworkRepository
import com.daltanor.base.data.common.repository.AppOpsManagerRepository
import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.Result
import com.daltanor.common.error.CommonError
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice
import com.daltanor.controller.domain.interactor.GameAppInteractor
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class LauncherFragmentPresenter @Inject constructor(
    internal val deviceInteractor: DeviceInteractor,
    internal val gameAppInteractor: GameAppInteractor,
    private val appOpsManagerRepository: AppOpsManagerRepository,
    private val networkRepository: NetworkRepository,
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BaseBtPresenter<LauncherFragmentView>(
    locationRepository,
    btAclRepository,
    btRepository,
    bleDeviceProvider,
    contextProvider
) {

    /**
     * Latest value from the sided firmware status stream; it stays null until the first emission,
     * and dfuClick treats null the same as any mode other than BOTH.
     */
    private var sidedDeviceModeStatus: SidedDeviceMode? = null
    var totalGames = 0
    var isMappedWithSelectedGames = false

    /**
     * Starts as true, so a first viewPairedDeviceState(true) calls no view method, while a first
     * false calls onNoPairedDevice.
     */
    private var devicePairState = true
    /**
     * Set by the connect-mode observer: true for every mode except TWO_SIDED_BOTH_CONNECTED.
     */
    private var isSingleController = false
    private var showLaunchOption: Boolean = false
    private var isFetchingGames = false
    /**
     * Set when the PUBG mode dialog is shown and cleared by dismissDialog; checkSavedState uses it
     * to show the dialog again on resume.
     */
    private var isShowingPubGModeDialog = false
    private var sidedDevice: SidedDevice? = null

    /**
     * These four jobs are the only ones cancelled in onDestroy; the other launches here are not
     * stored.
     */
    private var initDataJob: Job? = null
    private var sidedFwStatusJob: Job? = null
    private var sideDeviceConnectJob: Job? = null
    private var getGamesJob: Job? = null

    /**
     * Non-null only after showOptionOrPlayGame; setDeviceModeAndShowLaunchOption and
     * setPubGModeAndShowOption read it with !!.
     */
    private var selectedGameApp: GameApp? = null
    private var hasPairedDevices = false

    var compatibleGames: List<GameApp> = listOf()
    var unTestedGames: List<GameApp> = listOf()
    internal var playedGames: List<MainFeaturedGame> = listOf()

    override fun onCreate() {
        super.onCreate()
        sidedFwStatusModeObserver()
        sidedDeviceConnectObserver()
    }

    override fun onResume() {
        super.onResume()
        getLastPlayedGames()
        checkSavedState()
    }

    /**
     * Three paths: with no paired device, only games load; when paired but not connected, games
     * load and then connect runs; when connected, the sided device is fetched before games load.
     * getGames starts its own coroutine, so it is not awaited here.
     */
    fun initData() {
        initDataJob = launch(Dispatchers.Default) {
            hasPairedDevices = deviceInteractor.hasPairedDevices()
            viewPairedDeviceState(hasPairedDevices)
            if (!hasPairedDevices) {
                getGames(false)
                return@launch
            }
            if (!deviceInteractor.isConnected()) {
                getGames(false)
                // Start connecting to Device
                connect()
            } else {
                getSidedDevice()
                getGames(false)
            }
        }
    }

    /**
     * Looks the game up and plays it as a tap on it in the lists does, through
     * showOptionOrPlayGame without the launch options.
     */
    fun playLastGame(packageName: String) {
        launch(Dispatchers.Default) {
            LastGameLauncher(this@LauncherFragmentPresenter)(packageName)
        }
    }

    /**
     * Loads the game lists on a background coroutine and pushes them to the view on the main
     * thread. It calls gameAppInteractor only when nothing is loaded yet or a refresh is asked for,
     * stores the sorted lists and counts, then hands off to getLastPlayedGames. isFetchingGames
     * marks the run while it is in progress. Each call replaces getGamesJob without cancelling an
     * earlier job, so onDestroy cancels only the most recent one.
     */
    fun getGames(isRefresh: Boolean) {
        getGamesJob = launch(Dispatchers.Default) {
            isFetchingGames = true

            // The no-network notice shows only when nothing is loaded yet, and the fetch still
            // goes ahead.
            if (!networkRepository.hasNetwork && totalGames == 0)
                withContext(Dispatchers.Main) { view?.onNoNetworkConnection() }

            var checkUpdate = false

            // A cloud update check runs only after the first, empty load, once the view has been
            // filled.
            if (totalGames == 0) checkUpdate = true

            if (totalGames == 0 || isRefresh) {
                withContext(Dispatchers.Main) {
                    if (totalGames == 0 && !isMappedWithSelectedGames)
                        view?.showProgress()
                    view?.onShowLauncherBackground(false)
                }

                val result = gameAppInteractor.getGameAppData()

                if (result is Result.Success) {
                    compatibleGames = result.data.compatibleGames
                    unTestedGames = result.data.unTestedGames
                    totalGames = result.data.totalGames
                    isMappedWithSelectedGames = result.data.isMappedWithSelectedGames
                    // Names are lower-cased for sorting, so "apex" and "Zelda" sort alphabetically
                    // regardless of case.
                    compatibleGames = compatibleGames.sortedBy {
                        it.name.toLowerCase()
                    }
                    unTestedGames = unTestedGames.sortedBy {
                        it.name.toLowerCase()
                    }
                }
            }

            withContext(Dispatchers.Main) {
                view?.onGetCompatibleGames(compatibleGames)
                view?.onGetUnTestedGames(unTestedGames)
                view?.onShowEmptyView(totalGames == 0)

                isFetchingGames = false

                if (totalGames == 0) {
                    view?.onShowLauncherBackground(true)
                } else {
                    // With no compatible games, the stored last-played game is reset before the
                    // last-played list is refreshed.
                    if (compatibleGames.isEmpty())
                        gameAppInteractor.setLastPlayedGame("")
                    getLastPlayedGames()
                }
            }

            if (checkUpdate) {
                Timber.d("[getGameAppData] Get updates from cloud!")
                gameAppInteractor.getGameAppsUpdate()
            }
        }
    }

    fun getGameAppsUpdate() {
        launch(Dispatchers.Default) {
            Timber.i("[getGameAppsUpdate] Get updates from cloud!")
            gameAppInteractor.getGameAppsUpdate()
        }
    }

    fun setLastPlayedGame(packageName: String) {
        launch(Dispatchers.Default) {
            gameAppInteractor.setLastPlayedGame(packageName)
        }
    }

    /**
     * Without app-usage access, the view is asked to show the permission dialog and nothing is
     * loaded.
     */
    fun getMostPlayedGames() {
        // Check if user enable permission
        if (!appOpsManagerRepository.hasAppUsageAccessPermission()) {
            view()?.showAppUsagePermissionDialog()
        } else {
            launch(Dispatchers.Default) {
                MostPlayedGamesLoader(this@LauncherFragmentPresenter)()
            }
        }
    }

    fun setPubGModeAndShowOption() {
        setDeviceModeAndShowLaunchOption(DeviceMode.TENCENT_MODE)
    }

    /**
     * If the device is connected and the game is not blocked for the controller, a PUBG game whose
     * package uses the PUBG config shows the mode dialog, and every other game goes into HID_MODE
     * before the launch option appears. Otherwise the game is launched directly.
     */
    fun showOptionOrPlayGame(showLaunchOption: Boolean, gameApp: GameApp) {
        launch {
            // The qualifier is needed because the parameter has the same name as the field.
            this@LauncherFragmentPresenter.showLaunchOption = showLaunchOption
            selectedGameApp = gameApp
            if (deviceInteractor.isConnected() && !selectedGameApp!!.isBlockedController()) {
                // If the game is a PUBG China, show PUBG mode dialog
                if (selectedGameApp!!.isPubG()) {
                    if (gameAppInteractor.usePubGConfig(selectedGameApp!!.packageName)) {
                        Timber.i("[showOptionOrPlayGame] Show Option/Play Game: Game is a PUBG China")
                        isShowingPubGModeDialog = true
                        // Show PUBG mode Dialog
                        view()?.showPubGModeDialog()
                    } else {
                        setDeviceModeAndShowLaunchOption(DeviceMode.HID_MODE)
                    }
                } else {
                    setDeviceModeAndShowLaunchOption(DeviceMode.HID_MODE)
                }
            } else {
                Timber.i("[showOptionOrPlayGame] Show Option/Play Game: Device is not connected or game is blocked for this controller.")
                view()?.playGame(selectedGameApp!!.packageName)
            }
        }
    }

    fun appUsageAccessSettings() {
        view()?.showAppUsageAccessSettings()
    }

    fun dfuClick() {
        // Passes true whenever the mode is not BOTH, including before any mode has arrived.
        view()?.showDfu(sidedDeviceModeStatus != SidedDeviceMode.BOTH)
    }

    fun dismissDialog() {
        isShowingPubGModeDialog = false
        view()?.dismissBottomSheetDialog()
    }

    /**
     * The view is notified only when the state differs from the inherited cachedConnectionState.
     * The cache is updated either way, so a repeated state causes no second callback.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Device Connection - state: $state")
        if (state != cachedConnectionState) {
            launch(Dispatchers.Main) {
                if (state == ConnectionState.CONNECTED) {
                    view()?.onDeviceConnected()
                } else {
                    view()?.onDeviceDisconnected()
                }
            }
        }
        cachedConnectionState = state
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onBtAclConnectionStateChanged] Bluetooth ACL connection - state: $state")
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        Timber.i("[onBtAdapterStateChanged] Bluetooth connection - state: $state")
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        Timber.i("[onBtLocationGpsStateChanged] Bluetooth GPS location - state: $state")
    }

    /**
     * Does nothing if the device is already connected. On success it caches the sided device. Only
     * a ConnectDeviceFailed error reports DISCONNECTED through onConnectionStateChanged; any other
     * error is just logged.
     */
    suspend fun connect(isBtConnect: Boolean = false) {
        withContext(Dispatchers.Default) {
            if (deviceInteractor.isConnected()) {
                Timber.i("[connect] Device: Still connected.")
            } else {
                Timber.i("[connect] Device: Let's try to connect")
                when (val result = deviceInteractor.connect(isBtConnect = isBtConnect)) {
                    is Result.Success -> {
                        getSidedDevice()
                    }
                    is Result.Error -> {
                        Timber.i("[connect] Device: Error while connecting to device. - ${result.error}")
                        if (result.error == CommonError.ConnectDeviceFailed()) {
                            onConnectionStateChanged(ConnectionState.DISCONNECTED)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the result in playedGames before pushing it to the view on Main.
     */
    fun getLastPlayedGames() {
        launch(Dispatchers.Default) {
            LastPlayedGamesLoader(this@LauncherFragmentPresenter)()
        }
    }

    /**
     * Publishes the played games to the view, or an empty list when there are no compatible games,
     * and switches the launcher background to match.
     */
    fun showLastPlayedGames() {
        if (compatibleGames.isEmpty()) {
            Timber.d("[getLastPlayedGames] Last Played Games - set to empty")
            view?.onGetLastPlayedGame(listOf())
            // While a fetch is running, the background is left as it is, and getGames sets it after
            // loading.
            if (!isFetchingGames)
                view?.onShowLauncherBackground(totalGames == 0)
        } else {
            Timber.d("[getLastPlayedGames] Last Played Games - size: ${playedGames.size}")
            view?.onGetLastPlayedGame(playedGames)
            view?.onShowLauncherBackground(playedGames.isNotEmpty())
        }
    }

    /**
     * Runs on every resume. If the interactor reports data changes, the lists are fetched again
     * with isRefresh true. A PUBG dialog that was open is shown again.
     */
    private fun checkSavedState() {
        if (gameAppInteractor.hasDataChanges()) {
            getGames(true)
        }

        if (selectedGameApp != null && isShowingPubGModeDialog) {
            view()?.showPubGModeDialog()
        }
    }

    /**
     * Runs on Main. It sets the device mode and waits 20 ms before asking the view for the launch
     * option, using the flag and game stored by showOptionOrPlayGame.
     */
    private fun setDeviceModeAndShowLaunchOption(mode: DeviceMode) {
        launch(Dispatchers.Main) {
            deviceInteractor.setDeviceMode(mode)
            delay(20)
            view()?.showLaunchOption(showLaunchOption, selectedGameApp!!)
        }
    }

    /**
     * Runs the sidedFwStatusModeObserver block, which hands each mode that arrives while a device
     * is connected to handleSidedFwStatusMode on Main; consumeEach releases the subscription when
     * onDestroy cancels the job or the stream ends.
     */
    private fun sidedFwStatusModeObserver() {
        sidedFwStatusJob = launch(Dispatchers.Default, block = sidedFwStatusModeObserver)
    }

    /**
     * Records a new sided-device mode and tells the view, but only when the mode has changed, so
     * duplicate updates never reach the view.
     */
    internal fun handleSidedFwStatusMode(mode: SidedDeviceMode) {
        if (sidedDeviceModeStatus != mode) {
            sidedDeviceModeStatus = mode
            view()?.onGetSidedDeviceFwStatus(mode)
        }
    }

    /**
     * Same pattern as the firmware observer, reducing each connect mode to the isSingleController
     * flag.
     */
    private fun sidedDeviceConnectObserver() {
        sideDeviceConnectJob = launch(Dispatchers.Default) {
            deviceInteractor.getSidedDeviceConnectMode().openSubscription().let { channel ->
                try {
                    for (state in channel) {
                        isSingleController =
                            state != SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED
                    }
                } finally {
                    channel.cancel()
                }
            }
        }
    }

    /**
     * Calls the view only when the pairing state changes, then records the new state for the next
     * comparison.
     */
    suspend fun viewPairedDeviceState(isPaired: Boolean) {
        if (devicePairState != isPaired) {
            withContext(Dispatchers.Main) {
                if (isPaired) {
                    view()?.onHasPairedDevice()
                } else {
                    view()?.onNoPairedDevice()
                }
            }
        }
        devicePairState = isPaired
    }

    /**
     * Fetches the sided device only while the cache is empty. A null result is not cached, so the
     * next call queries again.
     */
    suspend fun getSidedDevice() {
        if (sidedDevice == null) {
            sidedDevice = deviceInteractor.getSidedDevice()
        }
    }

    /**
     * Cancels and clears the stored jobs after the base class is torn down; untracked launches are
     * not touched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        initDataJob?.cancel()
        initDataJob = null
        sideDeviceConnectJob?.cancel()
        sideDeviceConnectJob = null
        sidedFwStatusJob?.cancel()
        sidedFwStatusJob = null
        getGamesJob?.cancel()
        getGamesJob = null
    }
}
