/*
 * Test helper: starts the game bridge the way the app's Application does (config, attach, then the
 * main-process set-up through the engine stand-in), keeping the test JVM's own crash handler.
 */
package com.melsavio.gamebridge;

import android.app.Application;

import com.melsavio.gamebridge.api.FrameworkManager;

import org.robolectric.RuntimeEnvironment;

public final class GameBridgeStart {
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        FrameworkManager framework = ApiCenter.getFrameworkManager();
        framework.setConfig("com.daltanor.gamepad.en", "com.daltanor.gamepad.plugin",
                "com.daltanor.controller.presentation.view.HomeActivity", "Acme", "");
        framework.attachBaseContext(app, app);
        Thread.UncaughtExceptionHandler testHandler = Thread.getDefaultUncaughtExceptionHandler();
        framework.onCreate(app, null);
        Thread.setDefaultUncaughtExceptionHandler(testHandler);
        return app;
    }
}
