package app.mainnav

import org.koin.dsl.module

/**
 * The main pager's router (the first screen of each tab, refresh, sync, logout), its navigator and its
 * data. Stand in for their bindings in app/di16/DependencyModule.kt, which stays out.
 */
val mainNavModule = module {
    single<app.navigation3.UserRepository> {
        MainRouterImpl(
            analyticsSender = get(),
            deepLinkManager = get(),
            analytics = get(),
            userRepository = get(),
            premiseRepository = get(),
            solmeTiaProvider = get(),
            screensRouter = get(),
            cydeRiaFeatureToggle = get(),
            premiumTabBarFeatureToggle = get(),
            premiumToggle = get(),
            cydeRiaV2FeatureToggle = get(),
            careBannerFeatureToggle = get(),
            navigator = get(),
        )
    }
    // The pager's links and global navigation events, one per pager fragment (pager.PagerFragment).
    factory<app.navigation3.EventStream> { (source: pager.PagerFragment) -> MainNavigator(source) }
    // The pager's data (pager.MainNavigationViewModel).
    single<repository.UserRepository> {
        repository.UserRepositoryImpl(
            api = get(),
            notificationRepository = get(),
            premiseRepository = get(),
            propertyDao = get(),
            userDao = get(),
            onboardingsRepository = get(),
        )
    }
}
