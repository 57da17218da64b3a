package app.buyer.di2

import app.buyer.projects.GaldaDorViewModel
import app.featuretoggle.GlobalNavigationPromoFlag
import buyer.BuyerRouter
import buyer.GlobalNavigation
import buyer.OwnerProvider
import buyer.SignedInOwnerProvider
import buyer.asBuyerRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import projects.GaldaDorFeature

/**
 * The buyer pager's `BuyerRouter` (the `GlobalNavigation` that `app/di16/DependencyModule.kt` binds, with the
 * buyer side's other routers), the projects map's router, and the projects list's view model and flag, and the
 * buyer pager's owner check (no module of the tree binds them).
 */
val buyerNavigationModule = module {
    single<BuyerRouter> { get<GlobalNavigation>().asBuyerRouter() }
    factory<OwnerProvider> { SignedInOwnerProvider(get()) }
    factory<GaldaDorFeature> { GlobalNavigationPromoFlag(get()) }
    viewModel { GaldaDorViewModel(get(), get(), get(), get(), getOrNull(), get()) }
    viewModel { projects_map.ProjectsMapViewModel(get(), get(), getOrNull()) }
}
