/*
 * Brings the host's configured main activity to the front, or starts it, then finishes at once.
 * When launched with EXTRA_GOOGLE_LOGIN_FAIL it sets AddGmsActivity.retryGoogleLogin, then after
 * 500 ms shows a toast and finishes all virtual activities, and after another 500 ms kills all
 * virtual apps.
 */
package com.melsavio.gamebridge.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsavio.gamebridge.AppEnvironment;
import com.melsavio.supreme.client.core.VirtualCore;
import com.melsavio.supreme.client.ipc.VActivityManager;
import com.melsavio.supreme.helper.VLog;

import java.util.List;

public class BackHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VLog.debug("Test","start BackHomeActivity");
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        VirtualCore.get();
        // With no configured main activity, no task is moved or started, but the login-failure
        // handling below still runs.
        String mainActivity = VirtualCore.getConfig().getMainActivityName();
        if (!TextUtils.isEmpty(mainActivity)) {
            ComponentName component = new ComponentName(this, mainActivity);
            boolean activityAlive = false;
            // Scans all running tasks; the first one whose base or top activity is the main
            // component is moved to the front and the loop stops.
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo info : runningTasks) {
                if (info.baseActivity != null
                        && info.baseActivity.equals(component)) {
                    activityAlive = true;
                    manager.moveTaskToFront(info.id, 0);
                } else if (info.topActivity != null
                        && info.topActivity.equals(component)) {
                    activityAlive = true;
                    manager.moveTaskToFront(info.id, 0);
                }
                if (activityAlive) {
                    break;
                }
            }
            // No matching task was found, so the main activity is started in a new task.
            if (!activityAlive) {
                Intent intent = new Intent();
                intent.setComponent(component);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        }

        boolean googleLoginFailure = getIntent().getBooleanExtra("EXTRA_GOOGLE_LOGIN_FAIL", false);
        if (googleLoginFailure) {
            // Set before finish so that AddGmsActivity's onResume sees it when it comes back to
            // the front.
            AddGmsActivity.retryGoogleLogin = true;
            Handler mainHandler = new Handler();
            // The handler outlives this activity, which finishes right below; the posted steps use
            // the application context.
            mainHandler.postDelayed(() -> retryLoginAfterDelay(mainHandler), 500);
        }

        finish();
    }

    private static void retryLoginAfterDelay(Handler mainHandler) {
        // Uses the application context because this activity has already finished when the toast
        // is shown.
        Toast toast = Toast.makeText(AppEnvironment.getApplication(), "Google login failed, we are retrying.", Toast.LENGTH_LONG);
        toast.show();
        VActivityManager.get().finishAllActivities();
        // The kill step runs about 1000 ms after onCreate, 500 ms after the activities are
        // finished.
        mainHandler.postDelayed(BackHomeActivity::relaunchSignIn, 500);
    }

    private static void relaunchSignIn() {
        VirtualCore.get().killAllApps();
    }
}
