/*
 * Plain stand-in for the app-virtualisation engine's core (the real engine is not available here).
 * It runs as one process, the main one: initialize calls onMainProcess only, and no virtual, server
 * or child process exists. It keeps what it is told (the config, the callbacks, the packages
 * installed into it) and answers from that. Installs take the package from the host's own package
 * manager or from the archive at the given path; guest apps are recorded as running but never run.
 */
package com.melsavio.supreme.client.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melsavio.supreme.client.hook.delegate.TaskDescriptionDelegate;
import com.melsavio.supreme.client.stub.StubManifest;
import com.melsavio.supreme.remote.InstallOptions;
import com.melsavio.supreme.remote.InstallResult;
import com.melsavio.supreme.remote.InstalledAppInfo;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    private Context context;
    private SettingConfig config;
    private boolean started;
    private ServerCallback serverCallback;
    private PackageListener packageListener;
    private StartupCallback startupCallback;
    private AppLifecycleCallback activityCallbacks;
    private TaskDescriptionDelegate taskDescriptionHook;
    private InstallRequestListener installRequestListener;
    private Object sharedValue;
    final Map<String, InstalledAppInfo> installed = new LinkedHashMap<>();
    final Set<String> running = new HashSet<>();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public static CoreManager get() {
        return INSTANCE;
    }

    public void startup(Context base, SettingConfig config) {
        this.context = base.getApplicationContext() != null ? base.getApplicationContext() : base;
        this.config = config;
        StubManifest.PACKAGE_NAME = base.getPackageName();
        StubManifest.EXT_PACKAGE_NAME = config.getSetting2();
        started = true;
    }

    SettingConfig getConfig() {
        return config;
    }

    public boolean isVirtualProcess() {
        return false;
    }

    public boolean isServerProcess() {
        return false;
    }

    public boolean isMainProcess() {
        return true;
    }

    public boolean isStarted() {
        return started;
    }

    /** The stand-in's services live in this process, so they are ready as soon as it is told. */
    public void setSystemReadyCallback(ServerCallback callback) {
        serverCallback = callback;
        if (started) callback.onServerReady();
    }

    public void setProcessCallback(PackageListener listener) {
        packageListener = listener;
    }

    public void setEmptyCallback(StartupCallback callback) {
        startupCallback = callback;
        if (started) callback.onStarted();
    }

    public void initialize(ProcessInitializer initializer) {
        initializer.onMainProcess();
    }

    public void setActivityCallbacks(AppLifecycleCallback callbacks) {
        activityCallbacks = callbacks;
    }

    public void setTaskDescriptionHook(TaskDescriptionDelegate hook) {
        taskDescriptionHook = hook;
    }

    public Object getSharedValue() {
        return sharedValue;
    }

    public void setInstallCallback(InstallRequestListener listener) {
        installRequestListener = listener;
    }

    /** Stops every guest app and the core; the stand-in has nothing else to tear down. */
    public void shutdown() {
        running.clear();
        started = false;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) {
        InstalledAppInfo info = installed.get(packageName);
        return info == null ? null : info.packageInfo;
    }

    public boolean uninstallPackage(String packageName) {
        running.remove(packageName);
        boolean removed = installed.remove(packageName) != null;
        if (removed && packageListener != null) packageListener.onPackageChanged(packageName);
        return removed;
    }

    public Context getContext() {
        return context;
    }

    public void installPackage(String path, InstallOptions options, InstallCallback callback) {
        callback.onFinish(install(path, options));
    }

    public String getProcessName() {
        return context.getPackageName();
    }

    /** Records an installed package as running; the stand-in cannot run it. */
    public boolean launch(String packageName) {
        if (!started || !installed.containsKey(packageName)) return false;
        running.add(packageName);
        return true;
    }

    /**
     * Finds the package behind path: a package installed on the host whose APK is at that path, else
     * the archive itself. COMPARE_VERSION keeps an installed copy that is not older.
     */
    InstallResult install(String path, InstallOptions options) {
        InstallResult result = new InstallResult();
        PackageInfo pkg = path == null ? null : findPackage(path);
        if (pkg == null) {
            result.error = "no package at " + path;
            return result;
        }
        result.packageName = pkg.packageName;
        InstalledAppInfo old = installed.get(pkg.packageName);
        if (old == null || options.updateStrategy != InstallOptions.UpdateStrategy.COMPARE_VERSION
                || pkg.versionCode > old.packageInfo.versionCode) {
            add(pkg, path);
        }
        result.isSuccess = true;
        return result;
    }

    /** Records a package as installed into the engine, replacing an earlier copy. */
    public void add(PackageInfo pkg, String path) {
        installed.put(pkg.packageName, new InstalledAppInfo(pkg, path));
        if (packageListener != null) packageListener.onPackageChanged(pkg.packageName);
    }

    private PackageInfo findPackage(String path) {
        PackageManager pm = context.getPackageManager();
        int flags = PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA;
        for (PackageInfo p : pm.getInstalledPackages(flags)) {
            if (p.applicationInfo != null && (path.equals(p.applicationInfo.sourceDir)
                    || path.equals(p.applicationInfo.publicSourceDir))) {
                return p;
            }
        }
        return pm.getPackageArchiveInfo(path, flags);
    }

    /** Picks the one hook that matches the current process; the stand-in only has the main one. */
    public interface ProcessInitializer {
        void onMainProcess();

        void onVirtualProcess();

        void onServerProcess();

        void onChildProcess();

        void onOtherProcess();
    }

    public abstract static class ServerCallback {
        public abstract void onServerReady();

        public abstract void onServerError(Throwable e);
    }

    public abstract static class PackageListener {
        public abstract void onPackageChanged(String packageName);
    }

    public abstract static class StartupCallback {
        public abstract void onStarted();
    }

    public interface InstallRequestListener {
        void onRequestInstall(String path);

        void onRequestUninstall(String packageName);
    }

    public interface InstallCallback {
        void onFinish(InstallResult result);
    }
}
