/*
 * Binder callback that the key-map service keeps for when a guest app is shown or hidden. Only its binder is
 * handed to the service; the callback names no method yet.
 */
package com.melsavio.gameassistant.czkeymap;

public interface PackageStateCallback extends android.os.IInterface {
}
