/*
 * Connects the virtual app core to this app through one shared manager that hands out callback
 * objects for lifecycle, task labels, server start, packages, installs and crashes. Resumed
 * activities get an ActivityProxy that hooks their input receiver, and destroyed activities
 * release it. The proxy list is shared state, touched only from the lifecycle callbacks. The other
 * callbacks rename recent-task entries, register the keymap service once the server is ready,
 * launch freshly installed packages and turn uncaught crashes into a restart of the home screen.
 */
package com.melsavio.gamebridge.proxy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;

import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.czkeymap.KeymapManagerService;
import com.melsavio.gameassistant.utils.SystemUiUtils;
import com.melsavio.gamebridge.AppEnvironment;
import com.melsavio.supreme.GmsSupport;
import com.melsavio.supreme.client.VirtualClient;
import com.melsavio.supreme.client.core.AppLifecycleCallback;
import com.melsavio.supreme.client.core.CoreManager;
import com.melsavio.supreme.client.core.UncaughtCrashHandler;
import com.melsavio.supreme.client.env.SpecialComponentList;
import com.melsavio.supreme.client.hook.delegate.TaskDescriptionDelegate;
import com.melsavio.supreme.client.manager.AppLauncher;
import com.melsavio.supreme.helper.utils.LogUtil;
import com.melsavio.supreme.remote.InstallOptions;
import com.melsavio.supreme.remote.InstallResult;
import com.melsavio.supreme.server.ServiceRegistry;

import java.util.ArrayList;

public class ProxyManager {
    static final String TAG = "ProxyManager@Dev";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and always returns
     * the same object.
     */
    private static ProxyManager instance = new ProxyManager();

    public static ProxyManager getInstance() {
        return instance;
    }

    /**
     * Bound to the main looper, so the delayed GMS fallback runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ActivityCallbacks activityCallbacks = new ActivityCallbacks();
    private TaskDescriptionHook taskDescriptionHook = new TaskDescriptionHook();
    private SystemReadyCallback systemReadyCallback = new SystemReadyCallback();
    private NoopLogCallback processCallback = new NoopLogCallback();
    private NoopSessionCallback emptyCallback = new NoopSessionCallback();
    private InstallCallback installCallback = new InstallCallback();
    private CrashHandler crashCallback = new CrashHandler();
    /**
     * Holds at most one proxy per live activity; entries keep only weak references, so dead ones
     * are pruned on each attach or detach.
     */
    private ArrayList<ActivityProxy> proxies = new ArrayList<>();

    private ProxyManager() {
    }

    public AppLifecycleCallback getActivityCallbacks() {
        return activityCallbacks;
    }

    public TaskDescriptionDelegate getTaskDescriptionHook() {
        return taskDescriptionHook;
    }

    public CoreManager.ServerCallback getSystemReadyCallback() {
        return systemReadyCallback;
    }

    public CoreManager.PackageListener getProcessCallback() {
        return processCallback;
    }

    public CoreManager.StartupCallback getEmptyCallback() {
        return emptyCallback;
    }

    public InstallCallback getInstallCallback() {
        return installCallback;
    }

    public UncaughtCrashHandler getCrashCallback() {
        return crashCallback;
    }

    private void attachActivity(Activity act) {
        ActivityProxy ap = null;
        //clear unused proxy
        for (int i = 0; i < proxies.size(); i++) {
            ActivityProxy proxy = proxies.get(i);
            Activity item = proxy.activityRef.get();
            if (item == null) {
                proxy.release();
                proxies.remove(i);
                i--;
            } else if (item == act) {
                // exist
                ap = proxy;
                break;
            }
        }
        if (ap == null) {
            //added new.
            ap = new ActivityProxy(act);
            proxies.add(ap);
        }

        // Called on every resume, not just the first, so an existing proxy re-reports the resume
        // to its converter.
        ap.scheduleHook();

        // When the resumed activity is the GMS error screen, the user is sent home after 500 ms
        // with a flag marking the sign-in failure.
        if (act != null && act.getComponentName() != null && act.getComponentName().equals(GmsSupport.GMS_ERROR)) {
            mainHandler.postDelayed(() -> {
                returnHomeOnGmsFail(act);
            }, 500);
        }
    }

    private static void returnHomeOnGmsFail(Activity act) {
        // The extra lets the home screen know that Google sign-in failed.
        act.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .putExtra("EXTRA_GOOGLE_LOGIN_FAIL", true));
    }

    private void detachActivity(Activity act) {
        // Unlike attach, this scan does not stop at a match, so every entry for the activity and
        // every dead entry is released and removed.
        for (int i = 0; i < proxies.size(); i++) {
            ActivityProxy proxy = proxies.get(i);
            Activity item = proxy.activityRef.get();
            if (item == null) {
                proxy.release();
                proxies.remove(i);
                i--;
            } else if (item == act) {
                proxy.release();
                proxies.remove(i);
                i--;
            }
        }
    }

    private void ensureFullscreen(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.getWindow() == null) {
            return;
        }

        if (activity.getWindow().getDecorView() == null) {
            return;
        }

        // Despite its name, the flag is true when the window has the action bar feature, and such
        // windows are left unchanged.
        boolean isFullscreen = activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR);

        LogUtil.d("Dev.W", "ensureActivityFullscreen: " + activity.getPackageName() + "=" + isFullscreen);
        if (isFullscreen) {
            return;
        }

        // Packages on the blacklist keep their own system UI flags.
        if (SpecialComponentList.isFullscreenBlackList(activity.getPackageName())) {
            //from black list.
            return;
        }

        // Applies the shared fullscreen flags to the decor view, hiding system bars for this
        // window.
        activity.getWindow().getDecorView().setSystemUiVisibility(SystemUiUtils.FULLSCREEN_FLAGS);
    }

    class ActivityCallbacks implements AppLifecycleCallback {
        @Override
        public void beforeApplicationCreate(String packageName, String componentName, Application application) {
        }

        @Override
        public void beforeStartApplication(String packageName, String type, Context client) {
        }

        @Override
        public void afterActivityResume(Activity activity) {
            Logger.d(TAG, "afterActivityResume: " + activity.toString());
            // The proxy is attached before the fullscreen flags are set; both act on the same
            // resumed activity.
            attachActivity(activity);
            ensureFullscreen(activity);
        }

        @Override
        public void afterActivityDestroy(Activity activity) {
            Logger.d(TAG, "afterActivityDestroy: " + activity.toString());
            detachActivity(activity);
        }

        @Override
        public void afterApplicationCreate(String packageName, String componentName, Application application) {
        }
    }

    class TaskDescriptionHook implements TaskDescriptionDelegate {
        @Override
        public ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription origin) {
            if (origin == null) {
                return null;
            }

            String appName = null;
            try {
                appName = AppEnvironment.getInstance().getAppLabel();
            } catch (Exception e) {
                //ignored
            }
            // Falls back to a fixed prefix when the label is empty, null or its lookup throws.
            String prefix = (TextUtils.isEmpty(appName) ? "Acme" : appName);

            String label = origin.getLabel() != null ? origin.getLabel() : "";

            // Example: with app label "Box" and task label "Game", the result is "Box - Game"; a
            // label already starting with "Box - " is returned as is, so repeated calls never
            // stack prefixes. A null label becomes an empty string, giving "Box - ".
            if (!label.startsWith(prefix + " - ")) {
                //add prefix for label
                return new ActivityManager.TaskDescription(prefix + " - " + label,
                        origin.getIcon(), origin.getPrimaryColor());
            } else {
                return origin;
            }
        }
    }

    class SystemReadyCallback extends CoreManager.ServerCallback {
        @Override
        public void onServerReady() {
            // The service is registered under "keymap" between systemReady and
            // keymapManagerServiceReady, so it is already in the registry when the ready
            // notification runs.
            KeymapManagerService.systemReady();

            ServiceRegistry.addService("keymap", KeymapManagerService.get());

            KeymapManagerService.keymapManagerServiceReady();
        }

        @Override
        public void onServerError(Throwable e) {
        }
    }

    class NoopLogCallback extends CoreManager.PackageListener {
        @Override
        public void onPackageChanged(String packageName) {
        }
    }

    class NoopSessionCallback extends CoreManager.StartupCallback {
        @Override
        public void onStarted() {
        }
    }

    public class InstallCallback implements CoreManager.InstallRequestListener {
        @Override
        public void onRequestInstall(String path) {
            // Each install request builds a fresh options object with false as its only setting.
            InstallOptions option = InstallOptions.makeOptions(false);
            CoreManager.get().installPackage(path, option, result -> {
                onInstallResult(result);
            });
        }

        @Override
        public void onRequestUninstall(String packageName) {
        }

        private void onInstallResult(InstallResult result) {
            // The result arrives through the install callback, and a successful install launches
            // the package immediately.
            if (result.isSuccess) {
                LogUtil.d("ProxyManager", "Install " + result.packageName + " success.");
                // Launch success is only logged; a failed launch has no other effect.
                boolean success = AppLauncher.get().launchApp(0, result.packageName);
                LogUtil.d("ProxyManager", "launch app " + (success ? "success." : "fail."));
            } else {
                LogUtil.d("ProxyManager", "Install " + result.packageName + " fail, reason: " + result.error);
            }
        }
    }

    class CrashHandler implements UncaughtCrashHandler {
        @Override
        public void handleUncaughtException(Thread thread, Throwable throwable) {
            // The report has the form process@package=stack trace, and it travels to the home
            // screen as an intent extra.
            String err = CoreManager.get().getProcessName() + "@" + VirtualClient.get().getCurrentPackage() + "="
                    + LogUtil.getStackTraceString(throwable);
            LogUtil.d("Dev.W", "CrashHandler: " + err);
            // FLAG_ACTIVITY_NEW_TASK is required because the launch comes from a context that is
            // not an activity.
            AppEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("EXTRA_REPORT_ERROR", err));

            // The process ends right after the home intent is sent, so nothing after the crash
            // keeps running.
            System.exit(-1);
        }
    }
}
