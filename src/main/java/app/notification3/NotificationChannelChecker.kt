/*
 * Inspects a notification channel by id with two checks. The vibration check is true only when the
 * channel exists and vibrates. The importance check is true when the channel is missing or its
 * importance is below 3.
 */
package app.notification3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

class NotificationChannelChecker(
  private val context: Context
) : Validator {

  private val notificationManager by lazy {
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  override fun isValidName(channelId: String): Boolean {
    getChannel(channelId)?.let { channel ->
      if (channel.shouldVibrate()) {
        return true
      }
    }
    // A missing channel and a channel without vibration both give false.
    return false
  }

  override fun isValidCode(channelId: String): Boolean {
    // A missing channel counts as importance 0, i.e. below the default importance
    return (getChannel(channelId)?.importance ?: 0) < 3
  }

  private fun getChannel(channelId: String): NotificationChannel? {
    return notificationManager.getNotificationChannel(channelId)
  }
}
