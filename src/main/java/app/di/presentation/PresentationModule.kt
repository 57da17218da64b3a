/*
 * Registers three screen view models in one Koin module, resolving their dependencies by type
 * through get(). Only the filters view model takes a value supplied by the caller.
 */
package app.di.presentation

import app.billing.BillsViewModel
import app.bills.filter.BillFilterType
import galrivel.GalriVelViewModel
import bills.BillsFiltersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    this.declareViewModels()
}

/**
 * Anyone requesting BillsFiltersViewModel must pass a BillFilterType in the parameters, and it
 * becomes the start page. GalriVelViewModel and BillsViewModel need no parameters.
 */
private fun Module.declareViewModels() {
    // The filter type comes in as the first definition parameter.
    viewModel { (billFilterType: BillFilterType) ->
        BillsFiltersViewModel(
            startPage = billFilterType,
            router = get(),
            notificationsRepository = get(),
            resultsBuffer = get(),
        )
    }

    viewModel {
        GalriVelViewModel(
            repository = get(),
            navigator = get(),
            router = get(),
            resultsBuffer = get(),
            netObserver = get()
        )
    }

    viewModel {
        BillsViewModel(
            repository = get(),
            router = get(),
            resultsBuffer = get(),
            netObserver = get()
        )
    }
}
