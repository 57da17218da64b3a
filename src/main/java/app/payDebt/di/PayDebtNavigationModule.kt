package app.payDebt.di

import app.locks.LockController
import app.navigation2.CatalogNavigator
import org.koin.dsl.module

/**
 * The loyalty screens' router (`LockController`: the loyalty overview, how-to and promo-code sections open the offer,
 * the operation history, the promo-code history and the pay-debt screen through it), bound as
 * `app/di16/DependencyModule.kt` would bind it while that registry stays out.
 */
val payDebtNavigationModule = module {
    single<LockController> { CatalogNavigator(get(), get()) }
}
