/*
 * Key-to-touch conversion for one guest window. It owns the ConvertCenter, the F10 special-key
 * handler and the converters, tried in this order until one consumes the event: the thumbstick
 * toggle layer, fire, keyboard and mouse mappings, swipes, gamepad sticks, mouse buttons and wheel.
 * The mappings of the package come from the key-map service when the package is set and on every
 * resume; a resume also reports the app as shown to the service, a destroy as hidden. A consumed
 * event is finished, and the converters inject their touches as synthetic events; an event nothing
 * consumes, or any event while conversion is off, is passed on unchanged. Subclasses say where
 * events go and what switching conversion on or off means for them.
 */
package com.melsavio.gameassistant.convert;

import android.content.Context;
import android.view.InputEvent;
import android.view.KeyEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler.EventConverter;
import com.melsavio.gameassistant.convert.handler2.FireModeHandler;
import com.melsavio.gameassistant.convert.handler2.GestureHandler;
import com.melsavio.gameassistant.convert.handler2.KeyMappingHandler;
import com.melsavio.gameassistant.convert.handler2.KeyModelHandler;
import com.melsavio.gameassistant.convert.handler2.MouseButtonHandler;
import com.melsavio.gameassistant.convert.handler2.SpecialKeyHandler;
import com.melsavio.gameassistant.convert.handler2.ToggleModeHandler;
import com.melsavio.gameassistant.convert.util.KeyCodeUtils;
import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;

import java.util.List;

public abstract class ConvertHelper {
    protected Context context;
    private final ConvertCenter center;
    private final SpecialKeyHandler specialKeyHandler;
    private final EventConverter[] converters;
    private String packageName;

    public ConvertHelper(Context context) {
        this.context = context;
        center = new ConvertCenter(context) {
            @Override
            protected void inject(InputEvent event, boolean isSynthetic) {
                ConvertHelper.this.injectInputEvent(event, isSynthetic);
            }

            @Override
            protected void finish(InputEvent event) {
                ConvertHelper.this.finishInputEvent(event);
            }

            @Override
            protected void onInputStateChanged(boolean active) {
                applyInputState(active);
            }
        };
        specialKeyHandler = new SpecialKeyHandler(center);
        FireModeHandler fireModeHandler = new FireModeHandler(null, center);
        converters = new EventConverter[]{
                new ToggleModeHandler(null, center),
                fireModeHandler,
                new KeyMappingHandler(null, center),
                new GestureHandler(null, center),
                new KeyModelHandler(null, center),
                new MouseButtonHandler(null, center)};
        // Leaves the fire handler's start state: its mode follows the answer.
        fireModeHandler.checkInjectProcess();
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        loadMappings();
    }

    public void onStateChanged(String condition) {
        if ("onResume".equals(condition)) {
            loadMappings();
            applyInputState(center.isInputActive());
            KeyMapManager.getInstance().notifyPackageStateChanged2(packageName, true);
        } else if ("onDestroy".equals(condition)) {
            center.releaseAll();
            KeyMapManager.getInstance().notifyPackageStateChanged2(packageName, false);
        }
    }

    public boolean convertInputEvent(InputEvent event) {
        if (event instanceof KeyEvent) {
            KeyCodeUtils.update((KeyEvent) event);
            if (specialKeyHandler.handleSpecialKey((KeyEvent) event)) {
                return true;
            }
        }
        int result = 0;
        if (center.isInputActive()) {
            for (EventConverter converter : converters) {
                result = converter.dispatch(event);
                if (result != 0) {
                    break;
                }
            }
        }
        center.finishInputEvent(event, result != 0);
        return result != 0;
    }

    protected abstract void injectInputEvent(InputEvent event, boolean isSynthetic);

    protected abstract void finishInputEvent(InputEvent event);

    protected abstract void onConvertEnabled(boolean enable);

    protected abstract void onConvertDisabled();

    private void loadMappings() {
        KeyMapManager manager = KeyMapManager.getInstance();
        List<KeyMappingInfo> main = null;
        List<KeyMappingInfo> toggleLayer = null;
        if (packageName != null && manager.isKeyMapEnabled2(packageName)) {
            main = manager.getKeyMappingInfo2(packageName);
            KeyMapConfig config = manager.getKeyMapConfig2(packageName);
            if (config != null) {
                toggleLayer = config.layer(1);
            }
        }
        center.setAutoAim(manager.isFireMode2());
        center.setMappings(main, toggleLayer);
    }

    private void applyInputState(boolean active) {
        if (active) {
            onConvertEnabled(true);
        } else {
            onConvertDisabled();
        }
    }
}
