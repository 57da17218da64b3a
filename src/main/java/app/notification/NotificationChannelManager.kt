/*
 * Keeps the VoIP notification channel versioned through a version number held in
 * NotificationsStorage. The channelId getter and regenerateChannel both read that version, and
 * markUpToDate writes 2. After a regeneration, channelId therefore points at the suffixed channel.
 * regenerateChannel copies a given channel into a version-2 channel with ringtone audio attributes
 * and vibration, deletes the old one, and logs how many VoIP channels remain.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import app.logging.Logger2
import app.storage.NotificationsStorage
import app.voip.VoipChannelManager

/**
 * Управление каналами нотификаций VoIP.
 */
class NotificationChannelManager(
    private val context: Context,
    private val notificationsStorage: NotificationsStorage,
) : VoipChannelManager {

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override val channelId: String
        get() {
            // Example: a stored 0 gives "strana_voip_channel", and a stored 2 gives
            // "strana_voip_channel_2".
            val lastVersion = notificationsStorage.getChannelVersion(0)
            return when (lastVersion) {
                0 -> "strana_voip_channel"
                else -> "strana_voip_channel_$lastVersion"
            }
        }

    /**
     * Пересоздаёт канал с новой версией id и удаляет прежний.
     */
    override fun regenerateChannel(notificationChannel: NotificationChannel) {
        val lastVersion = notificationsStorage.getChannelVersion(0)
        // Only versions below 2 are migrated; once 2 is stored, later calls just log and leave the
        // channels alone.
        if (lastVersion < 2) {
            val newChannel = createVersionedChannel(
                original = notificationChannel,
                version = 2,
            )
            // The new channel is created before the old one is deleted, so the count logged
            // afterwards is of the channels left whose id contains the base id.
            notificationManager.createNotificationChannel(newChannel)
            notificationManager.deleteNotificationChannel(notificationChannel.id)
            Logger2.tag("REGEN").log(
                "regenerate() regenerated with: " +
                        "${notificationChannel.id}, newId = ${newChannel.id}, channels after regen: ${countVoipChannels()}"
            )
            markUpToDate()
        } else {
            Logger2.tag("REGEN").log("Notification already generated with last version!")
        }
    }

    override fun markUpToDate() {
        notificationsStorage.setChannelVersion(2)
    }

    private fun countVoipChannels(): Int {
        return notificationManager.notificationChannels.filter { it.id.contains("strana_voip_channel") }.size
    }

    private fun createVersionedChannel(
        original: NotificationChannel,
        version: Int,
    ): NotificationChannel {
        val newChannelId = "strana_voip_channel_$version"
        return NotificationChannel(
            newChannelId,
            original.name,
            original.importance
        ).apply {
            description = original.description
            importance = original.importance
            // The sound uri is null, so the channel plays no sound of its own even though its
            // audio usage is set to ringtone.
            setSound(
                null,
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()
            )
            enableVibration(true)
            // Off and on durations in milliseconds: no initial delay, then three 500 ms pulses
            // separated by 1500 ms pauses.
            vibrationPattern = longArrayOf(0, 500, 1500, 500, 1500, 500)
        }
    }

    companion object
}
