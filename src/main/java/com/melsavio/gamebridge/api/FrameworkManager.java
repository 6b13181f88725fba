/*
 * Declares what a host app uses to embed the framework. The host calls setConfig first, then
 * attachBaseContext and onCreate from its Application, in the order Android invokes those. After
 * that it may launch or remove apps by package name, register an AppStatusCallback for show and
 * hide events, and call exit to shut down. The implementation throws from attachBaseContext if no
 * config was set.
 */
package com.melsavio.gamebridge.api;

import android.app.Application;
import android.content.Context;

/**
 * 框架的接入
 */

public interface FrameworkManager {

    /**
     * 配置
     */
    void setConfig(
            final String setting1,
            final String setting2,
            final String setting3,
            final String setting4,
            final String storagePermissionActivityName
    );

    /**
     * 配置
     */
    void setConfig(
            final String setting1,
            final String setting2,
            final String setting3,
            final String setting4
    );

    /**
     * App 环境
     */
    void attachBaseContext(Application app, Context base);

    /**
     * 在application中调用
     */
    void onCreate(Application application);


    /**
     * 在application中调用
     */
    void onCreate(Application application, ProcessCreateCallback callback);


    /**
     * 关闭框架
     */
    void exit();

    /**
     * Status codes passed to onDoLaunch: SUCCESS is 0, and each failure reason has its own value
     * from 1 to 6.
     */
    interface LaunchStatusCallback {
        /**
         * 成功
         */
        int SUCCESS = 0;
        /**
         * 失败,未知
         */
        int FAIL_UNKNOWN = 1;
        /**
         * 失败,安装异常
         */
        int FAIL_INSTALL_ERROR = 2;
        /**
         * 失败,32位应用
         */
        int FAIL_32BIT = 3;
        /**
         * 失败,GMS缺失
         */
        int FAIL_GMS = 4;
        /**
         * 失败,需要悬浮窗权限
         */
        int FAIL_NEED_DRAW_OVERLAY = 5;
        /**
         * 失败，需要读写权限
         */
        int FAIL_NEED_WRITE_EXTERNAL_STORAGE = 6;

        /**
         * In the implementation, this is called when the launch helper reports success.
         */
        void onLaunchStart(ApiAppInfo appInfo);

        /**
         * The Runnable is the launch helper's own step, passed through unchanged with the status
         * code.
         */
        void onDoLaunch(ApiAppInfo appInfo, int status, Runnable onDoLaunch);
    }

    /**
     * 启动
     */
    void launchApp(Context context, String packageName, LaunchStatusCallback callback);

    /**
     * App移除
     */
    void removeApp(String pkg);

    /**
     * APP状态监听
     */
    void setAppStateCallback(
            AppStatusCallback callback
    );
}
