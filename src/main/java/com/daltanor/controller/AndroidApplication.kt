/*
 * Application entry point that, once the framework manager reports the main process, builds the
 * dependency graph and starts logging, auth and UI kits, image loading, crash reporting and a
 * network watcher. The network watcher reads connectivity states from the injected repository and
 * calls syncData on reconnects, which queues the sync service and the game data download. A
 * process lifecycle listener tracks foreground state and frees image memory caches when the app
 * goes to the background. The injector getters serve Dagger-built dispatchers, so they only work
 * after the injection step in onMainProcess has run.
 */
package com.daltanor.controller

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.Glide
import com.melsavio.gamebridge.ApiCenter
import com.melsavio.gamebridge.api.ProcessCreateCallback
import com.crashlytics.android.Crashlytics
import com.facebook.drawee.backends.pipeline.Fresco
import com.daltanor.base.data.cloud.network.NetworkRepository
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.common.model.NetworkState
import com.daltanor.controller.annabelle.presentation.internal.SyncService
import com.daltanor.controller.presentation.internal.di.module.DaggerAppComponent
import com.daltanor.controller.presentation.service.GameDataService
import com.daltanor.controller.presentation.view.account.UserAccountActivity
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity
import com.tallavik.android.auth.AuthCore
import com.tallavik.android.auth.base.BaseAuthConfig
import com.tallavik.android.ui.UiCore
import com.tallavik.android.ui.base.UiConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import io.fabric.sdk.android.Fabric
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import timber.log.Timber

class AndroidApplication : MultiDexApplication(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {

    companion object {
        /**
         * Holds the running instance; it stays null until onCreate assigns it, and the
         * main-process callback dereferences it with !!.
         */
        var app: AndroidApplication? = null
    }

    @Inject lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject lateinit var networkRepository: NetworkRepository
    @Inject lateinit var networkStateManager: NetworkStateManager

    private var isAppLaunch = false
    private var isForeGround = false
    /**
     * Stays false until the first network state arrives, so that initial state never triggers a
     * sync.
     */
    private var syncCloudGames = false

    /**
     * Observes the network state and syncs data whenever the network
     * becomes connected again after the first state.
     */
    private fun networkConnectObserver() {
        // The collection runs for the life of the process in GlobalScope, so this method returns
        // at once and the assignment below runs before any state is seen.
        GlobalScope.launch {
            networkRepository.onCreate()
            syncCloudGames = false

            Timber.i("[networkConnectObserver] Network State Observer - will sync: $syncCloudGames")
            // Trace for CONNECTED, DISCONNECTED, CONNECTED: the first only sets the flag, the
            // second keeps it true, and the third calls syncData. Two CONNECTED in a row also sync
            // on the second.
            networkRepository.networkState.openSubscription().consumeEach { state ->
                when (state) {
                    NetworkState.CONNECTED -> {
                        Timber.i("[networkConnectObserver] Network State Observer - network: CONNECTED | will sync: $syncCloudGames")
                        if (syncCloudGames) {
                            Timber.i("[networkConnectObserver] Network State Observer - Call sync data.")
                            syncData()
                        }
                        syncCloudGames = true
                    }
                    NetworkState.DISCONNECTED -> {
                        Timber.i("[networkConnectObserver] Network State Observer - network: DISCONNECTED")
                        syncCloudGames = true
                    }
                    else -> {
                        Timber.i("[networkConnectObserver] Network State Observer - network: NO STATE")
                        syncCloudGames = true
                    }
                }
            }
        }

        isAppLaunch = false
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the framework callback because onMainProcess reads app with !!.
        app = this

        // All setup below runs only when the callback reports the main process, so other processes
        // skip injection and SDK setup.
        ApiCenter.getFrameworkManager().onCreate(this, object : ProcessCreateCallback() {
            override fun onMainProcess() {
                Timber.i("[onMainProcess] Octopus ApiCenter: Overlay Main Process")

                // Monitor app lifecycle
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(app!!))

                // Must precede networkConnectObserver and syncData, which read lateinit fields;
                // reading them first would throw UninitializedPropertyAccessException.
                DaggerAppComponent.builder().application(app!!).build().inject(app!!)

                initLogger()
                initMKit()
                initFresco()
                initFbHashKey()
                initFabric()
                networkConnectObserver()
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The configuration is supplied before the manager attaches to the base context, following
        // the order the calls appear in.
        ApiCenter.getFrameworkManager().setConfig(
                "com.daltanor.gamepad.en",
                "com.daltanor.gamepad.plugin",
                "com.daltanor.controller.presentation.view.HomeActivity",
                "Razer",
                "http://downloads.example")
        ApiCenter.getFrameworkManager().attachBaseContext(this, base)
    }

    private fun initFresco() {
        Fresco.initialize(this)
    }

    private fun initFabric() {
        // Registers the Crashlytics kit with debuggable off, using the instance stored in app.
        Fabric.with(
                Fabric.Builder(app)
                        .kits(Crashlytics.Builder()
                                .build())
                        .debuggable(false)
                        .build())
    }

    private fun initLogger() {
    }

    private fun initMKit() {

        // The staging flag comes from BuildConfig, so the build variant picks the auth
        // environment; the three ids are passed through unchanged.
        AuthCore.init(this, BaseAuthConfig.Builder().apply {
            setIsStaging(BuildConfig.STAGING)
            setGoogleid("GOOGLE_CLIENT_ID_PLACEHOLDER")
            setFacebookid("FACEBOOK_APP_ID_PLACEHOLDER")
            setTwitchid("TWITCH_CLIENT_ID_PLACEHOLDER")
        }.build())

        // The profile and account activity classes are handed to UiCore, and the background video
        // is given as a file URI string from geUiCoreBgVideoResource.
        UiCore.init(this, UserProfileActivity::class.java, UserAccountActivity::class.java,
            UiConfig.Builder(this)
                    .setBgVideoRawResource(geUiCoreBgVideoResource(), true)
                    .setDarkTheme(true)
                    .setEnableMultipleAccount(true)
                    .setAppInfo(R.string.app_name, R.mipmap.ic_launcher)
                    .build()
        )
    }


    /**
     * Copies the raw video into the cache directory once and returns its file URI; later calls
     * find the file and skip the copy.
     */
    private fun geUiCoreBgVideoResource(): String {
        val file = File(cacheDir, "splashVideo")
        try {
            if (!file.exists()) {
                val tmp = File(cacheDir, "splashVideo.tmp")
                BufferedOutputStream(FileOutputStream(tmp)).use { output ->
                    BufferedInputStream(resources.openRawResource(R.raw.titan)).use { input ->
                        // The buffer holds 1024 * 32 = 32768 bytes, so a 100000-byte resource takes four
                        // reads (three full, one of 1696) before read returns -1.
                        val data = ByteArray(1024 * 32)

                        var read = input.read(data)
                        while (read > 0) {
                            output.write(data, 0, read)
                            read = input.read(data)
                        }

                        output.flush()
                    }
                }
                if (!tmp.renameTo(file)) {
                    tmp.delete()
                    throw IOException("Could not move cached video into place")
                }
            }
            // Reached both after a fresh copy and when the cached file already exists.
            return Uri.fromFile(file).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the copy or URI step throws, after the stack trace is printed.
        return ""
    }

    /**
     * Starts the data sync services when the network is connected.
     */
    private fun syncData() {
        Timber.i("[syncData] Data Sync: has network: ${networkRepository.hasNetwork}")
        // The log reports networkRepository.hasNetwork, but the decision uses
        // networkStateManager.isConnected(), so the two can differ.
        if (networkStateManager.isConnected()) {
            Timber.i("[syncData] Data Sync: Trying to sync....")
            // The sync service is queued as work while the game data download is started directly;
            // both run only when the check above passes.
            SyncService.enqueueWork(this, Intent(this, SyncService::class.java))
            GameDataService.startDownload(this)
        }
    }

    private fun initFbHashKey() {
        try {
            val info = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES)

            // Each signing certificate is hashed with SHA and Base64-encoded, giving one logged
            // key per signature.
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashkey = Base64.encode(md.digest(), Base64.DEFAULT)
                Timber.i("[initFbHashKey] printHashKey() Hash Key: ${String(hashkey)}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These getters return the Dagger-populated dispatchers, which are only set after inject() in
     * onMainProcess.
     */
    override fun activityInjector(): AndroidInjector<Activity> {
        return activityInjector
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun serviceInjector(): AndroidInjector<Service> {
        return serviceInjector
    }

    /**
     * Key methods for lifecycle related actions
     */
    inner class AppLifecycleListener(private val application: AndroidApplication) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            // app moved to foreground
            Timber.d("[onMoveToForeground] Application Lifecycle: Moving to foreground")
            application.isForeGround = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            // app moved to background
            Timber.d("[onMoveToBackground] Application Lifecycle: Moving to background")
            application.isForeGround = false
            // Glide memory is cleared on the thread delivering the lifecycle event, while Fresco's
            // memory caches are cleared inside a GlobalScope coroutine.
            Glide.get(application).clearMemory()
            GlobalScope.launch {
                Fresco.getImagePipeline().clearMemoryCaches()
            }
        }
    }
}
