/*
 * Plain stand-in for the engine's hooks around a guest app's application and activities; the
 * stand-in runs no guest, so it keeps them and never calls them.
 */
package com.melsavio.supreme.client.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppLifecycleCallback {
    void beforeApplicationCreate(String packageName, String componentName, Application application);

    void beforeStartApplication(String packageName, String type, Context context);

    void afterActivityResume(Activity activity);

    void afterActivityDestroy(Activity activity);

    void afterApplicationCreate(String packageName, String componentName, Application application);
}
