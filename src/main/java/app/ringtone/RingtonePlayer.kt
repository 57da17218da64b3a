/*
 * Plays the default ringtone in a loop plus a repeating vibration for a notification channel, and
 * stops both on request. play2 stores the channel id and returns early unless an active
 * notification of this app uses that channel, or if the player is already playing. Otherwise it
 * starts a MediaPlayer unless isMuted holds, and vibrates when shouldVibrate holds. stop() stops,
 * releases and clears the shared player field and cancels vibration, so the next play2 builds a
 * fresh player.
 */
package app.ringtone

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.logging.Logger2
import app.intercom8.AddressItem2
import app.notification3.FilterItem
import app.notification3.Validator

class RingtonePlayer(
    private val context: Context,
    private val muteDetector: Validator
) {

    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Looked up on every access; from API 31 the default vibrator comes from VibratorManager.
     */
    private val vibrator: Vibrator
        get() = if (Build.VERSION.SDK_INT >= 31) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    private var player: MediaPlayer? = null
    /**
     * Channel of the latest play2 call, read by isNotificationActive.
     */
    private var channelId: String = ""

    private val isNotificationActive: Boolean
        get() {
            // activeNotifications lists only this app's posted notifications, so an empty list
            // gives false.
            val notifications = notificationManager.activeNotifications
            val hasBelviNix = notifications.any { notification ->
                notification.notification.channelId == channelId
            }
            Logger2.tag("intercom_call").log("NUMBER OF NOTIFS = ${notifications.size}, INTERCOM = $hasBelviNix")
            return hasBelviNix
        }

    private fun shouldVibrate(channelId: String): Boolean {
        // Decided separately from isMuted, so a muted channel can still vibrate.
        return muteDetector.isValidName(channelId) && FilterItem.isValid(context).not()
    }

    private fun isMuted(channelId: String): Boolean {
        // True when either check passes, so FilterItem.isValid(context) alone mutes every channel.
        return muteDetector.isValidCode(channelId) || FilterItem.isValid(context)
    }

    /**
     * Any exception from the player counts as not playing.
     */
    private val isPlaying: Boolean
        get() = try {
            player?.isPlaying ?: false
        } catch (exception: Exception) {
            exception.printStackTrace()
            log("EXCEPTION SAFE PLAY = ${exception.message ?: ""}")
            false
        }

    private fun log(info: String) {
        Logger2.tag("intercom_call").log("[RINGER] :: $info")
    }

    private fun initPlayer(): MediaPlayer? {
        return try {
            val uri = getDefaultRingtoneUri()
            // MediaPlayer.create returns null when the source cannot be prepared, which play2 logs
            // as a null ringtone.
            MediaPlayer.create(context, uri)
        } catch (exception: Exception) {
            exception.printStackTrace()
            log("EXCEPTION INIT PLAYER = ${exception.message ?: ""}")
            null
        }
    }

    fun getDefaultRingtoneUri(): Uri =
        try {
            // A null default or a SecurityException both fall back to the bundled resource URI.
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
                ?: buildDefaultRingtoneUri()
        } catch (e: SecurityException) {
            buildDefaultRingtoneUri()
        }

    // Fallback: the ringtone bundled with the app as a resource
    private fun buildDefaultRingtoneUri(): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath(AddressItem2.defaultRingtone.toString())
            .build()
    }

    fun play2(channelId: String) {
        Logger2.tag("REGEN").debug("play() called with: channelId = $channelId")
        // Must be stored before isNotificationActive runs, because that getter reads the field,
        // not the parameter.
        this@RingtonePlayer.channelId = channelId
        if (isNotificationActive.not()) {
            log("Ringtone cannot be played because of missing notification!")
            return
        }

        // Keeps a second call from replacing the field and leaving the running player out of reach
        // of stop().
        if (isPlaying) {
            log("Ringtone is already playing! Exiting...")
            return
        }

        if (isMuted(channelId).not()) run {
            // Stored even when null, so stop() then only logs and cancels vibration.
            val player = initPlayer().also { this@RingtonePlayer.player = it }

            if (player != null) {
                log("Start playing ringtone")
                player.isLooping = true
                player.start()
            } else {
                log("Ringtone is null!")
            }
        } else {
            log("Intercom notification is muted! Maybe we can use vibration...")
        }

        // Timings alternate off and on: 0 ms wait, 500 ms on, 1500 ms off, 500 ms on; repeat index
        // 1 loops from the first pulse until vibrator.cancel().
        val pattern = longArrayOf(0L, 500L, 1500L, 500L)
        val effect = VibrationEffect.createWaveform(pattern, 1)

        if (shouldVibrate(channelId)) {
            vibrator.vibrate(effect)
            log("Vibration allowed. Start vibrating...")
        } else {
            log("Channel doesn't have vibration")
        }
    }

    fun stop() {
        if (player != null) {
            log("Stop playing ringtone")
            // Calling stop() in an invalid state throws IllegalStateException; catching it still
            // lets release and clearing happen.
            try {
                player?.stop()
            } catch (e: IllegalStateException) {
                log("EXCEPTION STOP PLAYER = ${e.message ?: ""}")
            }
            player?.release()
            player = null
        } else {
            log("Ringtone is already stopped. Nothing to do")
        }
        // Cancelled unconditionally, since vibration may run without any player.
        vibrator.cancel()
    }

}
