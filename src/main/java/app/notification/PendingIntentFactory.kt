/*
 * Builds the PendingIntents used by notifications: activity intents to MainActivity for pushes and
 * calls, and a broadcast to PushNotificationReceiver. Call intents read AppForegroundObserver when
 * they are created. The foreground extra and the multiple-task flag therefore reflect the state
 * when the notification is built, not when it is tapped. Both activity paths go through
 * createActivityIntent, which combines the caller's flags or falls back to FLAG_UPDATE_CURRENT |
 * FLAG_IMMUTABLE.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.ids.addNewTaskFlags
import app.intercom5.AppForegroundObserver
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.fcm.PushNotificationReceiver

/**
 * Фабрика PendingIntent для уведомлений.
 */
class PendingIntentFactory(
    private val context: Context,
    private val foregroundController: AppForegroundObserver,
) {

    fun createPushReceiverIntent(
        requestId: Int,
    ): PendingIntent = createBroadcastIntent(
        intent = Intent(context, PushNotificationReceiver::class.java),
        requestId = requestId,
    )

    fun createCallIntent(
        callIsAccepted: Boolean,
        requestId: Int,
    ): PendingIntent {
        val isForeground = foregroundController.foreground
        // FLAG_ACTIVITY_MULTIPLE_TASK is added only while the app is in the foreground; otherwise
        // the flag stays null and nothing is added.
        val multipleTaskFlag = if (isForeground) Intent.FLAG_ACTIVITY_MULTIPLE_TASK else null

        val intent = Intent(context, MainActivity::class.java)
            .putExtra("call_is_accepted", callIsAccepted)
            .putExtra("app_is_foreground", isForeground)
            .putExtra("push_type", "voip")
            .apply { multipleTaskFlag?.let { addFlags(it) } }
            .addNewTaskFlags()

        return createActivityIntent(
            intent = intent,
            requestId = requestId,
            PendingIntent.FLAG_IMMUTABLE,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createPushIntent(
        id: Int,
        pushData: Map<String, String>,
        vararg flags: Int,
    ): PendingIntent {
        val intent = Intent(
            context,
            MainActivity::class.java
        ).putExtra("extra_from_notification", true).addNewTaskFlags()

        // Each push entry becomes a String extra, so a key of "extra_from_notification" would
        // overwrite the boolean set above.
        pushData.forEach { (key, value) ->
            intent.putExtra(key, value)
        }

        return createActivityIntent(
            intent = intent,
            requestId = id,
            *flags,
        )
    }

    /**
     * Объединяет переданные флаги; если их нет, используются флаги по умолчанию.
     */
    private fun createActivityIntent(
        intent: Intent,
        requestId: Int,
        vararg flags: Int,
    ): PendingIntent {
        // Null marks "no flags passed". For example, (FLAG_IMMUTABLE, FLAG_UPDATE_CURRENT) becomes
        // their OR, while an empty vararg falls back to getImmutableFlag().
        var resultFlags: Int? = null

        for (flag in flags) {
            if (resultFlags == null) {
                resultFlags = flag
            } else {
                resultFlags = resultFlags or flag
            }
        }

        return PendingIntent.getActivity(
            context,
            requestId,
            intent,
            resultFlags
                ?: getImmutableFlag()
        )
    }


    /**
     * Broadcasts always use FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE, so reusing a request id updates
     * the existing PendingIntent's extras.
     */
    private fun createBroadcastIntent(
        intent: Intent,
        requestId: Int,
    ): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestId,
            intent,
            getImmutableFlag()
        )

    private fun getImmutableFlag(): Int =
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    companion object
}
