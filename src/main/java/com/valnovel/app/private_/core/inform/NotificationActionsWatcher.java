/*
 * Receives the broadcast fired by the service notification's pending intent and relays it to the
 * app as a NotificationClickEvent on the default EventBus.
 */
package com.valnovel.app.private_.core.inform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnovel.app.private_.Events;

import org.greenrobot.eventbus.EventBus;

public class NotificationActionsWatcher extends BroadcastReceiver {

    private Runnable onClick;

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new Events.ForegroundNotification.NotificationClickEvent());
    }
}
