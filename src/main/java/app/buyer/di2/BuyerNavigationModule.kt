package app.buyer.di2

import app.buyer.projects.GaldaDorViewModel
import app.featuretoggle.GlobalNavigationPromoFlag
import app.fragments2.SlugNavigator
import app.navigation2.SlugScreenNavigator
import app.navigation2.BuyerNavigatorImpl
import app.navigation2.GlobalNavigationImpl
import app.navigation2.HelpRouter
import app.navigation9.NavigationHandler
import buyer.BuyerRouter
import buyer.GlobalNavigation
import buyer.OwnerProvider
import buyer.SignedInOwnerProvider
import buyer.asBuyerRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import projects.GaldaDorFeature
import projects.ProjectsRouter

/**
 * The buyer side's routers as `app/di16/DependencyModule.kt` binds them (`GlobalNavigation`, which
 * is also the buyer pager's `BuyerRouter`, `NavigationHandler`, `ProjectsRouter`; that registry is
 * not in the build yet; this goes when it is), the projects map's router, and the projects list's view
 * model and flag, and the buyer pager's owner check (no module of the tree binds them).
 */
val buyerNavigationModule = module {
    single<GlobalNavigation> { GlobalNavigationImpl(get()) }
    single<BuyerRouter> { get<GlobalNavigation>().asBuyerRouter() }
    single<NavigationHandler> { BuyerNavigatorImpl(get(), get(), get()) }
    single<ProjectsRouter> { HelpRouter(get()) }
    single<SlugNavigator> { SlugScreenNavigator(get()) }
    factory<OwnerProvider> { SignedInOwnerProvider(get()) }
    factory<GaldaDorFeature> { GlobalNavigationPromoFlag(get()) }
    viewModel { GaldaDorViewModel(get(), get(), get(), get(), getOrNull(), get()) }
    viewModel { projects_map.ProjectsMapViewModel(get(), get(), getOrNull()) }
}
