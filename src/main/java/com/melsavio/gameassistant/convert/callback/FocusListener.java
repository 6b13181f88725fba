/*
 * Told by ConvertCenter when the conversion mode is enabled or disabled, after a reload of the
 * mappings or an F10 toggle.
 */
package com.melsavio.gameassistant.convert.callback;

public interface FocusListener {
    void onModeEnabled(boolean enabled);
}
