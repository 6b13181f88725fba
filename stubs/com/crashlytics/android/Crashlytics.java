/*
 * Stand-in for the crash-reporting kit (the crash-reporting service is not served): a kit that
 * Fabric keeps and that reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static class Builder {
        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
