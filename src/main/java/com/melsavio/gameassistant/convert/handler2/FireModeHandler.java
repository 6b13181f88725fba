/*
 * Turns the mouse fire buttons and keys bound to the fire mapping into injected fire touches, with
 * FireModel doing the actual injection. The constructor registers this object with the center as
 * input-state listener, complete callback and state listener, so the center drives onStateChanged,
 * resetFire and onModeEnabled. The field fireMode chooses how each press, release and move is
 * handled. It starts at 3 and changes to 1 or 2 only when checkInjectProcess gets its callback.
 * The field pressed is shared by the key path and the touch path, so a key press followed by mouse
 * moves is treated as a held trigger.
 */
package com.melsavio.gameassistant.convert.handler2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.callback.CompleteCallback;
import com.melsavio.gameassistant.convert.callback.FocusListener;
import com.melsavio.gameassistant.convert.callback.InputStateListener;
import com.melsavio.gameassistant.convert.converter.FireModel;
import com.melsavio.gameassistant.convert.util.DeviceUtils;
import com.melsavio.gameassistant.convert.util.KeyEventUtils;
import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler.EventConverter;

public class FireModeHandler extends EventConverter implements CompleteCallback, InputStateListener, FocusListener {
    private FireModel keyModel = null;
    /**
     * Mode 1 is set when an inject process exists (custom cursor on) and mode 2 when it does not;
     * the starting value 3 matches no case, so handleTouch and handleKeyAction only update pressed
     * while handleFireTouch and handleTouchState report the event as handled.
     */
    private int fireMode = 3;
    /**
     * Whether the fire trigger is held; both key and motion events write it, and modes 0 and 2
     * read it to gate injection.
     */
    private boolean pressed = false;


    public FireModeHandler(EventConverter converter, ConvertCenter center) {
        super(converter, center);
        center.addInputStateListener(this);
        center.setCompleteCallback(this);
        center.setStateListener(this);
        keyModel = new FireModel(center);
    }


    /**
     * Reports whether FireModel is firing, not the value of fireMode.
     */
    public boolean isFireMode() {
        return keyModel.isFiring();
    }


    /**
     * The check is asynchronous; until onResult runs, fireMode keeps its previous value (3 at
     * first), and the log line records how long the check took.
     */
    public void checkInjectProcess() {
        final long startTime = System.currentTimeMillis();
        keyModel.checkInjectProcess(new FireModel.InjectCheckCallback() {
            @Override
            public void onResult(boolean result) {
                Logger.debug(tag, "existInjectProccess use time:", (System.currentTimeMillis() - startTime), " exist:", result);
                if (result) {
                    center.setCustomCursor(true);
                    fireMode = 1;
                } else {
                    center.setCustomCursor(false);
                    fireMode = 2;
                }
            }
        });
    }


    @Override
    protected int onKeyEvent(KeyEvent event) {
        // With no fire mapping configured, nothing is consumed and 0 is returned for every key.
        KeyMappingInfo keyInfo = keyModel.getFireInfo();
        if (keyInfo == null) {
            return 0;
        }
        boolean handled = false;
        Logger.verbose(tag, "onKeyEvent event:", event);
        // In auto-aim, primary or secondary button keys bound to the fire mapping are swallowed
        // with 1 without changing fire state; only other mapped keys reach handleKeyAction.
        if (center.isAutoAim()) {
            if (KeyEventUtils.isPrimaryButtonKey(event)) {
                if (keyModel.isPrimaryMapping(keyInfo) || keyModel.isAlternatePrimaryMapping(keyInfo)) {
                    return 1;
                }
            } else if (KeyEventUtils.isSecondaryButtonKey(event)) {
                if (keyModel.isSecondaryMapping(keyInfo)) {
                    return 1;
                }
            } else if (keyModel.isMappedKey(keyInfo, event.getKeyCode())) {
                handled = true;
            }
        } else if (KeyEventUtils.isPrimaryButtonKey(event)) {
            // Outside auto-aim, a primary button key resets FireModel state even when the fire
            // mapping is not a primary one.
            keyModel.resetState();
            if (keyModel.isPrimaryMapping(keyInfo) || keyModel.isAlternatePrimaryMapping(keyInfo)) {
                handled = true;
            }
        } else if (KeyEventUtils.isSecondaryButtonKey(event)) {
            if (keyModel.isSecondaryMapping(keyInfo)) {
                handled = true;
            }
        } else if (keyModel.isMappedKey(keyInfo, event.getKeyCode())) {
            handled = true;
        }
        // handleKeyAction always returns true, so any key judged handled yields 1.
        return handled ? (handleKeyAction(event) ? 1 : 0) : 0;
    }

    @Override
    protected int onMotionEvent(MotionEvent event) {
        if (!DeviceUtils.isMouseEvent(event)) {
            return 0;
        }
        KeyMappingInfo keyInfo = keyModel.getFireInfo();
        if (keyInfo == null) {
            return 0;
        }

        boolean handled = false;
        // A negative button state counts as handled without any injection.
        int btn = keyModel.getButtonState(event);
        Logger.verbose(tag, "btnState:", btn, " event:", event);
        Logger.verbose(tag, "FireModel:", keyModel.isFiring(), " mFireMode:", fireMode, " info:", keyInfo);
        if (btn < 0) {
            handled = true;
        } else if (KeyEventUtils.isPrimaryButton(btn) || KeyEventUtils.isPrimaryButtonChanged(btn)) {
            if (keyModel.isPrimaryMapping(keyInfo) || keyModel.isAlternatePrimaryMapping(keyInfo)) {
                handled = handleTouch(event);
            }
        } else if (KeyEventUtils.isTertiaryButton(btn)) {
            // Tertiary-button events go to handleFireTouch whatever kind of mapping is configured.
            handled = handleFireTouch(event);
        } else if (KeyEventUtils.isScrollEvent(event) || KeyEventUtils.isMoveEvent(event)) {
            handled = handleTouchState(event);
        } else if ((KeyEventUtils.isSecondaryButton(btn) || KeyEventUtils.isSecondaryButtonChanged(btn))) {
            if (keyModel.isSecondaryMapping(keyInfo)) {
                handled = handleTouch(event);
            }
        }
        return handled ? 1 : 0;
    }


    /**
     * 触屏single时触屏的指定区域，按下或放开时都需要处理
     */
    private boolean handleTouch(MotionEvent event) {
        // pressed changes only on down and up actions; any other action keeps the earlier value.
        int action = event.getAction();
        if (KeyEventUtils.isDownAction(action)) {
            pressed = true;
        } else if (KeyEventUtils.isUpAction(action)) {
            pressed = false;
        }

        switch (fireMode) {
            // In mode 1 a release stops firing; a press starts nothing here.
            case 1:
                if (!pressed) {
                    //触屏按下时不用关
                    keyModel.stop();
                }
                break;
            // In mode 2 a release ends the touch and then injects the raw action; while held,
            // every event becomes a move.
            case 2:
                if (!pressed) {
                    keyModel.finishTouch();
                    keyModel.injectAction(action);
                } else {
                    keyModel.injectMove(event);
                }
                break;
            // Mode 0 starts firing on press; release is left to the other paths.
            case 0:
                if (pressed) {
                    keyModel.start();
                }
                break;
        }
        return true;

    }

    /**
     * Key version of handleTouch: in mode 2 the release is injected as ACTION_BUTTON_RELEASE and
     * no move is sent, and mode 1 tests ACTION_UP directly rather than pressed.
     */
    private boolean handleKeyAction(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            pressed = false;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            pressed = true;
        }
        switch (fireMode) {
            case 1:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    keyModel.stop();
                }
                break;
            case 2:
                if (!pressed) {
                    keyModel.finishTouch();
                    keyModel.injectAction(MotionEvent.ACTION_BUTTON_RELEASE);
                }
                break;
            case 0:
                if (pressed) {
                    keyModel.start();
                }
                break;
        }
        return true;
    }

    /**
     * Each mode forwards an event only when its gate opens (mode 1 while firing, mode 2 while
     * pressed, mode 0 while not pressed), injecting the move before the action; the result comes
     * from injectAction, and an unknown mode just consumes the event.
     */
    private boolean handleFireTouch(MotionEvent event) {
        boolean handled = false;
        int action = event.getAction();
        switch (fireMode) {
            case 1:
                if (keyModel.isFiring()) {
                    keyModel.injectMove(event);
                    handled = keyModel.injectAction(action);
                }
                break;
            case 2:
                if (pressed) {
                    keyModel.injectMove(event);
                    handled = keyModel.injectAction(action);

                }
                break;
            case 0:
                if (!pressed) {
                    keyModel.injectMove(event);
                    handled = keyModel.injectAction(action);
                }
                break;
            default:
                handled = true;
                break;
        }
        return handled;

    }

    /**
     * Uses the same gates as handleFireTouch but injects only the move, and returns injectMove's
     * result.
     */
    private boolean handleTouchState(MotionEvent event) {
        boolean handled = false;
        switch (fireMode) {
            case 1:
                if (keyModel.isFiring()) {
                    handled = keyModel.injectMove(event);
                }
                break;
            case 2:
                if (pressed) {
                    handled = keyModel.injectMove(event);
                }
                break;
            case 0:
                if (!pressed) {
                    handled = keyModel.injectMove(event);
                }
                break;
            default:
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * 停止开火
     */
    public void stopFire() {
        // Stops only when FireModel reports firing, so calling it when idle does nothing.
        if (isFireMode()) {
            keyModel.stop();
        }
    }

    @Override
    public void onStateChanged(boolean active) {
        // When the input state becomes active, any ongoing fire is stopped so it does not carry
        // over.
        if (active) {
            stopFire();
        }
    }

    @Override
    public void resetFire() {
        // If firing, stops at once; otherwise schedules a stop 100 ms later on the center's
        // handler, so a fire that begins within that window is also ended.
        if (isFireMode()) {
            keyModel.stop();
        } else {
            center.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    keyModel.stop();
                }
            }, 100);
        }
    }

    @Override
    protected void onReset() {
        stopFire();
    }

    @Override
    public void onModeEnabled(boolean enabled) {
        // Reloads FireModel only when the mode is enabled; disabling leaves its state as it is.
        if (enabled) {
            keyModel.reload();
        }
    }


}
