/*
 * Test helper: the app's Application (the manifest's AndroidApplication) has already started the game
 * bridge when a Robolectric test runs (config, attach, main-process set-up through the engine
 * stand-in). This returns it with the crash handler the bridge installed, which exits the process on
 * any uncaught exception, taken out, so a failing background thread fails the test, not the JVM.
 */
package com.melsavio.gamebridge;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

public final class GameBridgeStart {
    public static Application start() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        return RuntimeEnvironment.getApplication();
    }
}
