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
import app.buyer.apollo.BuyerApolloRepository
import app.buyer.apollo.PairFetcher
import app.dordanor.DordaNorViewModel
import app.premise2.Catalog
import app.premise2.PremiseDataRepository
import app.renovation.RenovationConstructorInfo
import mortgagecalculator.MortgageCalculatorViewModel
import retrofit2.Retrofit
import telnonix.LoanOfferApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.data.remote.ApolloDataSource
import app.data.remote.PremiseRepository
import app.premise.compass.PremiseCompassViewModel
import premise.PremiseWindowViewModel
import quavevia.GallerySectionViewModel

/**
 * The catalog premise card: its view model (parameters in the order telraTroScreen passes them),
 * the GraphQL repository it loads premises and prices from, its analytics, and its sections (similar premises,
 * advantages, payment with the mortgage calculator, renovation with its constructor, the gallery with
 * its compass and window-view pages).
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
    // The card's advantages section (its view model is app/di36/ViewModelModuleKt.kt's).
    factory<app.projects2.PriceRepository> { ProjectRepository(get(named("buyer_apollo_client"))) }
    factory<NavigationHandler> { ApartmentAdvantagesAnalytics(get()) }
    // The card's payment section and the mortgage calculator it opens.
    factory<LoanOfferApi> { get<Retrofit>(named("retrofit_services")).create(LoanOfferApi::class.java) }
    factory<Catalog> { PremiseDataRepository(get(), get(named("buyer_apollo_client"))) }
    viewModel { (premiseId: String, propertyPrice: Long, downPayment: Long, period: String?, tag: String) ->
        app.payment4.PremiseViewModel(tag, premiseId, propertyPrice, downPayment, period, get(), get(), getOrNull(), get())
    }
    viewModel { (subscriberTag: String, citySlug: String, projectSlug: String, originalPrice: Long, price: Long) ->
        MortgageCalculatorViewModel(subscriberTag, citySlug, projectSlug, originalPrice, price, get(), get())
    }
    // The card's renovation banner and the renovation constructor it opens (the designer page is on
    // the buyer server, whose host the constructor's address takes).
    factory<PairFetcher> { BuyerApolloRepository(get(named("buyer_apollo_client"))) }
    viewModel { (premiseId: String, projectSlug: String) ->
        buyer.premise.TelraTroViewModel(premiseId, projectSlug, get(), get(), getOrNull())
    }
    viewModel { (info: RenovationConstructorInfo) ->
        DordaNorViewModel(info, java.net.URI(get<String>(named("buyer_url"))).authority, get(), get(), get())
    }
    // The card's gallery and the compass and window-view pages it shows.
    factory<PremiseRepository> { ApolloDataSource(get(named("buyer_apollo_client"))) }
    viewModel { (premiseId: String) -> GallerySectionViewModel(premiseId, get(), get(), get(), getOrNull()) }
    viewModel { (premiseId: String) -> PremiseCompassViewModel(premiseId, get()) }
    viewModel { (premiseId: String) -> PremiseWindowViewModel(premiseId, get()) }
}
