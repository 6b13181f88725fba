/*
 * Binder callback that the key-map service keeps for when a package's key map changes. Only its binder is
 * handed to the service; the callback names no method yet.
 */
package com.melsavio.gameassistant.czkeymap;

public interface KeyMapChangeCallback extends android.os.IInterface {
}
