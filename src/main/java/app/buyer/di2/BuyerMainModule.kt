package app.buyer.di2

import app.promo.webview.PromoWebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The promo page's view model (no module of the tree binds it); the buyer main page's promo router is
 * app/di16/DependencyModule.kt's.
 */
val buyerMainModule = module {
    viewModel { (citySlug: String, promoSlug: String) -> PromoWebViewModel(citySlug, promoSlug, get()) }
}
