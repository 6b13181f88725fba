/*
 * Plain stand-in for the engine's link to the 64-bit add-on: available when the add-on is installed
 * on the host.
 */
package com.melsavio.supreme.server.bit64;

import com.melsavio.supreme.client.core.VirtualCore;

public class AddonContentProvider {
    public static boolean isAvailable() {
        return VirtualCore.get().isAddonInstalled();
    }
}
