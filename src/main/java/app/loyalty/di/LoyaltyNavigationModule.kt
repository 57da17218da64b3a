package app.loyalty.di

import app.navigation2.PromoRouter
import app.promocode.PromoCodeRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.velveno.LoyaltyScreensRouter
import app.velveno.ScreensRouter
import promocode.view.PromoCodeViewModel

/**
 * The promo-code screens' router (app/di16/DependencyModule.kt names an implementation no file
 * holds) and the view model of the screen that shows a code.
 */
val loyaltyNavigationModule = module {
    single<PromoCodeRouter> { PromoRouter(get()) }
    viewModel { PromoCodeViewModel(get()) }
    // Where the loyalty offer leads once accepted.
    single<ScreensRouter> { LoyaltyScreensRouter(get()) }
}
