package categories_page.di

import app.main.MainRouterApi
import app.navigation2.MainRouter2
import org.koin.dsl.module

/**
 * The main router (app.navigation2.MainRouter2), which the services tab's router hands a partner
 * bonus category to. Stands in for its binding in app.di16.DependencyModule; drop this when that
 * registry compiles.
 */
val mainRouterModule = module {
    single<MainRouterApi> { MainRouter2(get(), get()) }
}
