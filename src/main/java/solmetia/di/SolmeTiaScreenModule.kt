package solmetia.di

import app.access.services.CryptoKeyRepository
import app.access.services.SolmeTiaRepository
import app.keyless.SolmeTiaPrefs
import app.keyless.SolmeTiaStorage
import app.notification.NotificationContentBuilder
import app.notification.PendingIntentFactory
import app.notification2.NotificationIdGenerator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the BLE keys screen (SolmeTiaFragment; its view model is app/di16/AppModule.kt's) and SolmeTiaManager resolve besides the
 * navigator, the analytics (app/di16/AppModules.kt), the user, the notification feed, the permissions, the API, the key DAO, the lock
 * controller (di6.module), the foreground observer (startModule) and the manager with its feature
 * flag (screensRouterModule).
 */
val solmeTiaScreenModule = module {
    single<SolmeTiaStorage> { SolmeTiaPrefs(androidContext()) }
    single<SolmeTiaRepository> { CryptoKeyRepository(androidContext(), get(), get(), get()) }
    single { NotificationIdGenerator(androidContext()) }
    single { NotificationContentBuilder(androidContext()) }
    // NotificationContentBuilder injects it; the foreground observer comes from startModule
    single { PendingIntentFactory(androidContext(), get()) }
}
