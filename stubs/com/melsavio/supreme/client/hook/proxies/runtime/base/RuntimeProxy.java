/*
 * Plain stand-in for the engine's runtime hook: it only holds the value shared with guest processes.
 */
package com.melsavio.supreme.client.hook.proxies.runtime.base;

public class RuntimeProxy {
    public static Object sharedValue;
}
