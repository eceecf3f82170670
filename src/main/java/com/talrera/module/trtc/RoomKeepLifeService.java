/*
 * Keeps a low-importance notification on screen so the app runs as a foreground service.
 * onStartCommand always enters the foreground first, then leaves it and stops itself unless the
 * command is "start". START_NOT_STICKY means the system does not restart the service after killing
 * it. The service cannot be bound.
 */
package com.talrera.module.trtc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.chaojijia.shenzhen.R;

/**
 * Foreground service that keeps the game's voice link alive while the app is in the background.
 * The intent's "command" extra is "start" or "stop".
 */
public class RoomKeepLifeService extends Service {
    private static final String CHANNEL = "room_keep_life";
    private static final int ID = 1101;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra is treated like any command other than "start", which
        // stops the service.
        String command = intent == null ? null : intent.getStringExtra("command");
        // startForegroundService needs startForeground even when the command is "stop".
        startForeground(ID, notification());
        if (!"start".equals(command)) {
            // true removes the notification together with the foreground state.
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private Notification notification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Runs on every command. If the channel already exists, the existing one is reused, so
            // repeated calls are harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            // Below Android O there are no notification channels, so the builder without a channel
            // id is used.
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.drawable.e5)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("游戏进行中")
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null rejects binding; the service is used only through start intents.
        return null;
    }
}
