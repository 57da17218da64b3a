package app.premise5.di

import analytics.ApartmentDetailsAnalytics
import apartment.AnalyticsTracker
import app.city.data.CityRepositoryImpl
import app.city.data.PriceRepository
import app.filter.CategoryFilter
import app.premise4.ApolloPremiseRepository
import app.premise4.Wallet
import app.premise5.TelraTroViewModel
import premise.viewmodel.PremiseViewModel
import analytics.ApartmentAdvantagesAnalytics
import app.projects2.ProjectRepository
import app.screens.NavigationHandler
import res.dimens.PremiseAdvantagesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The catalog premise card: its view model (parameters in the order telraTroScreen passes them),
 * the GraphQL repository it loads premises and prices from, its analytics, and its similar premises
 * and advantages sections.
 */
val premiseCardModule = module {
    factory<PriceRepository> { CityRepositoryImpl(get(named("buyer_apollo_client")), get()) }
    factory<AnalyticsTracker> { ApartmentDetailsAnalytics(get()) }
    viewModel { (tag: String, article: String, pk: String, type: CategoryFilter) ->
        TelraTroViewModel(tag, article, pk, type, get(), get(), get(), get(), getOrNull())
    }
    // The card's similar premises section.
    factory<Wallet> { ApolloPremiseRepository(get(named("buyer_apollo_client"))) }
    viewModel { (id: String) -> PremiseViewModel(id, get(), get()) }
    // The card's advantages section.
    factory<app.projects2.PriceRepository> { ProjectRepository(get(named("buyer_apollo_client"))) }
    factory<NavigationHandler> { ApartmentAdvantagesAnalytics(get()) }
    viewModel { (projectSlug: String) -> PremiseAdvantagesViewModel(projectSlug, get(), get(), getOrNull()) }
}
