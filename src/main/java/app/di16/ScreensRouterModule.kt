package app.di16

import app.config.KeyRecordingChecker
import app.config.SolmeTiaManager
import app.deeplink.DeepLinkRouter
import app.navigation2.RootActions
import app.navigation6.ScreenFactory
import app.network.RecordingChecker
import config.BleKeysLocalStorageFlag
import org.koin.dsl.module
import routing.ScreensRouter

/**
 * The router of the main container (start screen, deep links, NPS prompt, intercom call state,
 * BLE keys) with what it is built from.
 */
val screensRouterModule = module {
    single { ScreenFactory(get()) }
    single { DeepLinkRouter(get(), get(), get(), get()) }
    single<ScreensRouter> {
        RootActions(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single<RecordingChecker> { KeyRecordingChecker(get(), get()) }
    single { BleKeysLocalStorageFlag(get()) }
    single {
        SolmeTiaManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
