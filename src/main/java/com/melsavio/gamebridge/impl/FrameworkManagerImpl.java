/*
 * Implements the host-facing framework API as a process-wide singleton on top of CoreManager.
 * setConfig captures the host's settings in an anonymous SettingConfig. attachBaseContext requires
 * that config, starts CoreManager with it and installs ProxyManager callbacks chosen by process
 * kind. onCreate then runs a ProcessInitializer that wires key-mapping, proxy hooks and the host's
 * ProcessCreateCallback for the current process. Launch, removal and app show/hide events are
 * relayed between the host's callbacks and LaunchAppHelper, CoreManager and KeyMapManager.
 */
package com.melsavio.gamebridge.impl;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import com.melsavio.gameassistant.czkeymap.AppEnv;
import com.melsavio.gameassistant.czkeymap.IAppStateCallback;
import com.melsavio.gameassistant.czkeymap.KeyMapBootstrap;
import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gameassistant.czkeymap.OrientationManager;
import com.melsavio.gamebridge.AppEnvironment;
import com.melsavio.gamebridge.api.ApiAppInfo;
import com.melsavio.gamebridge.api.AppStatusCallback;
import com.melsavio.gamebridge.api.FrameworkManager;
import com.melsavio.gamebridge.api.ProcessCreateCallback;
import com.melsavio.gamebridge.launch.LaunchAppHelper;
import com.melsavio.gamebridge.model.AppInfo;
import com.melsavio.gamebridge.proxy.ProxyManager;
import com.melsavio.gamebridge.ui.BackHomeActivity;
import com.melsavio.gamebridge.utils.VUiKit;
import com.melsavio.supreme.GmsSupport;
import com.melsavio.supreme.client.core.AppLibConfig;
import com.melsavio.supreme.client.core.CoreManager;
import com.melsavio.supreme.client.core.SettingConfig;
import com.melsavio.supreme.client.env.SpecialComponentList;
import com.melsavio.supreme.client.exit.ExitHelper;
import com.melsavio.supreme.client.hook.proxies.runtime.base.RuntimeProxy;
import com.melsavio.supreme.client.stub.StubManifest;
import com.melsavio.supreme.helper.Logger;
import com.melsavio.supreme.helper.compat.BuildCompat;

public class FrameworkManagerImpl implements FrameworkManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile FrameworkManagerImpl instance = null;
    /**
     * Read at event time, not captured, so it can be set before or after onCreate; events arriving
     * while it is null are dropped.
     */
    private AppStatusCallback appStatusCallback;
    /**
     * Stored before CoreManager.initialize, so the initializer hooks see it; it is null when the
     * one-argument onCreate is used.
     */
    private ProcessCreateCallback processCallback;
    private SharedPreferences prefs;
    /**
     * Null until setConfig runs; attachBaseContext and the two config getters depend on it.
     */
    private SettingConfig config;

    private FrameworkManagerImpl() {
    }

    /**
     * Locks only while the instance is still null; later calls return the cached object without
     * synchronizing.
     */
    public static FrameworkManagerImpl getInstance() {
        if (instance == null) {
            synchronized (FrameworkManagerImpl.class) {
                if (instance == null) {
                    instance = new FrameworkManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void setConfig(
            final String setting1,
            final String setting2,
            final String setting3,
            final String setting4
    ) {
        // Passes an empty string as the storage-permission activity name.
        setConfig(setting1, setting2, setting3, setting4, "");
    }

    @Override
    public void setConfig(final String setting1,
                          final String setting2,
                          final String setting3,
                          final String setting4,
                          final String storagePermissionActivityName) {
        // Each getter returns the captured final parameter, so a later setConfig call replaces the
        // whole object rather than mutating it.
        this.config = new SettingConfig() {
            @Override
            public String getStoragePermissionActivityName() {
                return storagePermissionActivityName;
            }

            @Override
            public String getSetting1() {
                return setting1;
            }

            @Override
            public String getSetting3() {
                return setting3;
            }

            @Override
            public String getSetting2() {
                return setting2;
            }

            @Override
            public String getSetting4() {
                return setting4;
            }

            @Override
            public Intent onHandleLauncherIntent(Intent intent) {
                // Builds a new intent rather than editing the incoming one, and copies over only
                // the Google-login-failure flag and a non-empty error-report string.
                final Intent bgIntent = new Intent();
                if (intent.getBooleanExtra("EXTRA_GOOGLE_LOGIN_FAIL", false)) {
                    Logger.log("Test", "onHandleLauncherIntent EXTRA_GOOGLE_LOGIN_FAIL:");
                    bgIntent.putExtra("EXTRA_GOOGLE_LOGIN_FAIL", true);
                }
                String reportError = intent.getStringExtra("EXTRA_REPORT_ERROR");
                if (!TextUtils.isEmpty(reportError)) {
                    bgIntent.putExtra("EXTRA_REPORT_ERROR", reportError);
                }
                Logger.log("Test", "onHandleLauncherIntent StubManifest.PACKAGE_NAME:" + StubManifest.PACKAGE_NAME);
                // Always points the result at BackHomeActivity in StubManifest.PACKAGE_NAME;
                // NEW_TASK makes it start in its own task.
                bgIntent.setComponent(new ComponentName(StubManifest.PACKAGE_NAME, BackHomeActivity.class.getName()));
                bgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return bgIntent;
            }

            @Override
            public AppLibConfig getAppLibConfig(String packageName) {
                // Checked in order: Google apps or services and packages on the special list use
                // their own lib. Any other installed package uses its own lib when bit 0x10000000
                // of its application flags is clear. Example: flags 0x10000044 keep that bit, so
                // the result is UseRealLib. A package with no PackageInfo also falls through to
                // UseRealLib.
                if (GmsSupport.isGoogleAppOrService(packageName)) {
                    return AppLibConfig.UseOwnLib;
                }
                if (SpecialComponentList.useOwnLibPackage(packageName)) {
                    return AppLibConfig.UseOwnLib;
                }
                PackageInfo packageInfo = CoreManager.getInstance().getPackageInfo(packageName, 0);
                if (packageInfo != null && packageInfo.applicationInfo != null &&
                        ((packageInfo.applicationInfo.flags & 0x10000000) == 0)) {
                    return AppLibConfig.UseOwnLib;
                }
                return AppLibConfig.UseRealLib;
            }

            @Override
            public boolean isMarketIntent(Intent intent) {
                // True only for intents whose data URI has the scheme "market"; a null data URI
                // gives false.
                return intent.getData() != null && "market".equals(intent.getData().getScheme());
            }

            @Override
            public String getSigninPackageName() {
                return "com.melsavio.gameassistant.signin";
            }

            @Override
            public boolean isFeatureEnabled() {
                return true;
            }

            @Override
            public boolean isExtraFeatureEnabled() {
                return false;
            }
        };
    }

    public String getBaseConfigValue() {
        // Requires that setConfig has run, since config is null before that; the same holds for
        // getAltConfigValue.
        return config.getSetting1();
    }

    public String getAltConfigValue() {
        return config.getSetting2();
    }

    @Override
    public void attachBaseContext(Application application, Context base) {

        // Fails fast, because CoreManager.startup below needs the config.
        if (config == null) {
            throw new RuntimeException("SettingConfig is null, please invoke setConfig() first.");
        }

        AppEnv.setApplication(application);
        AppEnvironment.getInstance().setApplication(application);

        // MODE_MULTI_PROCESS is used since the framework runs several processes of the same app.
        prefs = base.getSharedPreferences("va", Context.MODE_MULTI_PROCESS);

        try {
            // Startup must come first: the isVirtualProcess, isServerProcess and isMainProcess
            // checks below depend on it. Any Throwable thrown in this block is caught and its stack
            // trace printed, and attachBaseContext then returns normally.
            CoreManager.getInstance().startup(base, config);

            // Only one branch runs; a process of another kind gets no callback here.
            if (CoreManager.getInstance().isVirtualProcess()) {
                CoreManager.getInstance().setSystemReadyCallback(ProxyManager.getInstance().getSystemReadyCallback());
            } else if (CoreManager.getInstance().isServerProcess()) {
                CoreManager.getInstance().setProcessCallback(ProxyManager.getInstance().getProcessCallback());
            } else if (CoreManager.getInstance().isMainProcess()) {
                CoreManager.getInstance().setEmptyCallback(ProxyManager.getInstance().getEmptyCallback());
                // Only in the main process, key-map config loading and then the sign-in file copy
                // run on the main thread 800 ms after attach.
                new Handler(base.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppEnvironment.getInstance().loadKeyMapConfig();
                        AppEnvironment.getInstance().copySigninFile();
                    }
                }, 800);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Application application) {
        onCreate(application, null);
    }

    @Override
    public void onCreate(Application application, ProcessCreateCallback callback) {
        // Set before initialize so the per-process hooks invoked from it can reach the host
        // callback.
        this.processCallback = callback;
        // From here on, an uncaught exception on any thread ends the process.
        installCrashHandler();


        final CoreManager coreManager = CoreManager.getInstance();
        // CoreManager picks the single hook that matches the current process; onOtherProcess does
        // nothing.
        coreManager.initialize(new CoreManager.ProcessInitializer() {
            @Override
            public void onMainProcess() {
                // Key-map setup runs before the host's onMainProcess hook.
                KeyMapBootstrap.init();

                if (processCallback != null) {
                    processCallback.onMainProcess();
                }

                // Bridges KeyMapManager's IAppStateCallback to the host's AppStatusCallback by
                // package name.
                KeyMapManager.getInstance().registerAppStateCallback2(new IAppStateCallback.Stub() {
                    @Override
                    public void onResume(String pkg) throws RemoteException {
                        if (appStatusCallback != null) {
                            appStatusCallback.onResume(pkg);
                        }
                    }

                    @Override
                    public void onPause(String pkg) throws RemoteException {
                        if (appStatusCallback != null) {
                            appStatusCallback.onPause(pkg);
                        }
                    }
                });
            }

            @Override
            public void onVirtualProcess() {
                // These settings are made before the host's onVirtualProcess hook runs.
                // RuntimeProxy.sharedValue is copied from CoreManager at that point.
                coreManager.setActivityCallbacks(ProxyManager.getInstance().getActivityCallbacks());
                coreManager.setTaskDescriptionHook(ProxyManager.getInstance().getTaskDescriptionHook());
                RuntimeProxy.sharedValue = coreManager.getSharedValue();

                if (processCallback != null) {
                    processCallback.onVirtualProcess();
                }
            }

            @Override
            public void onServerProcess() {
                coreManager.setInstallCallback(ProxyManager.getInstance().getInstallCallback());
                // From Android 9 (Pie), WebView needs a distinct data directory per process; the
                // server process gets the suffix "serverProcess".
                if (BuildCompat.isPie()) {
                    WebView.setDataDirectorySuffix("serverProcess");
                }

                if (processCallback != null) {
                    processCallback.onServerProcess();
                }
            }

            @Override
            public void onChildProcess() {
                if (processCallback != null) {
                    processCallback.onChildProcess();
                }
            }

            @Override
            public void onOtherProcess() {
            }
        });

        // Orientation changes are forwarded to OrientationManager only in virtual processes; other
        // processes ignore them.
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (CoreManager.getInstance().isVirtualProcess()) {
                    OrientationManager.getInstance().onOrientationChanged(newConfig.orientation);
                }
            }

            @Override
            public void onLowMemory() {

            }
        });
    }


    @Override
    public void exit() {
        try {
            final CoreManager coreManager = CoreManager.getInstance();
            // Shutdown runs first. ExitHelper.onExit runs only if CoreManager still reports
            // started after it. Exceptions are printed and not rethrown.
            coreManager.shutdown();
            if (coreManager.isStarted()) {
                ExitHelper.onExit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void installCrashHandler() {
        // Replaces any previous default handler. It exits with status -1 without passing the
        // exception on.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                System.exit(-1);
            }
        });
    }

    @Override
    public void launchApp(Context context, String pkg, LaunchStatusCallback callback) {
        // Looks up AppInfo for the package and hands it to LaunchAppHelper with false as its third
        // argument. callback must be non-null because both relays below call it directly.
        LaunchAppHelper.getInstance()
                .launchApp(context, LaunchAppHelper.queryAppInfo(pkg), false, new com.melsavio.gamebridge.launch.LaunchAppHelper.LaunchCallback() {
                    @Override
                    public void onSuccess(AppInfo appInfo) {
                        // Each helper AppInfo is wrapped in a new ApiAppInfo before it reaches the
                        // host.
                        callback.onLaunchStart(new ApiAppInfo(appInfo));
                    }

                    @Override
                    public void onStatus(AppInfo appInfo, int status, Runnable launch) {
                        callback.onDoLaunch(new ApiAppInfo(appInfo), status, launch);
                    }
                });
    }

    private static Boolean checkAppAvailable(final String pkgName) throws Exception {
        // Uninstalls the package through CoreManager and returns the Boolean it reports.
        return CoreManager.getInstance().uninstallPackage(pkgName);
    }

    @Override
    public void removeApp(String pkg) {
        // Hands the uninstall to VUiKit.defer().when as a lambda; this method does not read the
        // result.
        VUiKit.defer().when(() -> checkAppAvailable(pkg));
    }

    @Override
    public void setAppStateCallback(AppStatusCallback callback) {
        this.appStatusCallback = callback;
    }
}
