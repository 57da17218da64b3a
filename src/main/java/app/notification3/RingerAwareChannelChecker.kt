/*
 * Inspects notification channels by id and logs every lookup under the intercom_call tag. The
 * vibration check matches NotificationChannelChecker's. The other check passes when the ringer is
 * not in normal mode, or when the channel is missing or has no audio attributes.
 */
package app.notification3

import timber.log.Timber

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager

class RingerAwareChannelChecker(
    private val context: Context,
) : Validator {

    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Vibrate and silent ringer modes both count as silent.
     */
    val isRingerSilent: Boolean get() = audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL

    override fun isValidName(channelId: String): Boolean {
        getChannel(channelId)?.let { channel ->
            if (channel.shouldVibrate()) {
                return true
            }
        }
        return false
    }

    override fun isValidCode(channelId: String): Boolean {
        // When the ringer is silent, the channel is not looked up, so nothing is logged.
        return isRingerSilent || hasNoAudioAttributes(channelId)
    }

    private fun getChannel(channelId: String): NotificationChannel? {
        // For a missing channel, the logged string is "null".
        return notificationManager.getNotificationChannel(channelId).also {
            val channelStr = "$it"
            logChannel((channelStr))
        }
    }

    private fun hasNoAudioAttributes(channelId: String): Boolean {
        // A missing channel also returns true.
        return getChannel(channelId)?.audioAttributes == null
    }

    private fun logChannel(msg: String) {
        Timber.tag("intercom_call").d("[RINGER] :: $msg")
    }

    companion object
}
