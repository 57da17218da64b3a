/*
 * Koin definitions for the premise feature: each request builds a new PremiseServiceImpl from an
 * API client and a repository, which PremiseViewModel receives together with state and a
 * navigator.
 */
package app.di.info

import app.domain.premise.PremiseService
import app.domain.premise.PremiseServiceImpl
import app.ui.premise.PremiseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val domainModule = module {
    factory<PremiseService> {
        PremiseServiceImpl(
            clientApi = get(),
            repository = get()
        )
    }
}

internal val viewModelModule = module {
    viewModel<PremiseViewModel> {
        PremiseViewModel(
            premiseService = get(),
            state = get(),
            navigator = get()
        )
    }
}
