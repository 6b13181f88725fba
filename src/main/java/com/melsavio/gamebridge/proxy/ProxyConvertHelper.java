/*
 * Routes a hooked window's input events either into key-mapping conversion or straight to a
 * finished state. An ActivityProxy supplies the window root and the proxy receiver through the
 * setters, then forwards each incoming event to dispatchInputEvent. Accepted events go through the
 * inherited conversion, which calls back into injectInputEvent to queue rewritten events on the
 * root from the main thread. Rejected events are finished at once and may trigger a rate-limited
 * toast.
 */
package com.melsavio.gamebridge.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.ConvertHelper;
import com.melsavio.gameassistant.convert.util.DeviceUtils;
import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gameassistant.standalone.R;
import com.melsavio.supreme.client.hook.proxies.view.input.receiver.KeyEventHook;
import com.melsavio.supreme.client.hook.proxies.view.input.receiver.MotionEventHook;

import mirror.android.view.InputDeviceMirror;
import mirror.android.view.InputEventReceiverMirror;
import mirror.android.view.ViewRootImplMirror;

public class ProxyConvertHelper extends ConvertHelper {
    public static final String TAG = "ProxyConvertHelper";

    /**
     * Both references are passed unchanged to the reflective enqueue and finish calls, so they
     * must be set before the first event arrives.
     */
    private Object viewRootImpl = null;
    private Object receiver = null;
    /**
     * Uptime in milliseconds of the last hint shown; zero lets the first hint through.
     */
    private long lastHintTime = 0L;
    private Handler mainHandler;

    public ProxyConvertHelper(Context context) {
        super(context);
        // Built on the main looper, so event injection and the toast always run on the main
        // thread, whatever thread the events arrive on.
        mainHandler = new Handler(context.getMainLooper());
        setPackageName(context.getPackageName());
    }

    @Override
    public void onStateChanged(String condition) {
        super.onStateChanged(condition);
    }

    public void setViewRootImpl(Object root) {
        this.viewRootImpl = root;
    }

    public void setReceiver(Object r) {
        this.receiver = r;
    }

    /**
     * Written only by the posted injection task, so dispatchInputEvent returns the value from an
     * earlier enqueue, or null before any has run.
     */
    private Object result;
    /**
     * Converts accepted events; other events get a hint and are finished as handled.
     *
     * @return the result of the last enqueued input event.
     */
    public Object dispatchInputEvent(InputEvent e) {
        if (isRazerGamepadEvent(e)) {
            convertInputEvent(e);
        } else {
            showRazerHint(context);
            // Finishing with the handled flag set means the app never sees the rejected event.
            finishInputEvent(e);
        }
        return result;
    }

    @Override
    protected void injectInputEvent(InputEvent e, boolean isSynthetic) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The trailing arguments are a flag value of 0 and true, passed straight to the
                // mirrored enqueueInputEvent.
                result = ViewRootImplMirror.enqueueInputEvent.call(viewRootImpl, e, receiver, 0, true);
            }
        });
    }

    @Override
    protected void finishInputEvent(InputEvent event) {
        // Passing true reports the event as handled to the receiver.
        InputEventReceiverMirror.finishInputEvent.call(receiver, event, true);
    }

    @Override
    protected void onConvertEnabled(boolean enable) {
        // The enable argument is not read; onConvertDisabled sets both flags back, so the hook
        // flags are always the inverse of the conversion state.
        KeyEventHook.active = false;
        MotionEventHook.active = false;
    }

    @Override
    protected void onConvertDisabled() {
        KeyEventHook.active = true;
        MotionEventHook.active = true;
    }

    // Built-in devices always pass; external devices only when their presses come from a Razer device.
    private boolean isRazerGamepadEvent(InputEvent event) {
        InputDevice device = event.getDevice();
        // Events with no device are treated as not accepted, so they are finished without
        // conversion and may show the hint.
        if (device == null) {
            return false;
        }
        // Non-external input, such as built-in touch, is accepted without any name check.
        if (!InputDeviceMirror.isExternal.call(device).booleanValue()) {
            return true;
        }
        if (event instanceof KeyEvent) {
            // Action 0 is the down action; only presses are checked against the device name, so up
            // and move events from any external device still pass.
            if (((KeyEvent) event).getAction() == 0) {
                return device.getName().contains("Razer");
            }
        } else if (event instanceof MotionEvent) {
            MotionEvent motionEvent = (MotionEvent) event;
            if (motionEvent.getAction() == 0 || DeviceUtils.isPressEvent(motionEvent)) {
                return device.getName().contains("Razer");
            }
        }
        // External events that are neither key nor motion events, or are not presses, are
        // accepted.
        return true;
    }

    // Shows the hint at most once every 5 seconds.
    private void showRazerHint(Context context) {
        // Example: if the last hint was at 10000 ms, a call at 13000 ms returns because 3000 is
        // under 5000, while a call at 15000 ms shows it.
        if (SystemClock.uptimeMillis() - lastHintTime < 5000L) {
            return;
        }
        // The time is recorded before posting, so calls arriving before the toast appears are
        // still throttled.
        lastHintTime = SystemClock.uptimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                KeyMapManager.getInstance().showToast2(R.string.use_razer_game_pad);
            }
        });
    }
}
