/*
 * Shared state of key conversion in one guest window: the game's mappings (the main layer and the
 * toggle layer), the auto-aim and custom-cursor flags, whether conversion is on, the listeners the
 * converters register, and the synthetic touches they hold. A touch belongs to an owner object (a
 * mapping, or a model's own key); touchDown, touchMove and touchUp send one touchscreen
 * MotionEvent each that carries every held touch, so several mappings can hold fingers at once.
 * Mapping points are fractions of the screen and are turned into pixels of the current screen.
 * ConvertHelper supplies where events go: inject, finish, and the reaction to a toggle.
 */
package com.melsavio.gameassistant.convert.handler;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.callback.CompleteCallback;
import com.melsavio.gameassistant.convert.callback.FocusListener;
import com.melsavio.gameassistant.convert.callback.InputStateListener;
import com.melsavio.gameassistant.czkeymap.OrientationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class ConvertCenter {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<KeyMappingInfo> mappings = Collections.emptyList();
    private List<KeyMappingInfo> altMappings = Collections.emptyList();
    private boolean autoAim = false;
    private boolean customCursor = false;
    private boolean inputActive = true;
    private final List<InputStateListener> inputStateListeners = new ArrayList<>();
    private CompleteCallback completeCallback;
    private FocusListener stateListener;
    private final LinkedHashMap<Object, PointF> touches = new LinkedHashMap<>();
    private final LinkedHashMap<Object, Integer> touchIds = new LinkedHashMap<>();
    private long downTime;

    public ConvertCenter(Context context) {
        this.context = context;
        OrientationManager.getInstance().register(this);
    }

    /** Sends an event on to the game; synthetic for the touches made here. */
    protected abstract void inject(InputEvent event, boolean isSynthetic);

    /** Ends an event that conversion has consumed. */
    protected abstract void finish(InputEvent event);

    protected abstract void onInputStateChanged(boolean active);

    public void setMappings(List<KeyMappingInfo> main, List<KeyMappingInfo> alt) {
        releaseAll();
        mappings = main == null ? Collections.<KeyMappingInfo>emptyList() : main;
        altMappings = alt == null ? Collections.<KeyMappingInfo>emptyList() : alt;
        if (stateListener != null) {
            stateListener.onModeEnabled(inputActive);
        }
    }

    public List<KeyMappingInfo> getMappings() {
        return mappings;
    }

    public List<KeyMappingInfo> getAltMappings() {
        return altMappings;
    }

    public KeyMappingInfo findMappingByKeyCode(int keyCode) {
        for (KeyMappingInfo info : mappings) {
            if (info.keyCode == keyCode) return info;
        }
        return null;
    }

    public KeyMappingInfo findMappingByDirection(int direction) {
        for (KeyMappingInfo info : mappings) {
            if (info.direction == direction) return info;
        }
        return null;
    }

    public void addInputStateListener(InputStateListener listener) {
        inputStateListeners.add(listener);
    }

    public void setCompleteCallback(CompleteCallback callback) {
        completeCallback = callback;
    }

    public void setStateListener(FocusListener listener) {
        stateListener = listener;
    }

    public void setAutoAim(boolean autoAim) {
        this.autoAim = autoAim;
    }

    public boolean isAutoAim() {
        return autoAim;
    }

    public void setCustomCursor(boolean customCursor) {
        this.customCursor = customCursor;
    }

    public boolean isCustomCursor() {
        return customCursor;
    }

    public boolean isInputActive() {
        return inputActive;
    }

    public Handler getHandler() {
        return handler;
    }

    public Context getContext() {
        return context;
    }

    public void notifyComplete() {
        if (completeCallback != null) {
            completeCallback.resetFire();
        }
    }

    /** F10: conversion on or off; touches held so far are released either way. */
    public void toggleInputState() {
        inputActive = !inputActive;
        releaseAll();
        for (InputStateListener listener : inputStateListeners) {
            listener.onStateChanged(inputActive);
        }
        if (stateListener != null) {
            stateListener.onModeEnabled(inputActive);
        }
        onInputStateChanged(inputActive);
    }

    public void finishInputEvent(InputEvent event, boolean handled) {
        if (handled) {
            finish(event);
        } else {
            inject(event, false);
        }
    }

    /** The mouse stream was cancelled: the touches it drove are lifted. */
    public void cancelMouse(MotionEvent event) {
        releaseAll();
    }

    public void releaseAll() {
        for (Object owner : new ArrayList<>(touches.keySet())) {
            touchUp(owner);
        }
    }

    public PointF pointOf(KeyMappingInfo info) {
        DisplayMetrics screen = screen();
        return new PointF(info.x * screen.widthPixels, info.y * screen.heightPixels);
    }

    public float radiusOf(KeyMappingInfo info) {
        return info.radius * screen().widthPixels;
    }

    public boolean isTouching(Object owner) {
        return touches.containsKey(owner);
    }

    public PointF touchPoint(Object owner) {
        PointF p = touches.get(owner);
        return p == null ? null : new PointF(p.x, p.y);
    }

    public void touchDown(Object owner, float x, float y) {
        if (touches.containsKey(owner)) {
            touchMove(owner, x, y);
            return;
        }
        int id = 0;
        while (touchIds.containsValue(id)) id++;
        if (touches.isEmpty()) downTime = SystemClock.uptimeMillis();
        touches.put(owner, new PointF(x, y));
        touchIds.put(owner, id);
        int index = touches.size() - 1;
        send(index == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, index);
    }

    public void touchMove(Object owner, float x, float y) {
        PointF p = touches.get(owner);
        if (p == null) return;
        p.set(x, y);
        send(MotionEvent.ACTION_MOVE, 0);
    }

    public void touchUp(Object owner) {
        if (!touches.containsKey(owner)) return;
        int index = new ArrayList<>(touches.keySet()).indexOf(owner);
        send(touches.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, index);
        touches.remove(owner);
        touchIds.remove(owner);
    }

    private void send(int action, int index) {
        int count = touches.size();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        int i = 0;
        for (Object owner : touches.keySet()) {
            PointF p = touches.get(owner);
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = touchIds.get(owner);
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = p.x;
            coords[i].y = p.y;
            coords[i].pressure = 1;
            coords[i].size = 1;
            i++;
        }
        int fullAction = action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        inject(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), fullAction, count, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0), true);
    }

    private DisplayMetrics screen() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
