/*
 * Binder callback that the key-map service keeps for when the game-assistant mode changes. Only its binder is
 * handed to the service; the callback names no method yet.
 */
package com.melsavio.gameassistant.czkeymap;

public interface GameAssistantModeCallback extends android.os.IInterface {
}
