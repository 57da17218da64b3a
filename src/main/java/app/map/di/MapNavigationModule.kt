package app.map.di

import app.navigation2.DetailsNavigator
import intercom.fragment.Router
import org.koin.dsl.module

/**
 * The router of the key-issue recording's screens (calendar, address map, image, ticket).
 * `app/di16/DependencyModule.kt` binds it to the same DetailsNavigator as a factory; here a single, so the
 * recording's screens share one router for the app's life, as they did while that registry was out.
 */
val mapNavigationModule = module {
    single<Router> { DetailsNavigator(get()) }
}
