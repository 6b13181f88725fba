/*
 * The converters of key-to-touch conversion, with the mappings served by the key-map service (the
 * whole path into a game's window is ProxyConvertHelperTest): F10 switches conversion off and on,
 * the fire button holds a touch at the fire point, a stick moves a joystick touch from its centre
 * and the wheel taps its point. The test records what the converter injects.
 */
package com.melsavio.gameassistant.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gameassistant.czkeymap.bean.KeyInfo;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;
import com.melsavio.gameassistant.czkeymap.bean.ModeConfig;
import com.melsavio.gamebridge.GameBridgeStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class ConvertHelperTest {
    private static final String GAME = "com.example.convert.game";

    static class RecordingHelper extends ConvertHelper {
        final List<InputEvent> passed = new ArrayList<>();
        final List<MotionEvent> touches = new ArrayList<>();
        final List<InputEvent> finished = new ArrayList<>();
        boolean converting = true;

        RecordingHelper(Context context) {
            super(context);
        }

        @Override
        protected void injectInputEvent(InputEvent event, boolean isSynthetic) {
            if (isSynthetic) touches.add((MotionEvent) event);
            else passed.add(event);
        }

        @Override
        protected void finishInputEvent(InputEvent event) {
            finished.add(event);
        }

        @Override
        protected void onConvertEnabled(boolean enable) {
            converting = true;
        }

        @Override
        protected void onConvertDisabled() {
            converting = false;
        }
    }

    private RecordingHelper helper;

    @Before
    public void setUp() {
        Context app = GameBridgeStart.start();
        KeyMapConfig config = new KeyMapConfig();
        config.packageName = GAME;
        ModeConfig mode = new ModeConfig();
        mode.keyList.add(key(KeyEvent.KEYCODE_SPACE, 0, 0.9f, 0.6f, 0));
        mode.keyList.add(key(299, 9, 0.85f, 0.75f, 0));
        mode.keyList.add(key(KeyEvent.KEYCODE_BUTTON_THUMBL, 10, 0.25f, 0.75f, 0.1f));
        mode.keyList.add(key(311, 0, 0.7f, 0.3f, 0));
        config.modeList.add(mode);
        KeyMapManager.getInstance().setKeyMapConfigs2(Collections.singletonList(config));

        helper = new RecordingHelper(app);
        helper.setPackageName(GAME);
        helper.onStateChanged("onResume");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void f10StopsAndRestartsConversion() {
        helper.convertInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F10));
        helper.convertInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F10));
        assertFalse(helper.converting);
        KeyEvent space = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
        helper.convertInputEvent(space);
        assertSame(space, helper.passed.get(0));
        assertTrue(helper.touches.isEmpty());

        helper.convertInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F10));
        helper.convertInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F10));
        assertTrue(helper.converting);
        helper.convertInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        assertTouch(helper.touches.get(0), MotionEvent.ACTION_DOWN, 576, 216);
    }

    @Test
    public void fireButtonHoldsATouchAtTheFirePoint() {
        helper.convertInputEvent(mouse(MotionEvent.ACTION_BUTTON_PRESS, MotionEvent.BUTTON_PRIMARY, 100, 100));
        helper.convertInputEvent(mouse(MotionEvent.ACTION_BUTTON_RELEASE, 0, 100, 100));

        assertEquals(2, helper.touches.size());
        assertTouch(helper.touches.get(0), MotionEvent.ACTION_DOWN, 544, 270);
        assertTouch(helper.touches.get(1), MotionEvent.ACTION_UP, 544, 270);
        assertTrue(helper.passed.isEmpty());
    }

    @Test
    public void stickMovesAJoystickTouchFromItsCentre() {
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, 1f);
        helper.convertInputEvent(motion(MotionEvent.ACTION_MOVE, 0, coords, InputDevice.SOURCE_JOYSTICK));

        assertEquals(2, helper.touches.size());
        assertTouch(helper.touches.get(0), MotionEvent.ACTION_DOWN, 160, 270);
        assertTouch(helper.touches.get(1), MotionEvent.ACTION_MOVE, 224, 270);
    }

    @Test
    public void wheelUpTapsItsPoint() {
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_VSCROLL, 1f);
        helper.convertInputEvent(motion(MotionEvent.ACTION_SCROLL, 0, coords, InputDevice.SOURCE_MOUSE));

        assertEquals(2, helper.touches.size());
        assertTouch(helper.touches.get(0), MotionEvent.ACTION_DOWN, 448, 108);
        assertTouch(helper.touches.get(1), MotionEvent.ACTION_UP, 448, 108);
    }

    private static KeyInfo key(int keyCode, int direction, float x, float y, float radius) {
        KeyInfo info = new KeyInfo();
        info.keyCode = keyCode;
        info.direction = direction;
        info.x = x;
        info.y = y;
        info.radius = radius;
        return info;
    }

    private static MotionEvent mouse(int action, int buttonState, float x, float y) {
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        MotionEvent event = motion(action, buttonState, coords, InputDevice.SOURCE_MOUSE);
        event.setActionButton(MotionEvent.BUTTON_PRIMARY);
        return event;
    }

    private static MotionEvent motion(int action, int buttonState, MotionEvent.PointerCoords coords, int source) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = source == InputDevice.SOURCE_MOUSE ? MotionEvent.TOOL_TYPE_MOUSE : MotionEvent.TOOL_TYPE_UNKNOWN;
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, buttonState, 1, 1, 0, 0, source, 0);
    }

    private static void assertTouch(MotionEvent event, int action, float x, float y) {
        assertEquals(action, event.getActionMasked());
        assertTrue(event.isFromSource(InputDevice.SOURCE_TOUCHSCREEN));
        assertEquals(x, event.getX(), 0.5f);
        assertEquals(y, event.getY(), 0.5f);
    }
}
