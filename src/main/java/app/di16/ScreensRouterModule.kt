package app.di16

import app.config.SolmeTiaManager
import app.deeplink.CatalogDeepLinkHandler
import app.deeplink.DeepLinkRouter
import app.zenrevio.ScreensRouterImpl
import config.BleKeysLocalStorageFlag
import org.koin.dsl.module

/**
 * What the router of the main container (start screen, deep links, NPS prompt, intercom call state,
 * BLE keys; `routing.ScreensRouter`, bound in app/di16/DependencyModule.kt) is built from.
 */
val screensRouterModule = module {
    single { DeepLinkRouter(get(), get(), get(), get()) }
    single { CatalogDeepLinkHandler(get(), get(), get()) }
    single<app.zenrevio.ScreensRouter> { ScreensRouterImpl(get()) }
    single { BleKeysLocalStorageFlag(get()) }
    single {
        SolmeTiaManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
