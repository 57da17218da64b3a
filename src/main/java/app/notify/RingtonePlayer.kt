/*
 * Plays a looping ringtone and a repeating vibration for a call notification channel, and stops
 * both on request. playRingtone first records the channel id, then checks that a notification on
 * that channel is shown and that nothing is already playing, then asks the mute checker whether to
 * play sound and whether to vibrate. Sound uses the channel's sound and audio attributes, falling
 * back to the system ringtone and then to a bundled resource, and plays under transient audio
 * focus. stopRingtone is the only place that releases the player and cancels the vibration.
 */
package app.notify

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import logging.Logger
import res.RingtoneRes
import notification.sound.SoundMuteChecker

class RingtonePlayer(
    private val context: Context,
    private val muteDetector: SoundMuteChecker
) {

    /**
     * Holds the player between playRingtone and stopRingtone; it is null when no player was
     * created or after a stop.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Channel of the current call: written at the start of playRingtone and read by
     * isNotificationActive, and empty until the first play.
     */
    private var voipChannelId: String = ""

    /**
     * Resolved on first use, so the system service is not fetched until a method needs it.
     */
    private val notificationManager by lazy { createNotificationManager() }

    private val audioManager by lazy { createAudioManager() }

    companion object {
    }

    private fun createNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createAudioManager(): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * API 31 (S) and later take the default vibrator from VibratorManager; older releases use the
     * deprecated VIBRATOR_SERVICE.
     */
    private fun getVibrator(): Vibrator {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Uses the channel's own attributes when the channel exists, so playback follows its settings;
     * an unknown id gives a null channel and gets communication-request sonification attributes,
     * the same ones used for the focus request.
     */
    private fun channelAudioAttributes(channelId: String): AudioAttributes {
        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        return notificationChannel?.audioAttributes ?: AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    }

    private fun defaultRingtoneUri(): Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.packageName)
        .appendPath(RingtoneRes.DEFAULT_RINGTONE.toString()).build()

    /**
     * Choice order is the channel's sound, then the device default ringtone, then the bundled
     * ringtone when reading the default throws SecurityException. Returns null when the channel
     * has no sound and the default lookup yields null.
     */
    private fun channelSoundUri(channelId: String): Uri? {
        val notificationSoundUri = notificationManager.getNotificationChannel(channelId)?.sound
        return notificationSoundUri ?: try {
            RingtoneManager.getActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE
            )
        } catch (e: SecurityException) {
            // Нет доступа к системной мелодии - возьмём из своих ресурсов
            defaultRingtoneUri()
        }
    }

    /**
     * Returns null instead of throwing: a missing URI, a null from MediaPlayer.create or any
     * exception all end as null, which playRingtone treats as no ringtone. A fresh audio session
     * id is generated for each player.
     */
    private fun createMediaPlayer(channelId: String): MediaPlayer? {
        return try {
            val uri = channelSoundUri(channelId)
            if (uri == null) {
                log("No sound URI found for channel $channelId")
                return null
            }
            val audioAttributes = channelAudioAttributes(channelId)
            MediaPlayer.create(
                context,
                uri,
                null,
                audioAttributes,
                audioManager.generateAudioSessionId()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            log("EXCEPTION INIT PLAYER = ${e.message ?: ""}")
            null
        }
    }

    private var focusRequest: AudioFocusRequest? = null

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { }

    /**
     * Replaces focusRequest with a new AUDIOFOCUS_GAIN_TRANSIENT request on each call, so
     * abandonAudioFocus later releases the latest one. Returns true only when the request is
     * granted at once.
     */
    private fun requestAudioFocus(): Boolean {
        focusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            ).setOnAudioFocusChangeListener(focusChangeListener).build()

        val requestResult = audioManager.requestAudioFocus(focusRequest!!)

        return requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Does nothing when focus was never requested.
     */
    private fun abandonAudioFocus() {
        val r = focusRequest
        if (r != null) audioManager.abandonAudioFocusRequest(r)
    }

    /**
     * Treats a missing player, or one whose isPlaying throws, as not playing, so playRingtone goes
     * on to create a new player in that case.
     */
    private fun isPlayingSafe(): Boolean {
        return try {
            mediaPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            log("EXCEPTION SAFE PLAY = ${e.message ?: ""}")
            false
        }
    }

    /**
     * Ringing is allowed only while at least one active notification belongs to voipChannelId; an
     * empty id returns false straight away.
     */
    private fun isNotificationActive(): Boolean {
        if (voipChannelId.isEmpty()) {
            log("voipChannelId is empty!")
            return false
        }

        val notifications = notificationManager.activeNotifications
        val isActive = notifications.any {
            it.notification.channelId == voipChannelId
        }

        Logger.tag("intercom_call")
            .log("NUMBER OF NOTIFS = ${notifications.size}, INTERCOM = $isActive")
        return isActive
    }

    fun playRingtone(channelId: String) {
        Logger.tag("REGEN").debug("play() called with: channelId = $channelId")
        // Must be stored before isNotificationActive runs, because that method reads this field.
        voipChannelId = channelId

        if (!isNotificationActive()) {
            log("Ringtone cannot be played because of missing notification!")
            return
        }

        // Keeps a second player from being created over a running one.
        if (isPlayingSafe()) {
            log("Ringtone is already playing! Exiting...")
            return
        }

        val isMuted = muteDetector.isSoundMuted(channelId)
        val isVibrating = muteDetector.shouldVibrate(channelId)

        // Проигрывать мелодию, только если не заглушена.

        if (!isMuted) {

            // A refused focus request is only logged, and playback goes on anyway.
            if (!requestAudioFocus()) {
                log("Failed to request audio focus!")
            }

            mediaPlayer = createMediaPlayer(channelId)

            mediaPlayer?.let {
                log("Start playing ringtone")
                it.isLooping = true
                it.start()
            } ?: kotlin.run {
                log("Ringtone is null!")
                // Gives back the focus requested above, since nothing will play.
                abandonAudioFocus()
            }
        } else {
            log("Intercom notification is muted! Maybe we can use vibration...")
        }

        // Вибрация. В канал есть возможность добавить вибрацию

        if (isVibrating) {
            // Patterns
            val patterns: LongArray = longArrayOf(0, 500, 1500, 500)

            // Vibration is decided apart from sound, so a muted channel can still vibrate. Timings
            // alternate off and on: wait 0 ms, vibrate 500 ms, pause 1500 ms, vibrate 500 ms.
            // Repeat index 1 loops from the first 500 ms step until cancel() in stopRingtone.
            val vibrationEffect: VibrationEffect =
                VibrationEffect.createWaveform(patterns, 1)
            getVibrator().vibrate(vibrationEffect)
            log("Vibration allowed. Start vibrating...")
        } else {
            log("Channel doesn't have vibration")
        }
    }

    /**
     * Can be called when nothing plays: the vibrator cancel and the focus release still run.
     */
    fun stopRingtone() {
        if (mediaPlayer != null) {
            log("Stop playing ringtone")
            try {
                // stop() can throw IllegalStateException in some player states; catching it lets
                // release() still run.
                mediaPlayer?.stop()
            } catch (e: IllegalStateException) {
                log("EXCEPTION STOP PLAYER = ${e.message ?: ""}")
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } else {
            log("Ringtone is already stopped. Nothing to do")
        }

        getVibrator().cancel()
        abandonAudioFocus()
    }

    /**
     * Every message goes to the intercom_call tag with a [RINGER] prefix.
     */
    private fun log(message: String) {
        Logger.tag("intercom_call").log("[RINGER] :: $message")
    }
}
