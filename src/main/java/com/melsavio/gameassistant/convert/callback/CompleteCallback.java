/*
 * Told by ConvertCenter when a mapped action completes, so a running fire is ended.
 */
package com.melsavio.gameassistant.convert.callback;

public interface CompleteCallback {
    void resetFire();
}
