/*
 * The fire button: the mapping of the fire kind gives the point, its keyCode the trigger (299 the
 * primary mouse button, the primary and secondary pseudo keys of MouseButtonHandler, or a key).
 * start and stop hold and lift the fire touch; injectMove puts the touch down at the fire point if
 * needed and then drags it by the pointer's motion, so aiming while firing moves it;
 * injectAction presses or lifts it. checkInjectProcess reports, on the center's handler, whether
 * this process may inject input beyond its own windows, which a custom cursor needs.
 */
package com.melsavio.gameassistant.convert.converter;

import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Process;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler2.MouseButtonHandler;
import com.melsavio.gameassistant.convert.util.DirectionUtils;
import com.melsavio.gameassistant.convert.util.KeyEventUtils;

public class FireModel extends BaseConvert {
    public interface InjectCheckCallback {
        void onResult(boolean result);
    }

    public static final int KEY_PRIMARY = 299;
    private static final String FIRE = "fire";

    private boolean firing = false;
    private PointF last;

    public FireModel(ConvertCenter center) {
        super(center);
    }

    public boolean isFiring() {
        return firing;
    }

    public void checkInjectProcess(final InjectCheckCallback callback) {
        center.getHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(center.getContext().checkPermission("android.permission.INJECT_EVENTS",
                        Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED);
            }
        });
    }

    public KeyMappingInfo getFireInfo() {
        return center.findMappingByDirection(DirectionUtils.FIRE);
    }

    public boolean isPrimaryMapping(KeyMappingInfo info) {
        return info.keyCode == KEY_PRIMARY;
    }

    public boolean isAlternatePrimaryMapping(KeyMappingInfo info) {
        return info.keyCode == MouseButtonHandler.KEY_WHEEL_DOWN;
    }

    public boolean isSecondaryMapping(KeyMappingInfo info) {
        return info.keyCode == MouseButtonHandler.KEY_MIDDLE_BUTTON;
    }

    public boolean isMappedKey(KeyMappingInfo info, int keyCode) {
        return info.keyCode == keyCode;
    }

    public void resetState() {
        last = null;
    }

    public void start() {
        firing = press();
    }

    public void stop() {
        center.touchUp(FIRE);
        firing = false;
        last = null;
    }

    public void finishTouch() {
        last = null;
    }

    public boolean injectAction(int action) {
        if (KeyEventUtils.isDownAction(action)) {
            return press();
        }
        if (KeyEventUtils.isUpAction(action) && center.isTouching(FIRE)) {
            center.touchUp(FIRE);
            return true;
        }
        return false;
    }

    public boolean injectMove(MotionEvent event) {
        if (!center.isTouching(FIRE)) {
            if (!press()) {
                return false;
            }
        } else if (last != null) {
            PointF at = center.touchPoint(FIRE);
            center.touchMove(FIRE, at.x + event.getX() - last.x, at.y + event.getY() - last.y);
        }
        last = new PointF(event.getX(), event.getY());
        return true;
    }

    /** The fire mapping is read afresh at each event; a reload ends a fire made with the old one. */
    public void reload() {
        stop();
    }

    private boolean press() {
        KeyMappingInfo info = getFireInfo();
        if (info == null) {
            return false;
        }
        PointF p = center.pointOf(info);
        center.touchDown(FIRE, p.x, p.y);
        return true;
    }
}
