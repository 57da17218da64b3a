package app.voip

import android.app.NotificationChannel

/**
 * The intercom call's notification channel: its current id, the move of an old channel to the
 * current version, and the mark that the channel is at the current version.
 */
interface VoipChannelManager {
    val channelId: String

    fun regenerateChannel(notificationChannel: NotificationChannel)

    fun markUpToDate()
}
