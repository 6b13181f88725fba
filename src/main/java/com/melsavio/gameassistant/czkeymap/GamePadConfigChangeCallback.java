/*
 * Binder callback that the key-map service keeps for when the gamepad configuration changes. Only its binder is
 * handed to the service; the callback names no method yet.
 */
package com.melsavio.gameassistant.czkeymap;

public interface GamePadConfigChangeCallback extends android.os.IInterface {
}
