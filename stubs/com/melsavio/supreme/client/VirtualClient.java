/*
 * Plain stand-in for the engine's per-process guest client; the stand-in's one process hosts no
 * guest app, so there is no current package.
 */
package com.melsavio.supreme.client;

public class VirtualClient {
    private static final VirtualClient INSTANCE = new VirtualClient();

    public static VirtualClient get() {
        return INSTANCE;
    }

    public String getCurrentPackage() {
        return null;
    }
}
