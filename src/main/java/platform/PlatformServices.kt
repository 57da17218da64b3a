package platform

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** What the system says of this app's notifications: whether the user lets it show them. */
class PlatformServices private constructor(private val context: Context) {

    fun notificationStatus(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        fun from(context: Context): PlatformServices = PlatformServices(context)
    }
}
