package app.map.di

import app.navigation2.DetailsNavigator
import intercom.fragment.Router
import org.koin.dsl.module

/**
 * The router of the key-issue recording's screens (calendar, address map, image, ticket), as
 * `app/di16/DependencyModule.kt` binds it (that registry is not in the build yet; this goes when it is).
 */
val mapNavigationModule = module {
    single<Router> { DetailsNavigator(get()) }
}
