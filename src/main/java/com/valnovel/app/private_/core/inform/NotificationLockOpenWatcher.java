/*
 * Handles an open action from a lock notification: reads the lock id from the LockId extra, posts
 * an Open2Event for it, then cancels the notification named by notifyId.
 */
package com.valnovel.app.private_.core.inform;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnovel.app.private_.Events;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class NotificationLockOpenWatcher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is turned into text before parsing, so either a UUID or a string works.
        UUID lockId = UUID.fromString(String.valueOf(intent.getExtras().get("LockId")));
        EventBus.getDefault().post(new Events.Lock.Open2Event(lockId));
        Integer notifyId = (Integer) intent.getExtras().get("notifyId");
        // Without a notifyId extra the notification stays shown.
        if (notifyId != null)
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
    }
}
