package app.checkout.di

import app.callbacks2.ResultListener
import app.history2.BuyerService
import app.resources2.ViewModelCache
import citieslist.CitiesListViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * ResultListener is optional: getOrNull passes null when none is registered, so the view model
 * must work without it.
 */
val checkoutModule = module {

    // The first two values come from the caller's parameters, the rest from the scope.
    viewModel { (cityName: String?, isPersona: Boolean) ->

        CitiesListViewModel(
            cityName,
            isPersona,
            get<RootNavigator>(),
            get<BuyerService>(),
            get<ViewModelCache>(),
            getOrNull<ResultListener>(),
        )
    }
}
