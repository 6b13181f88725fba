/*
 * Binder callback that the key-map service keeps for when an error is reported. Only its binder is
 * handed to the service; the callback names no method yet.
 */
package com.melsavio.gameassistant.czkeymap;

public interface ReportErrorCallback extends android.os.IInterface {
}
