/*
 * The game bridge's own screens on the engine stand-in. The Google-services screen (J21), opened as
 * the launch options open it, offers the add-on download while the add-on is missing, installs
 * Google services into the engine once the add-on arrives, starts the sign-in and shows the complete
 * pane when the user comes back signed in; with the services installed but no account it offers the
 * sign-in. The back-home trampoline (J22), started with the intent the engine's launcher hook
 * builds, brings the host's main screen forward and, after a failed Google sign-in, says it will
 * retry and resets the engine's apps.
 */
package com.melsavio.gamebridge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.melsavio.gameassistant.standalone.R;
import com.melsavio.gamebridge.GameBridgeStart;
import com.melsavio.supreme.GmsSupport;
import com.melsavio.supreme.client.core.CoreManager;
import com.melsavio.supreme.client.core.VirtualCore;
import com.melsavio.supreme.client.ipc.VActivityManager;
import com.melsavio.supreme.remote.InstallOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameBridgeScreensTest {
    private static final String HOME = "com.daltanor.controller.presentation.view.HomeActivity";
    private Application app;

    @Before
    public void setUp() {
        app = GameBridgeStart.start();
        // The engine stand-in and the retry flag outlive a test: start without Google services (so
        // without an account) and with no failed sign-in.
        GmsSupport.uninstallGApps();
        AddGmsActivity.retryGoogleLogin = false;
    }

    @Test
    public void googleServicesAreAddedOnceTheAddOnArrivesThenSignedIn() throws InterruptedException {
        ActivityController<AddGmsActivity> controller = Robolectric.buildActivity(AddGmsActivity.class,
                new Intent(app, AddGmsActivity.class)).setup();
        Activity screen = controller.get();
        assertShown(screen, R.id.gms_download_layout);
        screen.findViewById(R.id.gms_download_btn).performClick();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://downloads.example", download.getDataString());

        installAddon();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.daltanor.gamepad.plugin")));
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(screen, R.id.loading_layout);

        // Google services install in the background, then the sign-in app runs in the engine.
        for (int i = 0; i < 100 && GmsSupport.getGoogleAccount() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(VirtualCore.get().isAppInstalled("com.google.android.gms"));
        // The user comes back from the sign-in app.
        controller.pause().resume();
        assertShown(screen, R.id.complete_layout);
        screen.findViewById(R.id.complete_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void installedGoogleServicesWithoutAnAccountOfferTheSignIn() {
        installAddon();
        GmsSupport.installGApps(0);
        Activity screen = Robolectric.buildActivity(AddGmsActivity.class).setup().get();
        assertShown(screen, R.id.gms_signin_layout);

        screen.findViewById(R.id.gms_signin_btn).performClick();
        assertShown(screen, R.id.loading_layout);
        assertEquals("local.user@localhost", GmsSupport.getGoogleAccount());
    }

    @Test
    public void backHomeStartsTheMainScreenAndAfterAFailedSignInRetriesAndResetsTheEngine() {
        String game = installGameIntoEngine("com.example.backhome.game");
        VActivityManager.get().launchApp(0, game, false);
        Intent intent = VirtualCore.getConfig().onHandleLauncherIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME).putExtra("EXTRA_GOOGLE_LOGIN_FAIL", true));
        Activity activity = Robolectric.buildActivity(BackHomeActivity.class, intent).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HOME, started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(activity.isFinishing());
        assertTrue(AddGmsActivity.retryGoogleLogin);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Google login failed, we are retrying.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Set<?> running = ReflectionHelpers.getField(CoreManager.get(), "running");
        assertTrue(running.isEmpty());
    }

    @Test
    public void backHomeMovesARunningMainScreenForward() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, HOME);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        Activity activity = Robolectric.buildActivity(BackHomeActivity.class).create().get();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private void installAddon() {
        PackageInfo addon = new PackageInfo();
        addon.packageName = "com.daltanor.gamepad.plugin";
        addon.versionCode = 1;
        addon.applicationInfo = new ApplicationInfo();
        addon.applicationInfo.packageName = addon.packageName;
        shadowOf(app.getPackageManager()).installPackage(addon);
    }

    private String installGameIntoEngine(String game) {
        PackageInfo info = new PackageInfo();
        info.packageName = game;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = game;
        info.applicationInfo.sourceDir = "/data/app/" + game + "/base.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        VirtualCore.get().installPackage(info.applicationInfo.sourceDir,
                InstallOptions.makeOptions(true, false, InstallOptions.UpdateStrategy.COMPARE_VERSION, false));
        return game;
    }

    private static void assertShown(Activity screen, int pane) {
        for (int id : new int[]{R.id.gms_download_layout, R.id.loading_layout, R.id.gms_signin_layout, R.id.complete_layout}) {
            assertEquals(screen.getResources().getResourceEntryName(id), id == pane ? View.VISIBLE : View.GONE, screen.findViewById(id).getVisibility());
        }
    }
}
