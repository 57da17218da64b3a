/*
 * Holds one notification builder and one id, and posts or cancels that notification through the
 * system NotificationManager. attachBuilder must come before postNotification, which otherwise
 * returns without posting. The id starts at 0 until setNotificationId is called, and
 * cancelNotification uses whatever id is current.
 */
package app.notification2

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import androidx.core.app.NotificationCompat

internal class NotificationDisplayer(private val context: Context) {

    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var builder: NotificationCompat.Builder? = null
    private var notificationId: Int = 0

    // whether the screen was off or locked when the builder was attached
    private var wasLockedOrIdle = false

    fun attachBuilder(notificationBuilder: NotificationCompat.Builder) {
        builder = notificationBuilder.apply {
            // The lock and screen state is captured only at attach time, not when the notification
            // is posted.
            wasLockedOrIdle = !powerManager.isInteractive || keyguardManager.isDeviceLocked
        }
    }

    fun setNotificationId(id: Int) {
        notificationId = id
    }

    fun cancelNotification() {
        notificationManager.cancel(notificationId)
    }

    fun postNotification() {
        val builder = this.builder ?: return
        // Clearing the full-screen intent here means the notification is always posted without
        // one, whatever the caller put on the builder.
        builder.setFullScreenIntent(null, false)

        notificationManager.notify(notificationId, builder.build())
    }
}
