package app.payDebt.di

import app.locks.LockController
import app.navigation2.CatalogNavigator
import app.navigation2.PremiseNavigator
import app.navigation2.StatusNavigator
import app.results.PremiseRouter
import app.screen2.StatusRouter
import org.koin.dsl.module

/**
 * The loyalty screens' routers, bound as `app/di16/DependencyModule.kt` would bind them while that registry stays out:
 * `LockController` (the loyalty overview, how-to and promo-code sections: the offer, the operation history, the
 * promo-code history and the pay-debt screen), the pay-debt screen's `PremiseRouter` (a premise's or all debts'
 * checkout, the operation history) and the checkout's and its result page's `StatusRouter`.
 */
val payDebtNavigationModule = module {
    single<LockController> { CatalogNavigator(get(), get()) }
    single<PremiseRouter> { PremiseNavigator(get()) }
    factory<StatusRouter> { StatusNavigator(get()) }
}
