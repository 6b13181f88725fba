package com.melsavio.gamebridge.api;

/**
 * APP状态监听
 */
public interface AppStatusCallback {
    /**
     * 应用显示
     */
    void onResume(String packageName);

    /**
     * 应用隐藏
     */
    void onPause(String packageName);
}
