/*
 * Decides whether notification sound is muted and whether vibration should play for a channel, by
 * reading live system audio, Do Not Disturb and channel settings on each call. isSoundMuted checks
 * ringer mode, DnD, the channel's sound, its importance and then the stream volume, returning true
 * at the first muting cause. shouldVibrate checks only DnD, channel existence and importance
 * before using the channel's vibrate flag.
 */
package notification.sound

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.provider.Settings
import logging.Logger

/**
 * Определяет, заглушены ли звук и вибрация для системных уведомлений.
 *
 * Читает системное состояние напрямую:
 * - громкость и режим звонка ([AudioManager])
 * - режим «Не беспокоить» ([NotificationManager])
 * - настройки канала уведомлений ([NotificationManager.getNotificationChannel])
 */
public class DeviceSoundMuteChecker(
    private val context: Context
) : SoundMuteChecker {

    /**
     * Fetched once on first use and shared by the volume and ringer checks.
     */
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Picks the volume stream matching the channel's audio usage, e.g. USAGE_ALARM reads
     * STREAM_ALARM; a channel without audio attributes is treated as a notification.
     */
    private fun resolveStreamType(channel: NotificationChannel): Int {
        return when (channel.audioAttributes?.usage ?: AudioAttributes.USAGE_NOTIFICATION) {
            AudioAttributes.USAGE_ALARM -> AudioManager.STREAM_ALARM
            AudioAttributes.USAGE_NOTIFICATION_RINGTONE -> AudioManager.STREAM_RING
            AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST -> AudioManager.STREAM_NOTIFICATION
            else -> AudioManager.STREAM_NOTIFICATION
        }
    }

    private fun isVolumeZero(channel: NotificationChannel): Boolean {
        return audioManager.getStreamVolume(resolveStreamType(channel)) == 0
    }

    private fun isDndActive(): Boolean {
        val filter = notificationManager.currentInterruptionFilter
        // Alarms-only or total silence filters mute at once; any other filter falls through to the
        // global zen_mode setting.
        if (filter == NotificationManager.INTERRUPTION_FILTER_ALARMS ||
            filter == NotificationManager.INTERRUPTION_FILTER_NONE
        ) {
            return true
        }
        // Системный режим «Не беспокоить».
        return try {
            Settings.Global.getInt(context.contentResolver, "zen_mode") != 0
        } catch (e: Exception) {
            // An unreadable setting counts as DnD off, so sound is not blocked by it.
            false
        }
    }

    /**
     * Телефон в бесшумном / вибро режиме.
     */
    private fun isRingerSilent(): Boolean {
        // Vibrate mode is not NORMAL, so it also counts as silent here.
        return audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL
    }

    override fun isSoundMuted(channelId: String): Boolean {
        if (isRingerSilent()) {
            Logger.log("isSoundMuted: phone in silent/vibrate mode")
            return true
        }

        if (isDndActive()) {
            Logger.log("isSoundMuted: DnD active")
            return true
        }

        // Returns null when no channel with this id exists.
        val channel = notificationManager.getNotificationChannel(channelId)

        // An unknown channel is reported as muted rather than allowed.
        if (channel == null) {
            Logger.log("isSoundMuted: channel is null")
            return true
        }

        // Отладочный лог: что реально приходит от системы
        Logger.log(
            "isSoundMuted: importance=${channel.importance}, " +
                "sound=${channel.sound}, vibrate=${channel.shouldVibrate()}"
        )

        if (channel.sound == null) {
            Logger.log("isSoundMuted: channel.sound is null (user disabled sound)")
            return true
        }

        // LOW and every lower level, such as MIN and NONE, never make sound.
        if (channel.importance <= NotificationManager.IMPORTANCE_LOW) {
            Logger.log("isSoundMuted: importance <= LOW")
            return true
        }

        // Checked last because resolving the stream needs the channel.
        if (isVolumeZero(channel)) {
            Logger.log("isSoundMuted: volume is zero")
            return true
        }

        Logger.log("isSoundMuted: sound is allowed")
        return false
    }

    override fun shouldVibrate(channelId: String): Boolean {
        // Ringer mode is not consulted here, so vibrate or silent ringer alone does not stop
        // vibration.
        if (isDndActive()) return false

        val channel = notificationManager.getNotificationChannel(channelId)
            ?: return false

        if (channel.importance <= NotificationManager.IMPORTANCE_LOW) return false

        return channel.shouldVibrate()
    }
}
