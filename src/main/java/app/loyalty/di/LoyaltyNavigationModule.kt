package app.loyalty.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.velveno.LoyaltyScreensRouter
import app.velveno.ScreensRouter
import promocode.view.PromoCodeViewModel

/**
 * The view model of the screen that shows a promo code (the promo-code screens' router is
 * app/di16/DependencyModule.kt's).
 */
val loyaltyNavigationModule = module {
    viewModel { PromoCodeViewModel(get()) }
    // Where the loyalty offer leads once accepted.
    single<ScreensRouter> { LoyaltyScreensRouter(get()) }
}
