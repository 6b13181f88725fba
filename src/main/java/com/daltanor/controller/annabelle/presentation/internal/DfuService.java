/*
 * Runs controller firmware updates as a background service built on the DFU library's
 * DfuBaseService. It adds a minimal foreground notification on Android O and later. It also turns
 * the base service's debug mode off and names DfuNotifyActivity as the activity its notification
 * opens.
 */
package com.daltanor.controller.annabelle.presentation.internal;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuNotifyActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Dfu background service, used for Dfu of controller
 */
public class DfuService extends DfuBaseService {

    @Override
    public void onCreate() {
        super.onCreate();
        // customNotification is called only inside this check, so the O-only NotificationChannel
        // class is never touched on older versions. startForeground runs after super.onCreate so
        // the base service is initialised first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, customNotification());
        }
    }

    private Notification customNotification() {
        String NOTIFICATION_CHANNEL_ID = "dfu";
        String channelName = "Dfu Service";
        // With IMPORTANCE_MIN the notification stays low-key. Creating a channel whose ID already
        // exists does not add a second channel, so repeated onCreate calls reuse the "dfu"
        // channel.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName,
                NotificationManager.IMPORTANCE_MIN);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        return notificationBuilder.build();
    }

    @Override
    protected boolean isDebug() {
        // Returning false keeps the base service's debug mode off.
        return false;
    }

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DfuNotifyActivity.class;
    }
}
