/*
 * Plain stand-in for the engine's service lookup: services registered in ServiceRegistry are found
 * by name in this same process, so their binders never die.
 */
package com.melsavio.supreme.client.ipc;

import android.os.IBinder;

import com.melsavio.supreme.server.ServiceRegistry;

public class ServiceManagerNative {
    public static IBinder getService(String name) {
        return ServiceRegistry.getService(name);
    }

    public static void linkBinderDied(IBinder binder) {
    }
}
