/*
 * Posts a tappable notification that opens the debug screen, but only when the notifier was built
 * with enabled set to true. Each show call registers the channel, wraps the debug screen intent in
 * a PendingIntent and posts the notification under a fixed ID.
 */
package com.beldevia.strana_android.screens.debug

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import com.beldevia.strana_android.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class DebugNotifier(
    private val enabled: Boolean,
) {

    companion object {
        private const val DEBUG_CHANNEL_ID = "debug_channel_productionGoogle"
        private const val REQUEST_CODE = 2334
        private const val DEBUG_NOTIFICATION_ID = 2323
    }

    /**
     * This runs on every show call. Re-registering an existing channel ID does not change its
     * importance, so IMPORTANCE_HIGH only applies when the channel is first created.
     */
    private fun createChannel(notificationManager: NotificationManagerCompat) {
        val channel = NotificationChannel(
            DEBUG_CHANNEL_ID,
            DEBUG_CHANNEL_ID,
            NotificationManager.IMPORTANCE_HIGH,
        )
        notificationManager.createNotificationChannel(channel)
    }

    fun show(context: Context) {
        // A disabled notifier returns before touching the notification manager, so no channel is
        // created either.
        if (!enabled) return

        val notificationManager =
            NotificationManagerCompat.from(context)
        createChannel(notificationManager)

        val intent = DebugScreenActivity.createIntent(context)
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code before
        // making a new one. FLAG_IMMUTABLE stops the sender of the intent from changing it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
        )

        val notification = NotificationCompat.Builder(context, DEBUG_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_debug_flag)
            .setContentTitle(context.getString(R.string.app_name_debug))
            .setContentText(context.getString(R.string.debug_notification))
            .setPriority(Notification.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Because the ID is fixed, a repeated show replaces the posted notification instead of
        // adding a second one.
        notificationManager.notify(DEBUG_NOTIFICATION_ID, notification)
    }
}
