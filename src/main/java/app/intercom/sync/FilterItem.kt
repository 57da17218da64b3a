package app.intercom.sync

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.beldevia.strana_android.R

/**
 * The intercom tablet's connection service that [IntercomSyncManager] starts: NOTIFY_LOST and
 * NOTIFY_RESTORED show the connection's state in a notification, CANCEL removes it and stops.
 */
class FilterItem : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "NOTIFY_LOST" -> show(R.string.intercom_sync_connection_lost)
            "NOTIFY_RESTORED" -> show(R.string.intercom_sync_connection_restored)
            "CANCEL" -> {
                getSystemService(NotificationManager::class.java)!!.cancel(NOTIFICATION_ID)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private fun show(text: Int) {
        val manager = getSystemService(NotificationManager::class.java)!!
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.intercom_sync_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.intercom_sync_channel))
            .setContentText(getString(text))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        const val CHANNEL_ID = "intercom_ats"
        const val NOTIFICATION_ID = 0x1a75
    }
}
