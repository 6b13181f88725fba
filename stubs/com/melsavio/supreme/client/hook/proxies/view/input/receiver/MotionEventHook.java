/*
 * Plain stand-in for the engine's motion-event hook in guest windows: only its on/off flag.
 */
package com.melsavio.supreme.client.hook.proxies.view.input.receiver;

public class MotionEventHook {
    public static boolean active = true;
}
