/*
 * Plain stand-in for the engine's service registry: named binders kept in this process.
 */
package com.melsavio.supreme.server;

import android.os.IBinder;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
    private static final ConcurrentHashMap<String, IBinder> services = new ConcurrentHashMap<>();

    public static void addService(String name, IBinder binder) {
        services.put(name, binder);
    }

    public static IBinder getService(String name) {
        return services.get(name);
    }
}
