/*
 * Binder callback that the key-map service keeps for when key mapping is switched on or off for a game. Only its binder is
 * handed to the service; the callback names no method yet.
 */
package com.melsavio.gameassistant.czkeymap;

public interface KeyMapSwitchController extends android.os.IInterface {
}
