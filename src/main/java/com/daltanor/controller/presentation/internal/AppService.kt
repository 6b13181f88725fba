/*
 * Listens in the background for Bluetooth link events, Bluetooth adapter state changes and app
 * install or removal broadcasts, and turns them into device connect and disconnect calls and
 * game-list updates. The receivers are registered in onCreate after injection and unregistered in
 * onDestroy. Each receiver starts its work on GlobalScope and calls the shared connect and
 * disconnect suspend functions. The job field keeps the delayed connect started when the adapter
 * turns on, so a later link event or removal of the task can cancel it. Removing the task with a
 * main-action intent also exits the framework manager and kills the process.
 */
package com.daltanor.controller.presentation.internal

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Process

import com.melsavio.gamebridge.ApiCenter
import com.daltanor.common.Result
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.domain.interactor.GameAppInteractor
import com.daltanor.controller.domain.interactor.GameInteractor

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class AppService : Service() {
    @Inject
    lateinit var deviceInteractor: DeviceInteractor

    @Inject
    lateinit var gameInteractor: GameInteractor

    @Inject
    lateinit var gameAppInteractor: GameAppInteractor

    /**
     * Only the delayed connect from the adapter STATE_ON case is stored here. The connect launched
     * on an ACL event is not stored, so nothing here can cancel it.
     */
    internal var job: Job? = null

    private val btAclBroadcastReceiver = BluetoothAclReceiver()
    private val btBroadcastReceiver = BluetoothReceiver()
    private val appInstallBroadcastReceiver = AppInstallReceiver()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("[onStartCommand]")
        // The system will not recreate the service with a new start intent after killing it.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come before the receivers are registered, because the broadcast handlers
        // use the lateinit interactors. An unset interactor would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        Timber.i("[onCreate]")

        IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }.run { registerReceiver(btAclBroadcastReceiver, this) }

        IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }.run { registerReceiver(btBroadcastReceiver, this) }

        IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package-scheme URI, so without this data scheme the
            // filter matches none of them.
            addDataScheme("package")
        }.run { registerReceiver(appInstallBroadcastReceiver, this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("[onDestroy]")
        unregisterReceiver(btAclBroadcastReceiver)
        unregisterReceiver(btBroadcastReceiver)
        unregisterReceiver(appInstallBroadcastReceiver)
    }

    override fun onTaskRemoved(intent: Intent?) {
        job?.cancel()
        Timber.i("[onTaskRemoved] Stopping service...")
        Timber.i("[onTaskRemoved] Intent MIME type: ${intent?.type}")
        Timber.i("[onTaskRemoved] Intent action: ${intent?.action}")
        // Other intents only cancel the pending connect and leave the process running.
        if (intent?.action == Intent.ACTION_MAIN) {
            Timber.i("[onTaskRemoved] Stopping overlay service...")
            GlobalScope.launch(Dispatchers.Default) {
                // Waits 500 ms before it exits the framework manager and kills this process.
                delay(500)
                ApiCenter.getFrameworkManager().exit()
                Process.killProcess(Process.myPid())
                Timber.i("[onTaskRemoved] Overlay service stopped!")
                stopSelf()
            }
        }
    }

    inner class BluetoothAclReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Timber.d("[onReceive] Bluetooth ACL - action: $action")

            // A link event replaces any pending delayed connect. For example, if the adapter turns
            // on and a device links within 500 ms, the delayed connect is cancelled and only the
            // connect started by the link event runs.
            if (job != null) {
                job!!.cancel()
                Timber.i("[onReceive] Bluetooth ACL - Cancelling the connect job")
            }
            // A null action matches neither comparison, so the broadcast is only logged.
            if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED, ignoreCase = true)) {
                Timber.d("[onReceive] Bluetooth ACL - state: ACTION_ACL_CONNECTED")
                GlobalScope.launch { connect() }
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED, ignoreCase = true)) {
                Timber.d("[onReceive] Bluetooth ACL - state: ACTION_ACL_DISCONNECTED")
                GlobalScope.launch { disconnect() }
            }
        }
    }

    inner class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Timber.d("[onReceive] Bluetooth Adapter - action: $action")
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED, ignoreCase = true)) {
                // The new adapter state is read from EXTRA_STATE. STATE_OFF and STATE_TURNING_ON
                // are only logged.
                when (intent.extras!!.getInt(BluetoothAdapter.EXTRA_STATE)) {
                    BluetoothAdapter.STATE_OFF -> Timber.d("[onReceive] Bluetooth Adapter - state: STATE_OFF")
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        Timber.d("[onReceive] Bluetooth Adapter - state: STATE_TURNING_OFF")
                        // Disconnects while the adapter is still going down, before it reaches
                        // STATE_OFF.
                        GlobalScope.launch { disconnect() }
                    }
                    BluetoothAdapter.STATE_ON -> {
                        Timber.d("[onReceive] Bluetooth Adapter - state: STATE_ON")
                        // Wait briefly after the adapter turns on before connecting
                        job = GlobalScope.launch {
                            delay(500)
                            connect()
                        }
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> Timber.d("[onReceive] Bluetooth Adapter - state: STATE_TURNING_ON")
                }
            }
        }
    }

    inner class AppInstallReceiver : BroadcastReceiver() {
        // The most recent package update, so each update starts only after the one before it ends.
        private var appUpdateJob: Job? = null

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Timber.d("[onReceive] App Install - $action")

            when (action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    Timber.d("[onReceive] App Install - action: ACTION_PACKAGE_ADDED | data specific: ${intent.data?.schemeSpecificPart}")
                    val previous = appUpdateJob
                    appUpdateJob = GlobalScope.launch(Dispatchers.Default) {
                        previous?.join()
                        // For a URI like package:com.example.game, the scheme-specific part is the
                        // package name. If the data URI is missing, the update is skipped.
                        intent.data?.schemeSpecificPart?.let { packageName ->
                            gameAppInteractor.addToCompatible(packageName)
                            // Installs and removals both pass true after the game list is updated.
                            gameInteractor.hasGameUnOrInstalled(true)
                        }
                    }
                }
                Intent.ACTION_PACKAGE_REMOVED -> {
                    Timber.d("[onReceive] App Install - action: ACTION_PACKAGE_REMOVED | data specific: ${intent.data?.schemeSpecificPart}")
                    val previous = appUpdateJob
                    appUpdateJob = GlobalScope.launch(Dispatchers.Default) {
                        previous?.join()
                        intent.data?.schemeSpecificPart?.let { packageName ->
                            gameAppInteractor.removeGame(packageName)
                            gameInteractor.hasGameUnOrInstalled(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when already connected, so repeated events do not start a second connection.
     * Every caller here uses the default isBtConnect of true. On success it calls getSidedDevice
     * and drops its return value. An error is only logged.
     */
    suspend fun connect(isBtConnect: Boolean = true) = withContext(Dispatchers.Default) {
        if (deviceInteractor.isConnected()) {
            Timber.i("[connect] Device Connect: Still connected.")
            return@withContext
        }

        Timber.i("[connect] Device: Let's try to connect")
        when (val result = deviceInteractor.connect(isBtConnect = isBtConnect)) {
            is Result.Success -> {
                Timber.i("[connect] Device: Connect Success")
                deviceInteractor.getSidedDevice()
            }
            is Result.Error -> {
                Timber.i("[connect] Device Connect: Error while connecting to device. - ${result.error}")
            }
        }
    }

    /**
     * Runs on the Main dispatcher, while connect runs on Default.
     */
    suspend fun disconnect() = withContext(Dispatchers.Main) {
        Timber.i("[connect] Device disconnect: Let's try to disconnect")
        deviceInteractor.disconnect()
    }
}
