/*
 * Declares the editor contract for key mapping views. It covers creating, binding, selecting,
 * updating and removing BaseView items, and switching between edit, mouse, fire and gamepad modes.
 * It also covers routing key, touch, generic motion and mouse events, with separate intercept and
 * dispatch entry points, plus undo/redo and persistence through load and save. Only signatures are
 * fixed here, so ordering and the meaning of the boolean results are left to each implementation.
 */
package com.melsavio.gameassistant.czkeymap;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.czkeymap.view.BaseView;

import java.util.List;

/**
 * Operations on the key mapping views shown over a game.
 */
public interface KeyMapEditor {

    float getScale();

    BaseView getView(int id);

    void setScale(float scale);

    void movto(float posx, float posy);

    /**
     * The listener's onChanged takes an int, the same type as setMode and getMode.
     */
    void setControllerListener(ControllerListener listener);

    void addKeyMapping(BaseView view);

    void load(String name);

    void setEditMode(boolean editMode);

    void setVisible(boolean visible, boolean animate);

    /**
     * Overloads dispatchKeyEvents(List) below; this form also carries the source device id.
     */
    boolean dispatchKeyEvents(int deviceId, List<KeyEvent> events);

    boolean dispatchKeyEvent(KeyEvent event);

    boolean dispatchTouchEvent(MotionEvent event);

    /**
     * Takes a key name, a key code and an index together, so a single view can hold more than one
     * binding slot.
     */
    boolean bindKey(BaseView view, String keyName, int keyCode, int index);

    boolean dispatchKeyEvents(List<KeyEvent> events);

    float getAlpha();

    BaseView createView(int type, int x, int y);

    void moveBy(float shiftx, float shifty);

    void setMode(int mode);

    void removeKeyMapping(BaseView view);

    void setMouseMode(boolean mouseMode);

    boolean dispatchGenericMotionEvent(MotionEvent event);

    void undo();

    void setOrientation(int orientation);

    void selectView(BaseView view);

    void setFireMode(boolean fireMode);

    boolean interceptKeyEvent(KeyEvent event);

    boolean interceptTouchEvent(MotionEvent event);

    String getKeyName(int keyCode);

    void redo();

    void updateView(BaseView view);

    void setKeysHidden(boolean hidden);

    boolean dispatchMouseEvent(MotionEvent event);

    void save();

    void setOpacity(int opacity);

    void setLocked(boolean locked);

    void exit();

    void setTouchEnabled(boolean enabled);

    void reset();

    void setShowTips(boolean show);

    void show();

    void setGamePadMode(boolean gamePadMode);

    void hide();

    void setEnabled(boolean enabled);

    void setPaused(boolean paused);

    boolean isEditMode();

    int getMode();

    Rect getScreenRect();

    boolean isVisible();

    RectF getEditBounds();

    void refresh();

    boolean isMouseMode();

    boolean isFireMode();

    boolean isLocked();

    void release();
}
