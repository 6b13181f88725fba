/*
 * Launches an app either inside the virtual environment or directly on the device, as a small
 * state machine on a dedicated worker thread. launchApp checks storage and notification
 * permissions on the caller's thread, then queues a prepare message. LaunchHandler then moves the
 * request through prepare, optional install and launch stages, all on the worker. Results reach
 * the LaunchCallback as onSuccess followed by onStatus codes. These are posted through
 * mainHandler, which belongs to the thread that first called getInstance. Runtime permission
 * requests block the worker on a ConditionVariable until the result callback opens it, so no other
 * request is processed meanwhile.
 */
package com.melsavio.gamebridge.launch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.czkeymap.utils.PermissionUtils;
import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gamebridge.AppEnvironment;
import com.melsavio.gamebridge.model.AppInfo;
import com.melsavio.gamebridge.utils.AddonHelper;
import com.melsavio.supreme.GmsSupport;
import com.melsavio.supreme.client.core.VirtualCore;
import com.melsavio.supreme.client.ipc.VActivityManager;
import com.melsavio.supreme.client.ipc.VPackageManager;
import com.melsavio.supreme.client.stub.StubManifest;
import com.melsavio.supreme.helper.compat.PermissionCompat;
import com.melsavio.supreme.helper.utils.ArrayUtils;
import com.melsavio.supreme.remote.InstallOptions;
import com.melsavio.supreme.remote.InstallResult;
import com.melsavio.supreme.remote.InstalledAppInfo;
import com.melsavio.supreme.server.bit64.AddonContentProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 启动游戏帮助类
 */

public class LaunchAppHelper {

    private static final String LOG_TAG = "LaunchAppHelper";

    /**
     * Created by the first getInstance call without locking.
     */
    private static LaunchAppHelper instance;

    /**
     * Taken from the first launchApp call and never replaced; used on the worker thread for asset
     * copying and permission requests.
     */
    private Context context;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so getInstance must
     * first be called on a thread that has one, normally the main thread.
     */
    private final Handler mainHandler = new Handler();

    private LaunchHandler launchHandler;
    /**
     * Started in the constructor; launchHandler is bound to its Looper, so every message and
     * posted Runnable runs there one at a time in order.
     */
    private HandlerThread workerThread = new HandlerThread(LOG_TAG);

    /**
     * Calls come through mainHandler for requests handled by the worker, but directly on
     * launchApp's caller thread when a request is rejected for missing permissions.
     */
    public interface LaunchCallback {

        /**
         * 准备启动
         */
        void onSuccess(AppInfo info);

        /**
         * 启动任务状态
         *
         * @param appInfo
         * @param status
         * @param onGoNext 当需要继续后续操作时的回调
         */
        void onStatus(AppInfo appInfo, int status, Runnable onGoNext);
    }

    /**
     * Carries one launch through every stage as the obj of each message; as a non-static inner
     * class it holds a reference to the helper.
     */
    public class LaunchRequest {
        public AppInfo appInfo;
        public boolean autoLaunch;
        public LaunchCallback callback;

        public LaunchRequest(AppInfo appInfo, boolean autoLaunch, LaunchCallback callback) {
            this.appInfo = appInfo;
            this.autoLaunch = autoLaunch;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "AppInfoBundle{"
                    + "appInfo=" + appInfo
                    + ", launchCallback=" + callback
                    + '}';
        }
    }

    private LaunchAppHelper() {
        // Must start before getLooper, which waits until the thread's Looper exists.
        workerThread.start();
        launchHandler = new LaunchHandler(workerThread.getLooper());
    }

    public static LaunchAppHelper getInstance() {
        if (instance == null) {
            instance = new LaunchAppHelper();
        }
        return instance;
    }

    public class LaunchHandler extends Handler {
        public static final int MSG_PREPARE = 10000;
        public static final int MSG_INSTALL = 10001;
        public static final int MSG_LAUNCH = 10004;

        public LaunchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message codes other than the three constants are ignored.
            switch (msg.what) {
                case MSG_PREPARE: {
                    handlePrepare(msg);
                    break;
                }
                case MSG_INSTALL: {
                    handleInstall(msg);
                    break;
                }
                case MSG_LAUNCH: {
                    handleLaunch(msg);
                    break;
                }
            }
        }

        /**
         * Decides the next stage after posting onSuccess and ensuring the split dex files.
         * autoLaunch goes straight to launch, skipping install and permission checks. A 64-bit
         * package with addon state 2 ends with status 3. An installed package needing no update
         * goes through the permission check to launch. Anything else goes to install.
         */
        private void handlePrepare(Message msg) {
            LaunchRequest bundle = (LaunchRequest) msg.obj;
            AppInfo appInfo = bundle.appInfo;
            boolean autoLaunch = bundle.autoLaunch;
            LaunchCallback launchCallback = bundle.callback;
            //准备启动任务
            if (launchCallback != null) {
                mainHandler.post(() -> notifySuccess(launchCallback, appInfo));
            }

            // Attempted on every request before any branch, including direct device launches.
            copySplitDexFiles(context);

            if (autoLaunch) {
                obtainMessage(MSG_LAUNCH, bundle).sendToTarget();
                return;
            }

            // This branch sends no further message, so the request ends after status 3.
            if (VirtualCore.get().is64BitPackage(appInfo.packageName) && AddonHelper.getAddonState() == 2) {
                //中断启动流程, 64位依赖组件未就绪
                if (launchCallback != null) {
                    mainHandler.post(() -> notifyInstalling(launchCallback, appInfo));
                }
                return;
            }

            // needUpdate is true when the device copy has a higher versionCode, which routes an
            // installed package back through install.
            if (VirtualCore.get().isAppInstalled(appInfo.packageName) && !needUpdate(appInfo.packageName)) {
                //沙盒中已经有该应用且无需更新, 检测App的运行权限
                boolean permissionHandled = checkRuntimePermissions(bundle);
                // true means the permission step already ended the request, so no launch message
                // is sent here.
                if (permissionHandled) {
                    return;
                }
                obtainMessage(MSG_LAUNCH, bundle).sendToTarget();
                return;
            }
            obtainMessage(MSG_INSTALL, bundle).sendToTarget();
        }

        private void notifySuccess(LaunchCallback launchCallback, AppInfo appInfo) {
            launchCallback.onSuccess(appInfo);
        }

        private void notifyInstalling(LaunchCallback launchCallback, AppInfo appInfo) {
            launchCallback.onStatus(appInfo, 3, null);
        }

        /**
         * Failure reports status 2, or 3 when the error text contains "64bit engine". For example,
         * an error of "needs 64bit engine" gives 3. Success continues exactly like an installed
         * package in handlePrepare.
         */
        private void handleInstall(Message msg) {
            LaunchRequest bundle = (LaunchRequest) msg.obj;
            AppInfo appInfo = bundle.appInfo;
            LaunchCallback launchCallback = bundle.callback;
            //安装App
            InstallResult result = installApp(appInfo);
            if (!result.isSuccess) {
                //安装失败
                Log.e(LOG_TAG, "Error:" + result.error);
                int status = 2;
                if (result.error != null && result.error.contains("64bit engine")) {
                    //安装失败, 64bit 安装引擎
                    status = 3;
                }
                if (launchCallback != null) {
                    int finalStatus = status;
                    mainHandler.post(() -> notifyInstallResult(launchCallback, appInfo, finalStatus));
                }
            } else {
                //安装完成, 开始启动App
                //检测App的运行权限
                boolean permissionHandled = checkRuntimePermissions(bundle);
                if (permissionHandled) {
                    return;
                }
                obtainMessage(MSG_LAUNCH, bundle).sendToTarget();
            }
        }

        private void notifyInstallResult(LaunchCallback launchCallback, AppInfo appInfo, int status) {
            launchCallback.onStatus(appInfo, status, null);
        }

        /**
         * autoLaunch starts the package outside the sandbox through the host PackageManager,
         * giving status 0 after startActivity or 1 when no launch intent exists; otherwise the app
         * is started in the virtual environment.
         */
        private void handleLaunch(Message msg) {
            LaunchRequest bundle = (LaunchRequest) msg.obj;
            AppInfo appInfo = bundle.appInfo;
            boolean autoLaunch = bundle.autoLaunch;
            LaunchCallback launchCallback = bundle.callback;
            if (autoLaunch) {
                Intent launchIntent = AppEnvironment.getApplication().getPackageManager().
                        getLaunchIntentForPackage(appInfo.packageName);
                int status = 0;
                if (launchIntent != null) {
                    // Required because startActivity is called on the Application context, not an
                    // Activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppEnvironment.getApplication().startActivity(launchIntent);
                    //启动App成功时, 通知KeyMapManager
                    KeyMapManager.getInstance().onPackageOutsideLaunched2(appInfo.packageName);
                } else {
                    //找不到启动入口, 启动失败
                    status = 1;
                }
                if (launchCallback != null) {
                    int finalStatus = status;
                    mainHandler.post(() -> notifyStatus(launchCallback, appInfo, finalStatus));
                }
            } else {
                // Wrapped in a Runnable so it can run now or later from the pending path; either
                // way it runs on the worker thread.
                final Runnable vaStart = () -> checkAndNotify(appInfo, launchCallback);
                // With Google services installed and an account present, the sandbox launch goes
                // ahead without checking the app's requirements.
                if (GmsSupport.isInstalledGoogleService()
                        && !TextUtils.isEmpty(GmsSupport.getGoogleAccount())) {
                    //已安装Google服务并已登录, 直接启动沙盒App
                    vaStart.run();
                } else {
                    // Status 4 gives the callback a Runnable. Invoking it re-queues vaStart on the
                    // worker; if it is never invoked, the request simply ends.
                    if (VPackageManager.get().requiresGoogleService(appInfo.packageName)) {
                        //应用依赖Google服务, 返回Pending状态, 由回调决定是否继续
                        mainHandler.post(() -> notifyPending(launchCallback, appInfo, vaStart));
                    } else {
                        vaStart.run();
                    }
                }
            }

        }

        private void notifyStatus(LaunchCallback launchCallback, AppInfo appInfo, int status) {
            launchCallback.onStatus(appInfo, status, null);
        }

        private void checkAndNotify(AppInfo appInfo, LaunchCallback launchCallback) {
            // The boolean result becomes status 0 on success or 1 on failure in notifyAllowed.
            boolean launched = VActivityManager.get().launchApp(0, appInfo.packageName, false);
            if (launchCallback != null) {
                mainHandler.post(() -> notifyAllowed(launchCallback, appInfo, launched));
            }
        }

        private void notifyAllowed(LaunchCallback launchCallback, AppInfo appInfo, boolean launched) {
            launchCallback.onStatus(appInfo, launched ? 0 : 1, null);
        }

        private void notifyPending(LaunchCallback launchCallback, AppInfo appInfo, Runnable goOn) {
            launchCallback.onStatus(appInfo, 4,
                    () -> postToWorker(goOn));
        }

        /**
         * Posting keeps vaStart on the worker thread even though onGoNext is called from the
         * callback's thread.
         */
        private void postToWorker(Runnable runnable) {
            launchHandler.post(runnable);
        }
    }

    /**
     * 腾讯前缀
     */
    public static final String TENCENT_PREFIX = "com.tencent";

    private boolean isTencentPackage(String pkgName) {
        return !TextUtils.isEmpty(pkgName)
                && !"com.tencent.mobileqq".equals(pkgName)
                && !"com.tencent.mm".equals(pkgName)
                && pkgName.startsWith(TENCENT_PREFIX);
    }

    /**
     * Builds an AppInfo from the package installed on the device, or returns null if it is absent
     * there. path prefers the sandbox copy's APK and falls back to pathOutside. cloneCount counts
     * sandbox users and keeps its default when the app is not in the sandbox.
     */
    public static AppInfo queryAppInfo(String pkgName) {
        PackageInfo outsidePkgInfo = VirtualCore.get().getOutsidePackageInfo(pkgName, 0);
        if (outsidePkgInfo != null) {
            ApplicationInfo appInfo = outsidePkgInfo.applicationInfo;
            InstalledAppInfo installedAppInfo = VirtualCore.get().getInstalledAppInfo(pkgName, 0);
            PackageManager pm = AppEnvironment.getApplication().getPackageManager();
            AppInfo info = new AppInfo();
            info.packageName = pkgName;
            info.fastOpen = true;
            // publicSourceDir is preferred; sourceDir is used when it is null.
            info.pathOutside = (appInfo.publicSourceDir != null) ?
                    appInfo.publicSourceDir : appInfo.sourceDir;
            if (installedAppInfo != null) {
                info.path = installedAppInfo.getApkPath();
            }
            if (info.path == null) {
                info.path = info.pathOutside;
            }
            info.icon = appInfo.loadIcon(pm);
            info.name = appInfo.loadLabel(pm);
            if (installedAppInfo != null) {
                info.cloneCount = installedAppInfo.getInstalledUsers().length;
            }
            return info;
        }
        return null;
    }

    public void launchApp(Context context, AppInfo appInfo, boolean autoLaunch, LaunchCallback callback) {
        // Keeps the first context ever passed; later contexts are used only for the storage check
        // below.
        if (this.context == null) {
            this.context = context;
        }
        //检测写权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Rejections call both callbacks synchronously: onSuccess then status 6 for storage,
            // or status 5 for notifications; only requests passing both checks are queued.
            if (callback != null) {
                callback.onSuccess(appInfo);
                callback.onStatus(appInfo, 6, null);
            }
            return;
        }
        //检测通知权限
        if (!PermissionUtils.hasNotificationPermission(this.context)) {
            if (callback != null) {
                callback.onSuccess(appInfo);
                callback.onStatus(appInfo, 5, null);
            }
            return;
        }
        LaunchRequest bundle = new LaunchRequest(appInfo, autoLaunch, callback);
        launchHandler.obtainMessage(LaunchHandler.MSG_PREPARE, bundle).sendToTarget();
    }

    /**
     * 复制插件 dex 文件
     */
    private void copySplitDexFiles(Context context) {
        // Fixed path under /sdcard for the stub package. Each dex asset is copied only when its
        // file is missing, and a failed copy deletes its output, so the next request retries it.
        String externalPrivatePath = "/sdcard/Android/data/" + StubManifest.PACKAGE_NAME;
        File dexOutputDir = new File(externalPrivatePath + "/split-dex");
        if (!dexOutputDir.exists()) {
            dexOutputDir.mkdirs();
        }

        File activityCompatDex = new File(dexOutputDir, "ActivityCompat.dex");
        if (!activityCompatDex.exists()) {
            copyAssetFile(context, "split-dex/ActivityCompat.dex", activityCompatDex);
        }

        File arraySetDex = new File(dexOutputDir, "ArraySet.dex");
        if (!arraySetDex.exists()) {
            copyAssetFile(context, "split-dex/ArraySet.dex", arraySetDex);
        }

        File simpleArrayMapDex = new File(dexOutputDir, "SimpleArrayMap.dex");
        if (!simpleArrayMapDex.exists()) {
            copyAssetFile(context, "split-dex/SimpleArrayMap.dex", simpleArrayMapDex);
        }
    }

    /**
     * Same 8 KB stream copy as in AppEnvironment, but it deletes the destination on failure; close
     * errors are only logged.
     */
    private void copyAssetFile(Context context, String srcAssetName, File dstFile) {
        // copy execute files from asset
        InputStream in = null;
        FileOutputStream outStream = null;
        try {
            in = context.getAssets().open(srcAssetName);
            outStream = new FileOutputStream(dstFile);
            byte[] bytes = new byte[8192];
            int len;
            while ((len = in.read(bytes)) != -1) {
                outStream.write(bytes, 0, len);
            }
        } catch (Exception e) {
            Log.e("copyAssetsFile", "copy " + dstFile.getAbsolutePath() + " error", e);
            // Needed because copySplitDexFiles checks only existence, so a partial file would
            // otherwise never be recopied.
            dstFile.delete();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    Log.e("copyAssetsFile", "copy " + dstFile.getAbsolutePath() + " error", e);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("copyAssetsFile", "copy " + dstFile.getAbsolutePath() + " error", e);
                }
            }
        }
    }

    /**
     * 安装App
     */
    private InstallResult installApp(AppInfo appInfo) {
        long startTime = System.currentTimeMillis();
        PackageInfo outsidePkgInfo = VirtualCore.get().getOutsidePackageInfo(appInfo.packageName, 0);
        // True on API 21 and above when the device copy has split APKs.
        boolean needInstallNoDefer = Build.VERSION.SDK_INT >= 21
                && outsidePkgInfo != null
                && !ArrayUtils.isEmpty(outsidePkgInfo.applicationInfo.splitSourceDirs);
        InstallOptions options = InstallOptions.makeOptions(true,
                false,
                InstallOptions.UpdateStrategy.COMPARE_VERSION,
                needInstallNoDefer);

        // Installs from the device APK path, comparing versions to decide on update.
        InstallResult installResult = VirtualCore.get().installPackage(appInfo.pathOutside, options);
        Logger.debug(LOG_TAG, "  Real start install app: " + appInfo.packageName +
                " finish, use " + (System.currentTimeMillis() - startTime) + "ms");
        return installResult;
    }

    /**
     * 对比版本号,是否需要升级
     *
     * @param packageName
     */
    private boolean needUpdate(String packageName) {
        // False when either side lacks the package; a missing sandbox copy is caught earlier by
        // isAppInstalled. Example: device versionCode 120 against sandbox 110 gives true.
        PackageInfo outsidePkgInfo = VirtualCore.get().getOutsidePackageInfo(packageName, 0);
        PackageInfo vaPkgInfo = VPackageManager.get().getPackageInfo(packageName, 0, 0);

        return vaPkgInfo != null
                && outsidePkgInfo != null
                && outsidePkgInfo.versionCode > vaPkgInfo.versionCode;
    }

    /**
     * True when the addon is not installed or its content provider is unavailable.
     */
    private boolean isAddonMissing() {
        return (!VirtualCore.get().isAddonInstalled()
                || !AddonContentProvider.isAvailable());
    }

    /**
     * 检测并处理App运行时权限
     *
     * @return true 表示需要等待用户授权操作, false 表示不需要等待, 可继续接下来的流程
     */
    private boolean checkRuntimePermissions(LaunchRequest bundle) {
        //检测App的运行权限, 当targetSdkVersion >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取App信息
            InstalledAppInfo installedAppInfo = VirtualCore.get().getInstalledAppInfo(bundle.appInfo.packageName, 0);
            // Both callers reach here only after isAppInstalled or a successful install, so
            // installedAppInfo is expected to be present.
            ApplicationInfo applicationInfo = installedAppInfo.getApplicationInfo(0);
            //是否为64位应用
            boolean is64Bit = VirtualCore.get().is64BitPackage(installedAppInfo.packageName);
            // A 64-bit app without the addon ends the request with status 3; returning true keeps
            // the caller from sending a launch message.
            if (is64Bit && isAddonMissing()) {
                //缺少组件, 停止后续权限声明的申请
                if (bundle.callback != null) {
                    mainHandler.post(() -> notifyPermissionHandled(bundle.callback, bundle));
                }
                return true;
            }
            // Only apps whose target SDK needs runtime checks go through the request step.
            if (PermissionCompat.isCheckPermissionRequired(applicationInfo.targetSdkVersion)) {
                //获取需要声明的权限, 根据配置结果, 筛选可用项
                String[] permissions = PermissionCompat.findDangerousPermissions(
                        VPackageManager.get().getPackagePermissions(installedAppInfo.packageName),
                        is64Bit);
                // A non-empty list blocks the worker until onPermissionResult opens the condition;
                // the method then returns false whatever the grant result.
                if (permissions != null && permissions.length > 0) {
                    //声明权限申请
                    final ConditionVariable conditionVariable = new ConditionVariable();
                    // Uses the stored context, since this runs on the worker with no caller
                    // context at hand.
                    PermissionCompat.startRequestPermissions(context, is64Bit, permissions, (requestCode, ps, grantResults)
                            -> onPermissionResult(conditionVariable, requestCode, ps, grantResults));
                    //等待用户授权
                    conditionVariable.block();
                }
            }
        }
        // false tells the caller to send the launch message.
        return false;
    }

    private static void notifyPermissionHandled(LaunchCallback launchCallback, LaunchRequest bundle) {
        launchCallback.onStatus(bundle.appInfo, 3, null);
    }

    /**
     * open runs in finally, so the blocked worker resumes even if isRequestGranted throws; the
     * boolean goes back to PermissionCompat.
     */
    private static boolean onPermissionResult(ConditionVariable conditionVariable,
                                              int requestCode, String[] permissions, int[] grantResults) {
        try {
            return PermissionCompat.isRequestGranted(grantResults);
        } finally {
            //允许App继续下面的流程
            conditionVariable.open();
        }
    }
}
