package app.mainnav

import org.koin.dsl.module

/**
 * The main pager's router (the first screen of each tab, refresh, sync, logout). Stands in for its
 * binding in app/di16/DependencyModule.kt, which stays out.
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
}
