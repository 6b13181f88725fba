/*
 * Key-to-touch conversion in a game's window (J23), through the converter that ActivityProxy gives
 * the window's input (its hook builds dex code at run time, which the JVM cannot load, so the test
 * hands the converter the window's view root and receiver and each event, as the hook does). A
 * press of a mapped key on the controller (named as the converter expects) reaches the game as a
 * tap at the mapped point, an unmapped key from the built-in keyboard reaches it unchanged, and a
 * press from another external device reaches it not at all, with a hint shown at most every 5
 * seconds.
 */
package com.melsavio.gamebridge.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gameassistant.czkeymap.bean.KeyInfo;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;
import com.melsavio.gameassistant.czkeymap.bean.ModeConfig;
import com.melsavio.gameassistant.standalone.R;
import com.melsavio.gamebridge.GameBridgeStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowInputEvent;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mirror.android.view.ViewMirror;
import mirror.android.view.ViewRootImplMirror;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class ProxyConvertHelperTest {
    private static final String GAME = "com.example.proxy.game";
    private final List<InputEvent> reached = new ArrayList<>();
    private ProxyConvertHelper helper;

    @Before
    public void setUp() {
        GameBridgeStart.start();
        KeyMapConfig config = new KeyMapConfig();
        config.packageName = GAME;
        ModeConfig mode = new ModeConfig();
        KeyInfo key = new KeyInfo();
        key.keyCode = KeyEvent.KEYCODE_BUTTON_A;
        key.x = 0.25f;
        key.y = 0.5f;
        mode.keyList.add(key);
        config.modeList.add(mode);
        KeyMapManager.getInstance().setKeyMapConfigs2(Collections.singletonList(config));

        // The game's window, with a view that records what reaches it.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new View(game) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                reached.add(MotionEvent.obtain(event));
                return true;
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                reached.add(event);
                return true;
            }
        };
        content.setFocusable(true);
        game.setContentView(content);
        content.requestFocus();
        Object root = ViewMirror.getViewRootImpl.call(game.getWindow().getDecorView());
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        // Uptime past the hint's 5-second spacing, as on any device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // In the engine the game's own context names the game's package.
        helper = new ProxyConvertHelper(new ContextWrapper(game.getApplicationContext()) {
            @Override
            public String getPackageName() {
                return GAME;
            }
        });
        helper.setViewRootImpl(root);
        helper.setReceiver(ViewRootImplMirror.mInputEventReceiver.get(root));
        helper.onStateChanged("onResume");
    }

    @Test
    public void controllerKeyTapsTheMappedPointAndUnmappedKeyPassesOn() {
        InputDevice pad = device(7, "Razer Gamepad", true);
        helper.dispatchInputEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, pad));
        helper.dispatchInputEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, pad));
        helper.dispatchInputEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, device(1, "Built-in keyboard", false)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, reached.size());
        assertTouch(reached.get(0), MotionEvent.ACTION_DOWN, 160, 180);
        assertTouch(reached.get(1), MotionEvent.ACTION_UP, 160, 180);
        assertEquals(KeyEvent.KEYCODE_L, ((KeyEvent) reached.get(2)).getKeyCode());
    }

    @Test
    public void pressFromAnotherExternalDeviceIsDroppedWithAHint() {
        InputDevice other = device(9, "Generic Pad", true);
        helper.dispatchInputEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, other));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reached.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.use_razer_game_pad), ShadowToast.getTextOfLatestToast());

        helper.dispatchInputEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, other));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        helper.dispatchInputEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, other));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(reached.isEmpty());
    }

    private static InputDevice device(int id, String name, boolean external) {
        InputDevice device = ShadowInputDevice.makeInputDeviceNamed(name);
        ReflectionHelpers.setField(device, "mId", id);
        ReflectionHelpers.setField(device, "mIsExternal", external);
        return device;
    }

    private static KeyEvent key(int action, int keyCode, InputDevice device) {
        long now = SystemClock.uptimeMillis();
        KeyEvent event = new KeyEvent(now, now, action, keyCode, 0, 0, device.getId(), 0, 0,
                device.isExternal() ? InputDevice.SOURCE_GAMEPAD : InputDevice.SOURCE_KEYBOARD);
        ((ShadowInputEvent) Shadow.extract(event)).setDevice(device);
        return event;
    }

    private static void assertTouch(InputEvent event, int action, float x, float y) {
        MotionEvent touch = (MotionEvent) event;
        assertEquals(action, touch.getActionMasked());
        assertEquals(x, touch.getX(), 0.5f);
        assertEquals(y, touch.getY(), 0.5f);
    }
}
