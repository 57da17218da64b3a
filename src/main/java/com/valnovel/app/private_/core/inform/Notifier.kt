/*
 * Builds and posts the app's lock notifications. A status notification goes under fixed id 1 on
 * CHANNEL_ID, either plain or as a custom view with one tappable row per lock, and per-lock
 * prompts with an open action go on CHANNEL_ID_2. The rows and the prompts both read
 * _openLockIntents, which setOpenLockIntents replaces whole and removeNotification empties.
 * setOpenNotification records each prompt's id per lock in _openedNotifications, and
 * clearOpenedNotifications reads that map to cancel one prompt or all of them. Row taps and open
 * actions are broadcast to NotificationLockOpenWatcher with the lock id in the LockId extra.
 */
package com.valnovel.app.private_.core.inform

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.valnovel.sdk.AppResources
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Notifier(private val context: Context) {
    /**
     * Keyed by lock id. The values are walked in the map's iteration order to build the rows, so
     * row order follows whatever map setOpenLockIntents last stored.
     */
    private var _openLockIntents: Map<UUID, NotificationCryptoKeyModel> = ConcurrentHashMap()
    /**
     * Maps a lock id to the notification id its open prompt was posted with, so that prompt can be
     * cancelled later.
     */
    private val _openedNotifications: MutableMap<UUID, Int> = ConcurrentHashMap()

    /**
     * Registers CHANNEL_ID at low importance for each instance. Android keeps channels by id, so
     * later create calls with the same id work on this channel rather than adding a second one.
     */
    init {
        val mChannel = NotificationChannel(
            CHANNEL_ID, CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        mChannel.setShowBadge(true)
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Each state carries a drawable: the plain overload uses it as the small icon, and the custom
     * overload passes it to getComplexNotificationView. The custom overload also tints the
     * notification red for ERROR.
     */
    enum class NotificationState (val smallImage: Int) {
        ERROR(AppResources.drawable.smk_notification_image_background_error),
        SLEEP(AppResources.drawable.smk_notification_image_background_sleep),
        ACTIVE(AppResources.drawable.smk_notification_image_background_active)
    }

    fun setNotification(title: String?, active: NotificationState) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(active.smallImage)
            .setContentTitle(title)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 1 is shared with the custom overload, so each call replaces whichever status
        // notification is showing instead of adding another.
        notificationManager.notify(1, builder.build())
    }

    fun setNotification(
        title: String,
        back: NotificationState,
        intent: PendingIntent,
        buttonResId: Int,
        buttonText: String
    ) {
        // toList takes a snapshot of the current lock values before building, so a concurrent
        // setOpenLockIntents cannot change the list mid-build.
        val listNotifications = _openLockIntents.values.toList()
        val notificationLayout = getComplexNotificationView(
            title,
            back.smallImage,
            intent,
            buttonResId,
            buttonText,
            listNotifications
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setCustomContentView(notificationLayout)

        // getIdentifier returns 0 when the app defines no foreground_push_icon drawable, and the
        // launcher icon is then used instead.
        val iconIdentifier = context.resources.getIdentifier(
            "@drawable/foreground_push_icon",
            null,
            context.packageName
        )

        val smallIconResource = if (iconIdentifier == 0) AppResources.drawable.ic_launcher else iconIdentifier

        // A tap on the body opens the app's launcher activity. setOnlyAlertOnce keeps repeated
        // updates of id 1 from alerting again.
        builder.setSmallIcon(smallIconResource)
            .setContentIntent(getAppOpenIntent())
            .setShowWhen(false)
            .setTicker(title)
            .setOnlyAlertOnce(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        if (back == NotificationState.ERROR) {
            val color = ContextCompat.getColor(context, AppResources.color.red)

            builder.setColor(color)
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registers CHANNEL_ID again, the same id that init created, this time asking for high
        // importance, right before posting.
        val chan = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(chan)
        notificationManager.notify(1, builder.build())
    }

    /**
     * Builds one row for a lock and uses its list position i as the broadcast's request code, so
     * each row gets its own PendingIntent. FLAG_UPDATE_CURRENT rewrites the extras of an existing
     * one, so row 0 always carries the id of whichever lock is first in the current list.
     */
    private fun createLockView(keyModel: NotificationCryptoKeyModel, i: Int): RemoteViews {
        val smartKeyCryptoKeyItem = RemoteViews(
            context.packageName,
            AppResources.layout.notification_crypto_key
        )

        val buttonHolder = AppResources.IdResources.notification_button_holder

        smartKeyCryptoKeyItem.setTextViewText(buttonHolder, keyModel._title)

        // The key's _color decides both the trailing icon and the background. Only
        // smk_key_opened_status gives the open look; any other value gives the closed one.
        val color = if (keyModel._color == AppResources.color.smk_key_opened_status) {
            AppResources.drawable.ic_lock_open
        } else {
            AppResources.drawable.ic_lock_closed
        }

        // Places the lock drawable at the end (right) of the row's text, with no drawable on the
        // other sides.
        smartKeyCryptoKeyItem.setTextViewCompoundDrawables(buttonHolder, 0, 0, color, 0)

        val buttonBackground = if (keyModel._color == AppResources.color.smk_key_opened_status) {
            AppResources.drawable.cornes_button_open
        } else {
            AppResources.drawable.cornes_button_close
        }

        smartKeyCryptoKeyItem.setInt(
            buttonHolder,
            "setBackgroundResource",
            buttonBackground
        )

        val onOpenLockIntent = Intent(context, NotificationLockOpenWatcher::class.java).apply {
            // The lock id is sent in its string form.
            putExtra("LockId", keyModel._deviceId.toString())
        }

        val pendingIntentLock = PendingIntent.getBroadcast(
            context,
            i,
            onOpenLockIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        smartKeyCryptoKeyItem.setOnClickPendingIntent(
            buttonHolder,
            pendingIntentLock
        )

        return smartKeyCryptoKeyItem
    }

    /**
     * Request code 0 with the same launch intent gives back the same PendingIntent on every call.
     * The launcher category is added to the package's launch intent.
     */
    private fun getAppOpenIntent(): PendingIntent {
        val launchIntent = context.getPackageManager().getLaunchIntentForPackage(
            context.packageName
        )!!.apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        return PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getComplexNotificationView(
        title: String,
        @DrawableRes icon: Int,
        openLockIntent: PendingIntent,
        @DrawableRes buttonResId: Int,
        buttonText: String,
        listNotifications: List<NotificationCryptoKeyModel> = listOf()
    ): RemoteViews {
        val notificationLayout = RemoteViews(context.packageName, AppResources.layout.notification_view)

        //firstDiv -- crypto key
        if (listNotifications.isNotEmpty()) {
            // Adds one row per lock to crypto_key_holder in list order; an empty list adds none.
            for ((i, keyModel) in listNotifications.withIndex()) {
                val smartKeyCryptoKeyItem = createLockView(keyModel, i)
                notificationLayout.addView(AppResources.IdResources.crypto_key_holder, smartKeyCryptoKeyItem)
            }
        }

        //firstButon
        notificationLayout.setImageViewResource(AppResources.IdResources.notification_button_extra, buttonResId)

        val buttonLayout = AppResources.IdResources.notification_button_layout
        // The extra button is made visible on every build and fires openLockIntent. A tap anywhere
        // else on notification_layout opens the app.
        notificationLayout.setViewVisibility(buttonLayout, View.VISIBLE)
        notificationLayout.setOnClickPendingIntent(buttonLayout, openLockIntent)

        val createOpenAppIntent = getAppOpenIntent()
        notificationLayout.setOnClickPendingIntent(AppResources.IdResources.notification_layout, createOpenAppIntent)

        return notificationLayout
    }

    /**
     * When clearAll is true or lockId is null, every recorded prompt is cancelled. Otherwise only
     * the prompt recorded for lockId is cancelled, and nothing happens if that lock has none.
     */
    fun clearOpenedNotifications(lockId: UUID?, clearAll: Boolean?) {
        val currentNotificationMap = _openedNotifications

        if (clearAll!! || lockId == null) {
            currentNotificationMap.forEach { (_, value) ->
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(value)
            }
        } else {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notificationId = currentNotificationMap.get(lockId)

            if (notificationId != null) {
                notificationManager.cancel(notificationId)
            }
        }
    }

    fun removeNotification() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        // cancelAll removes every notification this app posted, including id 1 and the open
        // prompts. With the map emptied, the next custom status shows no lock rows.
        _openLockIntents = ConcurrentHashMap()
    }

    fun setOpenLockIntents(openLockIntents: Map<UUID, NotificationCryptoKeyModel>) {
        // The map is stored as given rather than copied, so later changes the caller makes show up
        // in the rows and prompts.
        this._openLockIntents = openLockIntents
    }

    /**
     * Posts a prompt only for a lock found in _openLockIntents whose _notifyWhenClosed is true.
     * Unknown locks and all other locks are ignored.
     */
    fun setOpenNotification(lockId: UUID) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationModelLisk = _openLockIntents
        val notificationModel = notificationModelLisk.get(lockId)

        if(notificationModel != null && notificationModel._notifyWhenClosed == true) {
            // toInt keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative. The id serves as both notification id and request code, which gives each
            // prompt its own PendingIntent.
            val notifyId = System.currentTimeMillis().toInt()

            val onOpenLockIntent = Intent(context, NotificationLockOpenWatcher::class.java).apply {
                putExtra("LockId", notificationModel._deviceId)
                putExtra("notifyId", notifyId)
            }

            // From API 31 (Android 12) a PendingIntent must state its mutability, so that branch
            // passes FLAG_IMMUTABLE. Older versions take FLAG_UPDATE_CURRENT.
            val pendingIntentLock = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    notifyId,
                    onOpenLockIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    notifyId,
                    onOpenLockIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            }

            val builder = NotificationCompat.Builder(context, CHANNEL_ID_2)

            val iconIdentifier = context.resources.getIdentifier(
                "@drawable/foreground_push_icon",
                null,
                context.packageName
            )

            val smallIconResource = if (iconIdentifier == 0) {
                AppResources.drawable.ic_launcher
            } else {
                iconIdentifier
            }

            // The open action fires the same receiver as a lock row, with the notifyId extra
            // added.
            val openButton = context.getString(AppResources.string.open_button)

            builder.addAction(smallIconResource, openButton, pendingIntentLock)

            // Repeats the icon lookup above, and also falls back to the launcher icon if the
            // lookup throws a RuntimeException.
            val smallIconResource1: Int = try {
                val iconIdentifier = context.resources.getIdentifier(
                    "@drawable/foreground_push_icon",
                    null,
                    context.packageName
                )

                if (iconIdentifier == 0) AppResources.drawable.ic_launcher else iconIdentifier
            } catch (ignored: RuntimeException) {
                AppResources.drawable.ic_launcher
            }

            val color = ContextCompat.getColor(context, AppResources.color.primaryColor)

            val openQuestion = context.getString(
                AppResources.string.notification_open_question,
                notificationModel._title
            )

            val newNotification: Notification = builder
                .setSmallIcon(smallIconResource1)
                .setColor(color)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("group_key")
                .setGroupSummary(true)
                .setContentText(openQuestion)
                .build()

            // Registers CHANNEL_ID_2 at high importance just before posting the prompt on it.
            val chan = NotificationChannel(
                CHANNEL_ID_2,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )

            chan.description = "Notification"
            notificationManager.createNotificationChannel(chan)
            notificationManager.notify(notifyId, newNotification)

            val lockUUID = notificationModel._deviceId
            // Recorded under the lock id, so a newer prompt for the same lock replaces the older
            // id in the map.
            _openedNotifications.put(lockUUID, notifyId)
        }
    }

    companion object {
        /**
         * Both channel ids are public, and both channels use the name Service.
         */
        const val CHANNEL_ID = "my_channel_01"
        const val CHANNEL_ID_2 = "my_channel_02"
        private const val CHANNEL_NAME = "Service"
    }
}
