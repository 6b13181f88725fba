/*
 * Plain stand-in for the engine's exit step: it stops the guest apps still recorded as running.
 */
package com.melsavio.supreme.client.exit;

import com.melsavio.supreme.client.core.VirtualCore;

public class ExitHelper {
    public static void onExit() {
        VirtualCore.get().killAllApps();
    }
}
