/*
 * Launching a game through the framework API into the engine stand-in: the launch reports status 6
 * while the app lacks storage permission, 5 while it may not draw over other apps, and 0 once the
 * game installed on the device has been installed into the engine and launched there.
 */
package com.melsavio.gamebridge.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.melsavio.gamebridge.ApiCenter;
import com.melsavio.gamebridge.GameBridgeStart;
import com.melsavio.gamebridge.api.ApiAppInfo;
import com.melsavio.gamebridge.api.FrameworkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchAppHelperTest {
    private static final String GAME = "com.example.launch.game";
    /** The launch copies the engine's split-dex files to this fixed path; only a copy the test made is removed. */
    private static final File SDCARD = new File("/sdcard");
    private final boolean sdcardExisted = SDCARD.exists();

    @After
    public void tearDown() {
        if (!sdcardExisted) {
            delete(SDCARD);
        }
    }

    @Test
    public void reportsMissingPermissionsThenLaunchesTheInstalledGame() throws InterruptedException {
        Application app = GameBridgeStart.start();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.sourceDir = "/data/app/" + GAME + "/base.apk";
        game.applicationInfo.targetSdkVersion = 30;
        shadowOf(app.getPackageManager()).installPackage(game);

        assertEquals(6, launch(app));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(5, launch(app));

        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(0, launch(app));
    }

    private int launch(Application app) throws InterruptedException {
        final List<Integer> statuses = new ArrayList<>();
        ApiCenter.getFrameworkManager().launchApp(app, GAME, new FrameworkManager.LaunchStatusCallback() {
            @Override
            public void onLaunchStart(ApiAppInfo appInfo) {
            }

            @Override
            public void onDoLaunch(ApiAppInfo appInfo, int status, Runnable onDoLaunch) {
                statuses.add(status);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (statuses.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, statuses.size());
        return statuses.get(0);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
