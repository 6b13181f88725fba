/*
 * Draws a software mouse cursor as an overlay ImageView and moves it around the screen. moveBy
 * updates the shared position at once, clamped to the screen, and posts a message. CursorHandler
 * runs on the application's main looper and does all window work there: it adds or removes the
 * view, moves it, and re-adds it to refresh it. The view is created lazily on the first show or
 * move. A negative coordinate in position makes moveBy do nothing and getPosition return null.
 */
package com.melsavio.gameassistant.czkeymap;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melsavio.gameassistant.standalone.R;

import mirror.a.b.c_2;
import mirror.a.b.p;

public class VirtualMouseController {

    private static final String TAG = "VirtualMouseController";
    /**
     * What codes are handled by CursorHandler.handleMessage; each maps to one private window
     * operation.
     */
    private static final int MSG_MOVE = 1;
    private static final int MSG_VISIBILITY = 2;
    private static final int MSG_REFRESH = 3;

    /**
     * Null whenever the overlay is not attached. It is read and written only by the private
     * methods that CursorHandler calls.
     */
    private ImageView cursorView = null;

    private Context context;
    private WindowManager windowManager;
    private Handler handler;
    /**
     * Static, so every instance shares it and each constructor resets it. It starts at the screen
     * centre, for example (960, 540) on a 1920x1080 screen.
     */
    public static PointF position;

    public VirtualMouseController(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
        // Window operations are queued to the main looper, which requires AppEnv.setApplication to
        // have run first.
        handler = new CursorHandler(AppEnv.getApplication().getMainLooper());
        Rect rect = getScreenBounds(this.context);
        position = new PointF(rect.centerX(), rect.centerY());
    }

    public void setVisible(boolean visible) {
        // The Boolean travels in obj and is cast back in handleMessage.
        Message msg = Message.obtain(handler, MSG_VISIBILITY, visible);
        if (visible) {
            handler.sendMessage(msg);
        } else {
            // A hide is delayed 156 ms, while a show is immediate. A show posted inside that
            // window runs first and finds the view already present, and the delayed hide still
            // removes it afterwards.
            handler.sendMessageDelayed(msg, 156);
        }
    }

    public void requestRefresh() {
        handler.sendMessage(Message.obtain(handler, MSG_REFRESH));
    }

    public void moveBy(float dx, float dy) {
        float x = position.x;
        float y = position.y;
        // A negative coordinate leaves the cursor where it is and sends no message.
        if (x < 0 || y < 0) {
            return;
        }
        Rect screenBounds = getScreenBounds(context);

        x += dx;
        y += dy;
        // Clamps to the range 0..right-1 and 0..bottom-1. For example, on a 1920-wide screen,
        // x=1900 with dx=50 gives 1950, which becomes 1919.
        if (x < 0) {
            x = 0;
        }
        if (x > screenBounds.right - 1) {
            x = screenBounds.right - 1;
        }
        if (y < 0) {
            y = 0;
        }
        if (y > screenBounds.bottom - 1) {
            y = screenBounds.bottom - 1;
        }

        // The stored position keeps its fraction, but the window gets a truncated pixel, so 10.7
        // is drawn at 10.
        int intx = (int) x;
        int inty = (int) y;
        synchronized (this) {
            position.set(x, y);
        }
        handler.sendMessage(Message.obtain(handler, MSG_MOVE, intx, inty));
    }

    public PointF getPosition() {
        float x = position.x;
        float y = position.y;
        if (x < 0 || y < 0) {
            return null;
        }
        // Returns a copy, so callers cannot change the shared static point.
        return new PointF(x, y);
    }

    private void showCursorView(boolean show) {
        if (show) {
            if (cursorView != null) {
                // Already shown, so repeated show messages add no second overlay.
                return;
            }
            cursorView = new ImageView(context);
            cursorView.setBackgroundResource(R.drawable.pointer_gameicon);

            WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
            // From Android O onward the overlay window type is required; older releases use the
            // system alert type.
            windowLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            windowLayoutParams.format = PixelFormat.RGBA_8888;
            windowLayoutParams.flags = 0x338;
            windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Top-left gravity makes x and y pixel offsets from the screen's top-left corner,
            // matching position.
            windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            windowLayoutParams.x = (int) position.x;
            windowLayoutParams.y = (int) position.y;
            windowManager.addView(cursorView, windowLayoutParams);
        } else {
            if (cursorView != null) {
                windowManager.removeView(cursorView);
                cursorView = null;
            }
        }
    }

    /**
     * Removes the view and adds it again with its current layout params, so it is placed afresh at
     * the same spot.
     */
    private void relayoutCursor() {
        if (cursorView != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) cursorView.getLayoutParams();
            windowManager.removeView(cursorView);
            windowManager.addView(cursorView, params);
        }
    }

    private void updateCursorPosition(int x, int y) {
        if (cursorView == null) {
            // The first move creates the view at the stored position, and the update below then
            // sets the exact pixel coordinates.
            showCursorView(true);
        }
        if (cursorView == null) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) cursorView.getLayoutParams();
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(cursorView, params);
    }

    private class CursorHandler extends Handler {

        public CursorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_REFRESH:
                    relayoutCursor();
                    break;
                case MSG_MOVE:
                    updateCursorPosition(message.arg1, message.arg2);
                    break;
                case MSG_VISIBILITY:
                    showCursorView((boolean) message.obj);
                    break;
            }
        }
    }

    /**
     * Uses the size array from getRealScreenSize when that field is non-null, taking width from
     * index 0 and height from index 1. Otherwise it falls back to display metrics. The rectangle's
     * origin is always (0, 0).
     */
    private Rect getScreenBounds(Context context) {
        int x, y;
        if (p.getRealScreenSize != null) {
            int size[] = (int[]) p.getRealScreenSize.call(c_2.getDefault.call());
            x = size[0];
            y = size[1];
        } else {
            DisplayMetrics dm = getRealMetrics2(context);
            x = dm.widthPixels;
            y = dm.heightPixels;
        }
        return new Rect(0, 0, x, y);
    }

    private DisplayMetrics getRealMetrics2(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, without subtracting system decorations.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
