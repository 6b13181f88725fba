/*
 * Told by ConvertCenter when key conversion is switched on or off (F10).
 */
package com.melsavio.gameassistant.convert.callback;

public interface InputStateListener {
    void onStateChanged(boolean active);
}
