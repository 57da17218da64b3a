/*
 * Turns an incoming push data map into a shown notification and uploads push tokens. handlePush
 * reads the event type, picks the VOIP or default path, makes sure the matching channel exists,
 * builds the notification and saves it through NotificationsRepository, then lets
 * NotificationContentBuilder finish the builder. Default notifications are posted at once. A VOIP
 * notification is posted only if it is under one minute old: the screen is woken, the builder is
 * handed to NotificationDisplayer, an auto-cancel coroutine starts, and RequestScheduler decides
 * whether to post or cancel it. The auto-cancel check and token upload run in one coroutine scope
 * owned by this class.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.BuildConfig
import app.R
import app.config.features.IntercomSipHoldFlag
import app.deeplink.CatalogDeepLinkHandler
import app.notification.NotificationContentBuilder.NotificationType
import app.notification2.NotificationDisplayer
import app.notification2.NotificationIdGenerator
import app.notifications.NotificationsRepository
import app.voip.VoipChannelManager
import app.state3.RequestScheduler
import auth.AuthRepository
import com.beldevia.data.model.domain.notifications.VoipNotification
import com.beldevia.data.model.network.notifications.CatalogPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger2
import paging.JobHolder
import java.util.Date
import java.util.concurrent.TimeUnit

class PushNotificationHandler internal constructor(
    private val context: Context,
    private val idGenerator: NotificationIdGenerator,
    private val configurator: NotificationContentBuilder,
    private val notificationsRepository: NotificationsRepository,
    private val authRepository: AuthRepository,
    private val callHandler: RequestScheduler,
    private val pushHolder: NotificationDisplayer,
    private val sipFeatureToggle: IntercomSipHoldFlag,
    private val notificationRegeneration: VoipChannelManager,
    private val buyerCatalogDeepLinkHelper: CatalogDeepLinkHandler
) {

    /**
     * SupervisorJob keeps one failing child, such as a token upload, from cancelling the scope for
     * later launches; Main.immediate runs launched code without redispatch when already on the
     * main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Sixty seconds (60,000 ms), used for the VOIP freshness cutoff, both autoCancel arguments and
     * the tablet wake lock length.
     */
    private val pushTimeoutMillis = TimeUnit.MINUTES.toMillis(1)

    /**
     * Takes the call-wait job through replaceJob on each VOIP push.
     */
    private val coroutineJobs = JobHolder()

    /**
     * time is the push time in epoch milliseconds, since isPushTimely compares it with
     * System.currentTimeMillis().
     */
    fun handlePush(content: Map<String, String>, time: Long) {
        content.forEach {
            Logger2.tag("intercom_call").debug("${it.key} - ${it.value}")
        }
        // With neither key present the type is empty, so the push takes the default path.
        val eventType = content["notification_type"] ?: content["push_type"] ?: ""
        val notificationId = if (eventType == VOIP_PUSH) {
            // A hash of the intercom value gives the same id for repeated pushes from one
            // intercom, so they replace or cancel one notification; a missing key hashes as null,
            // which is 0 in Kotlin.
            content["intercom"].hashCode()
        } else {
            idGenerator.nextId()
        }
        val builderType = if (eventType == VOIP_PUSH) {
            NotificationType.VOIP
        } else {
            NotificationType.DEFAULT
        }
        // The channel is created or refreshed before the drop checks below, so it happens even for
        // pushes that are not shown.
        createChannel(builderType)
        val channelName = getChannelId(builderType)
        // Both builders also save the notification to the repository, so a push dropped by the
        // checks below is still stored.
        val builder = if (eventType == VOIP_PUSH) {
            buildVoipNotification(notificationId, content, callHandler, channelName)
        } else {
            buildDefaultNotification(content, time, eventType)
        }

        val finalBuilder =
            configurator.applyToBuilder(builder.first, notificationId, content, builder.second)
        val nmService = NotificationManagerCompat.from(context)


        // Catalog-type pushes are dropped while the catalog deep link handler is disabled.
        if (!buyerCatalogDeepLinkHelper.isEnabled() && CatalogDeepLinkHandler.isCatalogType(eventType)) {
            Logger2.debug("Buyer push not enabled, not show")
            return
        }
        // Only VOIP pushes are checked for age; default pushes of any age are shown.
        if (builder.second == NotificationType.VOIP && !isPushTimely(time)) {
            Logger2.debug("Voip push late, not show")
            return
        }
        // The wake lock comes first so the screen is on before the call UI arrives, and the
        // displayer gets the id and builder before the scheduler can run the post or cancel
        // callback.
        if (builder.second == NotificationType.VOIP) {
            acquireWakeLock()
            pushHolder.setNotificationId(notificationId)
            pushHolder.attachBuilder(finalBuilder)
            startCallWaitCheck()
            callHandler.request(channelName, {
                postNotification(nmService, notificationId, finalBuilder)
            }, {
                cancelNotification(nmService, notificationId)
            })
        } else {
            val notification = finalBuilder.build()
            nmService.notify(notificationId, notification)
        }
    }

    /**
     * Strictly newer than now minus one minute: with now = 1,000,000 the cutoff is 940,000, so
     * time 940,000 is late and 940,001 is timely.
     */
    private fun isPushTimely(time: Long): Boolean {
        Logger2.tag("intercom_call").debug("Check push time started. Time = $time")
        val now = System.currentTimeMillis()
        val needTime = now - pushTimeoutMillis
        return time > needTime
    }

    /**
     * A missing channel is created, and the VoipChannelManager is marked up to date first; an
     * existing VOIP channel goes to regenerateChannel instead; an existing default channel is left
     * as it is.
     */
    private fun createChannel(type: NotificationType) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = getChannelId(type)

        val channel = nm.getNotificationChannel(channelId)
        Logger2.tag("REGEN").debug("createChannel() called with: type = $type, channelId = $channelId")

        when {
            channel == null -> {
                notificationRegeneration.markUpToDate()

                val channel: NotificationChannel = NotificationChannel(
                    getChannelId(type),
                    getChannelName(type),
                    NotificationManager.IMPORTANCE_HIGH
                )

                channel.description = getChannelDescription(type)
                channel.importance = NotificationManager.IMPORTANCE_HIGH  // show on screen

                if (type == NotificationType.VOIP) {
                    val attributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build()

                    // A null sound with ringtone attributes gives a channel that vibrates but
                    // plays no channel sound.
                    channel.setSound(null, attributes)
                    channel.enableVibration(true)
                    // Waits 0 ms, then alternates 500 ms on and 1,500 ms off, ending on a third
                    // 500 ms buzz, for 4,500 ms in total.
                    channel.vibrationPattern = longArrayOf(
                        0,
                        500L,
                        1500L,
                        500L,
                        1500L,
                        500L
                    )
                }

                nm.createNotificationChannel(channel)
            }

            type == NotificationType.VOIP -> notificationRegeneration.regenerateChannel(channel)
        }
    }

    /**
     * The VOIP id comes from VoipChannelManager, so it can change when the channel is regenerated;
     * the default id must match the literal used in buildDefaultNotification.
     */
    private fun getChannelId(type: NotificationType): String = when (type) {
        NotificationType.VOIP -> notificationRegeneration.channelId
        else -> "strana_fcm_channel"
    }

    private fun getChannelDescription(type: NotificationType) = when (type) {
        NotificationType.VOIP -> context.getString(R.string.push_channel_call_description)
        else -> context.getString(R.string.push_channel_description)
    }

    private fun getChannelName(type: NotificationType) = when (type) {
        NotificationType.VOIP -> context.getString(R.string.push_channel_name_call)
        else -> context.getString(R.string.push_channel_name)
    }


    /**
     * Fire and forget: any failure is only logged, and since Throwable is caught, cancellation is
     * logged too.
     */
    fun uploadPushToken(token: String) {
        coroutineScope.launch {
            try {
                authRepository.sendPushToken(token)
            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }
    }

    private fun buildDefaultNotification(
        content: Map<String, String>,
        time: Long,
        type: String
    ): Pair<NotificationCompat.Builder, NotificationType> {
        // A missing or non-numeric count becomes 0.
        val unreadCount =
            content["unread_count"]?.toIntOrNull() ?: 0

        // Each missing text field becomes an empty string; a non-numeric notification_id is saved
        // as 0.
        var notificationId = ""
        if (content["notification_id"] != null)
            notificationId = content["notification_id"]!!

        var contentId = ""
        if (content["content_id"] != null)
            contentId = content["content_id"]!!

        var premiseId = ""
        if (content["premise_id"] != null)
            premiseId = content["premise_id"]!!

        var title = ""
        if (content["title"] != null)
            title = content["title"]!!

        var message = ""
        if (content["message"] != null)
            message = content["message"]!!

        // The catalog payload stays null unless catalog_payload is present, and is then decoded by
        // the deep link handler.
        var catalogPayload: CatalogPayload? = null
        val rawPayload = content["catalog_payload"]
        if (rawPayload != null) {
            catalogPayload = buyerCatalogDeepLinkHelper.decodePayload(rawPayload)
        }

        // Uses the default channel id literally, so it only displays if createChannel made that
        // channel.
        val builder = NotificationCompat.Builder(context, "strana_fcm_channel")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)

        val creationTime = Date(time)

        notificationsRepository.saveNotification(
            creationTime,
            notificationId.toIntOrNull() ?: 0,
            title = title ?: "",
            message = message ?: "",
            type = type,
            contentId = contentId ?: "",
            premiseId = premiseId ?: "",
            unreadCount,
            catalogPayload
        )

        return Pair(builder, NotificationType.DEFAULT)
    }

    private fun buildVoipNotification(
        notificationId: Int,
        content: Map<String, String>,
        requestScheduler: RequestScheduler,
        channelName: String
    ): Pair<NotificationCompat.Builder, NotificationType> {
        // intercom may be null and is passed to VoipNotification as is.
        val intercom = content["intercom"]
        val title = content["push_title"] ?: ""
        val body = content["push_subtitle"] ?: ""

        val streamUrl = content["stream_url"] ?: ""

        // On tablet flavors with the SIP hold flag on, the scheduler gets no headers; otherwise it
        // gets the whole push map as headers.
        if (BuildConfig.FLAVOR.contains("tablet", true)
            && sipFeatureToggle.isEnabled()
        ) {
            Logger2.tag("intercom_ats").debug("Asterisk connection controls by IntercomConnectionHolder")
        } else {
            requestScheduler.setHeaders(content)
        }

        val builder =
            NotificationCompat.Builder(context, channelName)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)

        // Stored under the same hash-based id that handlePush posts and cancels with.
        val notification = VoipNotification(
            notificationId,
            title,
            body,
            intercom,
            streamUrl
        )
        notificationsRepository.saveVoipNotification(notification)

        return Pair(builder, NotificationType.VOIP)
    }

    /**
     * Success callback of callHandler.request; builds the finished builder at posting time.
     */
    private fun postNotification(
        nmService: NotificationManagerCompat,
        notificationId: Int,
        builder: NotificationCompat.Builder,
    ) {
        nmService.notify(notificationId, builder.build())
    }

    /**
     * Failure callback of callHandler.request; removes the notification with the same hash-based
     * id.
     */
    private fun cancelNotification(
        nmService: NotificationManagerCompat,
        notificationId: Int,
    ) {
        nmService.cancel(notificationId)
    }

    /**
     * Each VOIP push launches a new autoCancel run with the one-minute value as both arguments,
     * passed to replaceJob on coroutineJobs.
     */
    private fun startCallWaitCheck() {
        coroutineJobs.replaceJob(
            coroutineScope.launch {
                callHandler.autoCancel(pushTimeoutMillis, pushTimeoutMillis)
            }
        )
    }

    /**
     * Does nothing when the screen is already interactive; otherwise FULL_WAKE_LOCK with
     * ACQUIRE_CAUSES_WAKEUP turns the screen on, ON_AFTER_RELEASE keeps it on briefly after
     * release, and the timed acquire releases the lock on its own.
     */
    private fun acquireWakeLock() {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Turn the screen on if it is off
        val isScreenOn = pm.isInteractive
        val isTablet = BuildConfig.FLAVOR.contains("tablet", true)
        if (!isScreenOn) {
            val lock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE, "${context.packageName}.WAKELOCK"
            )
            // Tablets hold the lock for the call wait window; other devices hold it for 10 s.
            if (isTablet) {
                lock.acquire(pushTimeoutMillis)
            } else {
                lock.acquire(TimeUnit.SECONDS.toMillis(10))
            }
        }
    }

    companion object {
        /**
         * Compared exactly, so case matters: "VOIP" takes the default path.
         */
        private const val VOIP_PUSH = "voip"
    }
}
