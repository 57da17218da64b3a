package app.profile.di

import app.navigation2.ResultsNavigator
import app.navigation5.MainNavigator
import app.results.ResultsRouter
import config.PremiseAccessStatusFlag
import docs.ui.screens.ScreenController
import org.koin.dsl.module

/**
 * The profile tab's router (its overview, premises, logout and selling-banner sections) and the dialog
 * router of the user-data screen, with the premise-access flag the router reads. Stands in for their
 * bindings in app/di16/DependencyModule.kt and AppModule.kt, which stay out.
 */
val profileNavigationModule = module {
    factory { PremiseAccessStatusFlag(get()) }
    single<ScreenController> { MainNavigator(get(), get(), get(), get(), get(), get()) }
    single<ResultsRouter> { ResultsNavigator(get(), get()) }
}
