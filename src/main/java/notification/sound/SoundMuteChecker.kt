package notification.sound

/**
 * Tells, for a notification channel, whether its sound is muted and whether it should vibrate.
 */
interface SoundMuteChecker {
    fun isSoundMuted(channelId: String): Boolean
    fun shouldVibrate(channelId: String): Boolean
}
