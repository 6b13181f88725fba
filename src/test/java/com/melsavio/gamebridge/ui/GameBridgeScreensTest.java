/*
 * The game bridge's own screens on the engine stand-in: the Google-services screen offers the
 * add-on download while the add-on is missing, and the back-home trampoline brings the host's main
 * screen forward and, after a failed Google sign-in, says it will retry.
 */
package com.melsavio.gamebridge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melsavio.gameassistant.standalone.R;
import com.melsavio.gamebridge.GameBridgeStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameBridgeScreensTest {
    @Before
    public void setUp() {
        GameBridgeStart.start();
    }

    @Test
    public void googleServicesScreenOffersTheAddOnWhileItIsMissing() {
        Activity activity = Robolectric.buildActivity(AddGmsActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.gms_download_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gms_signin_layout).getVisibility());
        assertEquals("Download add-on", ((TextView) activity.findViewById(R.id.gms_download_btn)).getText().toString());
    }

    @Test
    public void backHomeStartsTheMainScreenAndRetriesAFailedSignIn() {
        AddGmsActivity.retryGoogleLogin = false;
        Intent intent = new Intent().putExtra("EXTRA_GOOGLE_LOGIN_FAIL", true);
        Activity activity = Robolectric.buildActivity(BackHomeActivity.class, intent).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.daltanor.controller.presentation.view.HomeActivity", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(activity.isFinishing());
        assertTrue(AddGmsActivity.retryGoogleLogin);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Google login failed, we are retrying.", ShadowToast.getTextOfLatestToast());
    }
}
