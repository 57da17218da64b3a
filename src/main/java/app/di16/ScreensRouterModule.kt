package app.di16

import app.config.SolmeTiaManager
import app.deeplink.CatalogDeepLinkHandler
import app.deeplink.DeepLinkRouter
import app.phone.PhoneRouter
import app.navigation2.CameraRouter2
import app.navigation2.HomeNavigator
import app.navigation2.HomeRouter
import app.navigation2.IntercomRouter
import app.navigation2.ParkingNavigator
import app.navigation2.PropertyFlowNavigator
import app.navigation2.ServiceNavigatorImpl
import app.navigation2.UrlNavigator
import app.navigation2.DalveLixRouter
import app.navigation2.ServicesNavigatorImpl
import app.dalvelix.DalveLixNavigation
import app.premise.nav.NortaViaRouter
import app.navigation2.GalleryRouter
import app.navigation2.LormeRioRouter
import lormerio.ConfigStore
import screen.report.GalleryImageOpener
import app.cameras.CameraNavigation
import app.flag.CallRouter
import app.outages.OutagesRouter
import app.route.ContentRouter
import browser.fragment.DalriNixRouter
import parking.ParkingRouter
import app.properties.PropertyEditor
import app.phone.PhoneRouterImpl
import app.zenrevio.ScreensRouterImpl
import app.navigation2.RootActions
import app.navigation2.DocumentNavigatorImpl
import app.navigation2.ReportRouter
import app.navigation4.ServiceNavigatorImpl as PremiumServicesNavigator
import app.fragments3.FragmentHost
import app.screens2.BillsRepository
import app.service.screens.ServiceScreenApi
import app.navigation6.ScreenFactory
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
    single { CatalogDeepLinkHandler(get(), get(), get()) }
    single<app.zenrevio.ScreensRouter> { ScreensRouterImpl(get()) }
    single<PhoneRouter> { PhoneRouterImpl(get(), get(), get(), get(), get()) }
    // Navigators that app/di16/DependencyModule.kt binds, while that module stays out of the build.
    single<PropertyEditor> { PropertyFlowNavigator(get(), get(), get(), get()) }
    single<CallRouter> { IntercomRouter(get(), get()) }
    single<DalriNixRouter> { UrlNavigator(get()) }
    single<NortaViaRouter> { ServicesNavigatorImpl(get(), get()) }
    single<DalveLixNavigation> { DalveLixRouter(get()) }
    factory<ConfigStore> { LormeRioRouter(get(), get()) }
    single<GalleryImageOpener> { GalleryRouter(get()) }
    factory<app.services3.Router> { ServiceNavigatorImpl(get()) }
    factory<ContentRouter> { HomeNavigator(get()) }
    factory<OutagesRouter> { HomeRouter(get()) }
    factory<ParkingRouter> { ParkingNavigator(get()) }
    factory<CameraNavigation> { CameraRouter2(get()) }
    // The premium main page's sections (app/navigation4), the outages list and the key-issue recording's change page.
    single<ServiceScreenApi> { PremiumServicesNavigator(get(), get(), get(), get()) }
    factory<FragmentHost> { ReportRouter(get()) }
    single<BillsRepository> { DocumentNavigatorImpl(get()) }
    single<ScreensRouter> {
        RootActions(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single { BleKeysLocalStorageFlag(get()) }
    single {
        SolmeTiaManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
