/*
 * Posts a general message notification that opens the app when tapped, grouped under one summary
 * on its own channel. Each call posts the message under a clock-derived id and reposts the summary
 * under fixed id 2, so messages pile up under a single summary. The tap target is the app's launch
 * intent carrying the action extra. When the package has no launcher activity, it is a market link
 * instead.
 */
package com.valnovel.app.private_.core.inform

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valnovel.sdk.AppResources

object PushNotifier {

    private const val CHANNEL_ID = "my_channel_03"
    private const val GROUP_KEY = "group_key_1"
    private const val CHANNEL_NAME = "Notifications"

    private fun getMainActivityIntent(context: Context, packageName: String): Intent {
        // getLaunchIntentForPackage returns null when the package has no launch activity. The
        // fallback then opens the package's store page through the market scheme.
        var appIntent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)

        if (appIntent == null) {
            appIntent = Intent(Intent.ACTION_VIEW)
            appIntent.data = Uri.parse("market://details?id=$packageName")
        }

        return appIntent
    }

    /**
     * Создание сообщения
     */
    fun notifyWithOnClickAppOpen(context: Context,
                                 action: String?,
                                 message: String?,
                                 title: String? = context.getString(AppResources.string.app_name)) {

        // title falls back to the app name only when the argument is omitted; an explicit null
        // leaves the notification without a title.
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only the low 32 bits of the millisecond clock are kept. Two calls within the same
        // millisecond therefore share an id, and the later message replaces the earlier one.
        val notificationId = System.currentTimeMillis().toInt()
        val packageName = context.packageName
        val resultIntent = getMainActivityIntent(context, packageName)
        resultIntent.putExtra("action", action)
        // These flags start the activity in a fresh task, clearing any task the app already had.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The notification id as request code gives each call its own PendingIntent, so each one
        // keeps its own action extra.
        val resultPendingIntent = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(resultIntent)
            .getPendingIntent(
                notificationId,
                PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT
            )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)

        // setAutoCancel removes the message once it is tapped, while the summary stays.
        val notificationN = builder
            .setSmallIcon(AppResources.drawable.ic_launcher)
            .setColor(ContextCompat.getColor(context, AppResources.color.primaryColor))
            .setContentTitle(title)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup(GROUP_KEY)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)
            .setContentText(message)
            .build()

        // Group summary notification
        val notificationChannel256Comp = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setSmallIcon(AppResources.drawable.ic_launcher)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup(GROUP_KEY)
            .setGroupSummary(true)
            .build()

        // The channel is registered at high importance on every call, before either post.
        val chan = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        chan.description = "Notification"
        mNotificationManager.createNotificationChannel(chan)
        mNotificationManager.notify(notificationId, notificationN)
        // The summary always uses id 2, so each call replaces it rather than adding another.
        mNotificationManager.notify(2, notificationChannel256Comp)
    }
}
