/*
 * Plain stand-in for the engine's hook for a guest app's uncaught exceptions.
 */
package com.melsavio.supreme.client.core;

public interface UncaughtCrashHandler {
    void handleUncaughtException(Thread thread, Throwable throwable);
}
