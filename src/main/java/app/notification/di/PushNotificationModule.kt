package app.notification.di

import app.notification.NotificationChannelManager
import app.notification.PushNotificationHandler
import app.storage.NotificationsStorage
import app.voip.VoipChannelManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The push handler that the messaging service (`fcm/StranaFirebaseMessagingService`) resolves, with
 * the intercom call's channel manager; the notification builders are bound in `solmetia/di`.
 */
val pushNotificationModule = module {
    single { NotificationsStorage(androidContext()) }
    single<VoipChannelManager> { NotificationChannelManager(androidContext(), get()) }
    single {
        PushNotificationHandler(
            androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
