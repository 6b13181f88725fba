/*
 * Plain stand-in for the engine's key-event hook in guest windows: only its on/off flag.
 */
package com.melsavio.supreme.client.hook.proxies.view.input.receiver;

public class KeyEventHook {
    public static boolean active = true;
}
