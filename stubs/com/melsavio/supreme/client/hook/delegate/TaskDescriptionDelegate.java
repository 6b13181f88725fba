/*
 * Plain stand-in for the engine's hook that rewrites a guest task's recent-apps entry.
 */
package com.melsavio.supreme.client.hook.delegate;

import android.app.ActivityManager;

public interface TaskDescriptionDelegate {
    ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription origin);
}
