package app.mainnav

import org.koin.dsl.module

/**
 * The main pager's data. Its router (the first screen of each tab, refresh, sync, logout) and its navigator
 * are app/di16/DependencyModule.kt's.
 */
val mainNavModule = module {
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
