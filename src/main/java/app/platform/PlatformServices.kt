package app.platform

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * What the device's platform offers the intercom calls: Google's services (the calls' pushes come
 * through FCM) and whether the app may show notifications.
 */
class PlatformServices private constructor(private val context: Context) {

    /** Whether Google Play services are installed on the device. */
    fun isEnabled(): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.google.android.gms", 0) }.isSuccess

    fun notificationStatus(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        fun from(context: Context) = PlatformServices(context)
    }
}
