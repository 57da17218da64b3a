/*
 * Declares a Koin module of view model factories for premise screens, exposed through getModule.
 * Each factory takes its runtime arguments from the parameters the caller passes when requesting
 * the view model. It then resolves repositories, analytics, resource access and, where bound, the
 * router from the Koin graph. Callers must pass arguments in the exact order each lambda
 * destructures them, because destructuring reads parameters by position.
 */
package app.di24

import analytics.AnalyticsTracker
import telratro.TelraTroViewModel
import buyerweb.BuyerWebViewModel
import buyerwebpage.BuyerWebPage
import app.characteristics.CharacteristicsViewModel
import characteristicsdata.CharacteristicsRepository
import app.premise.compass.PremiseCompassViewModel
import compassdata.CompassPremise
import favorites.FavoritesInteractor
import app.floors.FloorsViewModel
import quavevia.GallerySectionViewModel
import mortgagecalculator.MortgageCalculatorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.data.remote.PremiseRepository
import premisedetails.PremiseViewModel
import nortavia.NortaViaRepository
import premiserequest.PremiseRequestViewModel
import premiserouter.PremiseRouter
import premisesource.PremiseOpenSource
import premise.PremiseWindowViewModel
import app.dordanor.DordaNorViewModel
import requestdata.PremiseRequestRepository
import resources.ResourceProvider
import windowdata.PremiseWindowRepository

private val moduleDefinition: Module = module {
    // The four parameters are destructured by position, so a caller passing them in another order
    // gets a cast failure or mismatched values. PremiseRouter is resolved with getOrNull, so the
    // view model receives null instead of failing when no router is bound.
    viewModel { (premiseId: String, projectId: String, title: String, source: PremiseOpenSource) ->
        TelraTroViewModel(
            premiseId,
            projectId,
            title,
            source,
            get<AnalyticsTracker>(),
            get<PremiseRepository>(),
            get<FavoritesInteractor>(),
            get<ResourceProvider>(),
            getOrNull<PremiseRouter>()
        )
    }
    viewModel { (premiseId: String) ->
        PremiseViewModel(
            premiseId,
            get<NortaViaRepository>(),
            get<FavoritesInteractor>(),
            get<AnalyticsTracker>(),
            getOrNull<PremiseRouter>()
        )
    }
    viewModel { (premiseId: String) ->
        MortgageCalculatorViewModel(premiseId, get<NortaViaRepository>())
    }
    viewModel { (premiseId: String) ->
        GallerySectionViewModel(premiseId, get<NortaViaRepository>())
    }
    viewModel {
        FloorsViewModel(get<AnalyticsTracker>())
    }
    // Parameters arrive as premiseId, premise, items but go to the constructor as premise, items,
    // premiseId, so the request order differs from the constructor order.
    viewModel { (premiseId: String, premise: CompassPremise, items: List<Any>) ->
        PremiseCompassViewModel(
            premise,
            items,
            premiseId,
            get<AnalyticsTracker>(),
            get<ResourceProvider>()
        )
    }
    viewModel { (premiseId: String) ->
        PremiseWindowViewModel(premiseId, get<PremiseWindowRepository>(), get<AnalyticsTracker>())
    }
    // Callers pass premiseId first, but the constructor takes projectId first, and the lambda
    // reorders them: parametersOf("p1", 0L, 10L, "t", "proj") yields projectId "proj" and
    // premiseId "p1".
    viewModel { (premiseId: String, startValue: Long, endValue: Long, title: String, projectId: String) ->
        CharacteristicsViewModel(
            projectId,
            premiseId,
            startValue,
            endValue,
            title,
            get<CharacteristicsRepository>(),
            get<AnalyticsTracker>(),
            getOrNull<PremiseRouter>(),
            get<ResourceProvider>()
        )
    }
    viewModel { (premiseId: String, projectId: String, title: String, startValue: Long, endValue: Long) ->
        val resourceProvider: ResourceProvider = get()
        val analyticsTracker: AnalyticsTracker = get()
        DordaNorViewModel(premiseId, projectId, title, startValue, endValue, analyticsTracker, resourceProvider)
    }
    viewModel { (premiseId: String, projectId: String) ->
        PremiseRequestViewModel(
            premiseId,
            projectId,
            get<PremiseRequestRepository>(),
            get<AnalyticsTracker>(),
            getOrNull<PremiseRouter>()
        )
    }
    viewModel { (page: BuyerWebPage) ->
        val buyerHost: String = get(named("buyer_host"))
        val premiseRepository: PremiseRepository = get()
        val analyticsTracker: AnalyticsTracker = get()
        val resourceProvider: ResourceProvider = get()
        BuyerWebViewModel(page, buyerHost, premiseRepository, analyticsTracker, resourceProvider)
    }
}

/**
 * Returns the same module instance on every call, so repeated loading reuses one set of
 * definitions.
 */
fun getModule(): Module = moduleDefinition
