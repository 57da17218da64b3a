package app.notification

import I1.l_2
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import com.beldevia.strana_android.R
import java.util.concurrent.TimeUnit
import app.util.reflect.KoinComponent
import org.koin.core.component.inject

/**
 * Фабрика контента для пользовательских уведомлений.
 */
class NotificationContentBuilder(
    private val context: Context,
) : KoinComponent {

    private val pendingIntentFactory: PendingIntentFactory by inject()

    /**
     * Tapping opens the app with the push data. FLAG_CANCEL_CURRENT drops an earlier intent with
     * the same id so its old extras are not reused.
     */
    private fun buildContentIntent(
        contentBuilder: l_2.e_2,
        id: Int,
        data: Map<String, String>,
    ): l_2.e_2 {
        val intent = pendingIntentFactory
            .createPushIntent(
                id,
                data,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        return contentBuilder
            .f(true)
            .z(true)
            .j(intent)
    }

    private fun buildVoipCallNotification(
        builder: l_2.e_2,
    ): l_2.e_2 {
        // Each intent gets its own request code from nanoTime, truncated to Int.
        val acceptIntent = pendingIntentFactory.createCallIntent(false, System.nanoTime().toInt())
        val declineIntent = pendingIntentFactory.createPushReceiverIntent(System.nanoTime().toInt())

        builder.J(1)
        builder.a(
            R.drawable.ic_call_accept,
            context.getString(R.string.voip_accept_text),
            acceptIntent
        )
        builder.f(false)
        builder.g("call")
        builder.t(BitmapFactory.decodeResource(context.resources, R.drawable.ic_call))
        builder.q(acceptIntent, true)
        builder.y(true)
        builder.o(declineIntent)
        // TimeUnit converts one minute to 60000 ms.
        builder.H(TimeUnit.MINUTES.toMillis(1))
        return builder
    }

    fun applyToBuilder(
        builder: l_2.e_2,
        id: Int,
        data: Map<String, String>,
        type: NotificationType,
    ): l_2.e_2 {
        // Only VOIP gets the call layout. DEFAULT and any other type open the app with the push
        // data.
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
