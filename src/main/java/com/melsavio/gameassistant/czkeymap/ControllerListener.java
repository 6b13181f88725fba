/*
 * Single-method listener that is handed a new integer mode.
 */
package com.melsavio.gameassistant.czkeymap;

public interface ControllerListener {

    void onChanged(int mode);
}
