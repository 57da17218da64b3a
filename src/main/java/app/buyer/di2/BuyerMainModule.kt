package app.buyer.di2

import app.navigation2.CityPromoNavigator
import citynav.CityNavigator
import app.promo.webview.PromoWebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The buyer main page's promo router, as `app/di16/DependencyModule.kt` binds it (that registry is not
 * in the build yet; this goes when it is), and the promo page's view model (no module of the tree binds it).
 */
val buyerMainModule = module {
    single<CityNavigator> { CityPromoNavigator(get()) }
    viewModel { (citySlug: String, promoSlug: String) -> PromoWebViewModel(citySlug, promoSlug, get()) }
}
