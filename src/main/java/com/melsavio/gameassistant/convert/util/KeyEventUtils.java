/*
 * Predicates on mouse buttons and actions. A button state is the int the models' getButtonState
 * returns: the buttons held in the low byte and the buttons that changed with this event in the
 * next one; a negative state marks an event the models consume without injecting. The triggers of a
 * gamepad count as the mouse's buttons: R2 as the primary, L2 as the secondary one. Down covers
 * POINTER_DOWN and BUTTON_PRESS, up covers POINTER_UP and BUTTON_RELEASE.
 */
package com.melsavio.gameassistant.convert.util;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class KeyEventUtils {
    public static final int CHANGED_SHIFT = 8;

    public static boolean isPrimaryButtonKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2;
    }

    public static boolean isSecondaryButtonKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2;
    }

    public static boolean isPrimaryButton(int buttonState) {
        return buttonState >= 0 && (buttonState & MotionEvent.BUTTON_PRIMARY) != 0;
    }

    public static boolean isPrimaryButtonChanged(int buttonState) {
        return buttonState >= 0 && ((buttonState >> CHANGED_SHIFT) & MotionEvent.BUTTON_PRIMARY) != 0;
    }

    public static boolean isSecondaryButton(int buttonState) {
        return buttonState >= 0 && (buttonState & MotionEvent.BUTTON_SECONDARY) != 0;
    }

    public static boolean isSecondaryButtonChanged(int buttonState) {
        return buttonState >= 0 && ((buttonState >> CHANGED_SHIFT) & MotionEvent.BUTTON_SECONDARY) != 0;
    }

    /** Counts a tertiary button that is held or has just changed; it has no separate changed test. */
    public static boolean isTertiaryButton(int buttonState) {
        return buttonState >= 0 && ((buttonState | buttonState >> CHANGED_SHIFT) & MotionEvent.BUTTON_TERTIARY) != 0;
    }

    public static boolean isScrollEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_SCROLL;
    }

    public static boolean isMoveEvent(MotionEvent event) {
        int action = event.getActionMasked();
        return action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_HOVER_MOVE;
    }

    public static boolean isPrimaryButtonEvent(MotionEvent event) {
        return event.getActionButton() == MotionEvent.BUTTON_PRIMARY;
    }

    public static boolean isSecondaryButtonEvent(MotionEvent event) {
        return event.getActionButton() == MotionEvent.BUTTON_SECONDARY;
    }

    public static boolean isTertiaryButtonEvent(MotionEvent event) {
        return event.getActionButton() == MotionEvent.BUTTON_TERTIARY;
    }

    public static boolean isDownAction(int action) {
        action &= MotionEvent.ACTION_MASK;
        return action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_BUTTON_PRESS;
    }

    public static boolean isUpAction(int action) {
        action &= MotionEvent.ACTION_MASK;
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_BUTTON_RELEASE;
    }

    public static boolean isCancelAction(int action) {
        return (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL;
    }
}
