/*
 * No-op hooks a host overrides to run code per process kind; FrameworkManagerImpl calls the main,
 * virtual, server and child ones.
 */
package com.melsavio.gamebridge.api;

public class ProcessCreateCallback {

    /**
     * 主进程
     */
    public void onMainProcess() {
    }

    /**
     * 主进程，延迟回调
     */
    public void onMainProcessDelay() {
    }

    /**
     * 虚拟进程
     */
    public void onVirtualProcess() {
    }

    /**
     * 服务进程
     */
    public void onServerProcess() {
    }

    /**
     * 子进程
     */
    public void onChildProcess() {
    }
}
