/*
 * Overlay views over a game (J25): the key markers and settings widgets open in an overlay window
 * and draw there; the seek bar's buttons step its progress and report the change as a drag; the
 * circular view keeps its circle inside itself and the scroll view keeps to its maximum height; the
 * prompt dialog shows only the parts that are set and reports which button was pressed; and the
 * key-map service moves the virtual mouse cursor's overlay by the deltas it is given, on the screen.
 */
package com.melsavio.gameassistant.czkeymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.melsavio.gameassistant.czkeymap.view.CircularView;
import com.melsavio.gameassistant.czkeymap.view.CustomGameModeItemView;
import com.melsavio.gameassistant.czkeymap.view.CustomSeekBarView;
import com.melsavio.gameassistant.czkeymap.view.FireView;
import com.melsavio.gameassistant.czkeymap.view.MaxHeightScrollView;
import com.melsavio.gameassistant.czkeymap.view.MouseView;
import com.melsavio.gameassistant.czkeymap.view.PromptDialog;
import com.melsavio.gameassistant.standalone.R;
import com.melsavio.gamebridge.GameBridgeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class OverlayViewsTest {
    @Test
    public void overlayViewsOpenAndDrawInAnOverlayWindow() {
        Application app = GameBridgeStart.start();
        LinearLayout panel = new LinearLayout(app);
        panel.setOrientation(LinearLayout.VERTICAL);
        FireView fire = new FireView(app);
        MouseView mouse = new MouseView(app);
        CustomSeekBarView seekBar = new CustomSeekBarView(app);
        CustomGameModeItemView modeItem = new CustomGameModeItemView(app);
        modeItem.bindMode(1, "Shooter");
        CircularView circle = new CircularView(app);
        View[] views = {fire, mouse, seekBar, modeItem, circle};
        for (View view : views) {
            panel.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 60));
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.RGBA_8888);
        app.getSystemService(WindowManager.class).addView(panel, params);
        shadowOf(Looper.getMainLooper()).idle();

        for (View view : views) {
            assertTrue(view.getClass().getSimpleName(), view.isShown() && drawsSomething(view));
        }
        fire.onPress();
        assertEquals(0.6f, fire.findViewById(R.id.inner_view).getScaleX(), 0f);
        fire.onRelease();
        modeItem.select();
        assertEquals(View.VISIBLE, modeItem.findViewById(R.id.item_checked_state).getVisibility());
        assertEquals("Shooter", modeItem.getModeText());
        modeItem.deselect();
        assertEquals(View.GONE, modeItem.findViewById(R.id.item_checked_state).getVisibility());
    }

    @Test
    public void seekBarButtonsStepTheProgressAndReportItAsADrag() {
        CustomSeekBarView seekBar = new CustomSeekBarView(GameBridgeStart.start());
        seekBar.setProgress(50);
        final List<String> calls = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                calls.add("changed " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                calls.add("start");
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                calls.add("stop");
            }
        });

        seekBar.findViewById(R.id.btn_increase).performClick();
        seekBar.findViewById(R.id.btn_increase).performClick();
        seekBar.findViewById(R.id.btn_lessen).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(51, seekBar.getProgress());
        assertEquals("[start, changed 51, start, changed 52, start, changed 51, stop]", calls.toString());
    }

    @Test
    public void circleAndScrollViewKeepToTheirBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircularView circle = new CircularView(activity);
        circle.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        circle.layout(0, 0, 100, 60);
        final List<Float> ring = new ArrayList<>();
        circle.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                ring.add(cx);
                ring.add(cy);
                ring.add(radius + paint.getStrokeWidth() / 2);
            }
        });
        // Centre and outer edge of the ring: it keeps inside the view's 60 px height.
        assertEquals("[30.0, 30.0, 29.0]", ring.toString());

        MaxHeightScrollView scroll = new MaxHeightScrollView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxHeight, "80px").build());
        View tall = new View(activity);
        tall.setMinimumHeight(500);
        scroll.addView(tall);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(80, scroll.getMeasuredHeight());
    }

    @Test
    public void cursorMovesByTheDeltasAndStaysOnTheScreen() {
        GameBridgeStart.start();
        KeyMapManager keyMap = KeyMapManager.getInstance();
        keyMap.showMouse2(true);
        PointF start = keyMap.getMousePosition2();

        keyMap.updateMousePosition2(10, -5);
        PointF moved = keyMap.getMousePosition2();
        assertEquals(start.x + 10, moved.x, 0f);
        assertEquals(start.y - 5, moved.y, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams cursor = cursorWindow();
        assertEquals((int) moved.x, cursor.x);
        assertEquals((int) moved.y, cursor.y);

        keyMap.updateMousePosition2(10000, -10000);
        PointF edge = keyMap.getMousePosition2();
        assertEquals(639, edge.x, 0f);
        assertEquals(0, edge.y, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(639, cursorWindow().x);
    }

    @Test
    public void promptShowsWhatIsSetAndReportsTheButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromptDialog dialog = new PromptDialog(activity, false);
        final List<Integer> clicks = new ArrayList<>();
        dialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                clicks.add(which);
            }
        });
        dialog.setMessage("Leave the game?");
        dialog.setPositiveText("Leave");
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.neutral_txt).getVisibility());
        dialog.findViewById(R.id.positive_txt).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
    }

    /** The layout of the cursor's overlay window, the last window the key-map service added. */
    private static WindowManager.LayoutParams cursorWindow() {
        Object windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        return (WindowManager.LayoutParams) windows.get(windows.size() - 1).getLayoutParams();
    }

    private static boolean drawsSomething(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        return !drawn.getDescription().isEmpty() || drawn.getRectPaintHistoryCount() + drawn.getRoundRectPaintHistoryCount()
                + drawn.getPathPaintHistoryCount() + drawn.getCirclePaintHistoryCount() + drawn.getTextHistoryCount() > 0;
    }
}
