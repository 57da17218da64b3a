/*
 * Fills a NotificationCompat.Builder according to NotificationType. VOIP turns it into an ongoing,
 * full-screen call notification with an accept action. Every other type gets an auto-cancelling
 * content intent that opens the app with the push data. The PendingIntents come from the
 * Koin-injected PendingIntentFactory, which is resolved on first use.
 */
package app.notification

import androidx.core.app.NotificationCompat
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import com.beldevia.strana_android.R
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Фабрика контента для пользовательских уведомлений.
 */
class NotificationContentBuilder(
    private val context: Context,
) : KoinComponent {

    private val pendingIntentFactory: PendingIntentFactory by inject()

    private fun buildContentIntent(
        contentBuilder: NotificationCompat.Builder,
        id: Int,
        data: Map<String, String>,
    ): NotificationCompat.Builder {
        // FLAG_CANCEL_CURRENT replaces any PendingIntent with the same id, so tapping uses the
        // extras from the latest push with that id.
        val intent = pendingIntentFactory
            .createPushIntent(
                id,
                data,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        return contentBuilder
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(intent)
    }

    private fun buildVoipCallNotification(
        builder: NotificationCompat.Builder,
    ): NotificationCompat.Builder {
        // Request codes are System.nanoTime() truncated to Int, taken at separate moments, so the
        // accept and full-screen intents to the same activity usually get different codes instead
        // of sharing one.
        val acceptIntent = pendingIntentFactory.createCallIntent(true, System.nanoTime().toInt())
        val fullScreenIntent = pendingIntentFactory.createCallIntent(false, System.nanoTime().toInt())
        val declineIntent = pendingIntentFactory.createPushReceiverIntent(System.nanoTime().toInt())

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.addAction(
            R.drawable.ic_call_accept,
            context.getString(R.string.voip_accept_text),
            acceptIntent
        )
        // Unlike the content path, the call notification is not auto-cancelled and is ongoing;
        // setTimeoutAfter removes it after one minute, and its delete intent goes to
        // PushNotificationReceiver.
        builder.setAutoCancel(false)
        builder.setCategory("call")
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_call))
        builder.setFullScreenIntent(fullScreenIntent, true)
        builder.setOngoing(true)
        builder.setDeleteIntent(declineIntent)
        builder.setTimeoutAfter(TimeUnit.MINUTES.toMillis(1))
        return builder
    }

    fun applyToBuilder(
        builder: NotificationCompat.Builder,
        id: Int,
        data: Map<String, String>,
        type: NotificationType,
    ): NotificationCompat.Builder {
        // Only VOIP is special-cased, so DEFAULT and any type added later take the content-intent
        // path.
        return when (type) {
            NotificationType.VOIP -> buildVoipCallNotification(builder)
            else -> buildContentIntent(builder, id, data)
        }
    }

    enum class NotificationType {
        DEFAULT,
        VOIP,
    }
}
