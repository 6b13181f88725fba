/*
 * Overlay views over a game: the key-map service moves the virtual mouse cursor by the deltas it is
 * given and keeps it on the screen, and the prompt dialog shows only the parts that are set and
 * reports which button was pressed.
 */
package com.melsavio.gameassistant.czkeymap;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.view.View;

import com.melsavio.gameassistant.czkeymap.view.PromptDialog;
import com.melsavio.gameassistant.standalone.R;
import com.melsavio.gamebridge.GameBridgeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class OverlayViewsTest {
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

        keyMap.updateMousePosition2(10000, -10000);
        PointF edge = keyMap.getMousePosition2();
        assertEquals(639, edge.x, 0f);
        assertEquals(0, edge.y, 0f);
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
}
