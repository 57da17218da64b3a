package app.di16

import app.auth4.SentryUserSyncImpl
import app.auth4.UserListener
import app.config.KeyRecordingChecker
import app.config.SolmeTiaManager
import app.deeplink.DeepLinkRouter
import app.navigation2.RootActions
import app.navigation6.ScreenFactory
import app.network.RecordingChecker
import config.BleKeysLocalStorageFlag
import navigation4.RootNavigator
import org.koin.dsl.module
import routing.ScreensRouter

/**
 * What the main container (MainActivity and MainViewModel) resolves besides the data layer: the
 * root navigator, the router that picks the start screen, and the switches it reads at start.
 */
val mainModule = module {
    single { RootNavigator() }
    single { ScreenFactory(get()) }
    single { DeepLinkRouter(get(), get(), get(), get()) }
    single<ScreensRouter> {
        RootActions(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single<RecordingChecker> { KeyRecordingChecker(get(), get()) }
    single<UserListener> { SentryUserSyncImpl(get()) }
    single { BleKeysLocalStorageFlag(get()) }
    single {
        SolmeTiaManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
