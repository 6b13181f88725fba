/*
 * Runs work off the UI thread: defer() gives jdeferred's Android deferred manager, whose tasks run
 * on a background executor and whose done callbacks run on the UI thread.
 */
package com.melsavio.gamebridge.utils;

import org.jdeferred.android.AndroidDeferredManager;

public class VUiKit {
    private static final AndroidDeferredManager DEFERRED_MANAGER = new AndroidDeferredManager();

    public static AndroidDeferredManager defer() {
        return DEFERRED_MANAGER;
    }
}
