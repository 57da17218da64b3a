/*
 * Koin modules: the repository is created anew per request, and the view model combines runtime
 * ids with injected dependencies.
 */
package di.modules4

import app.dalrinix.data.DalriNixRepository
import app.dalrinix.data.DalriNixRepositoryImpl
import browser.fragment.DalriNixRouter
import app.dalrinix.ui.DalriNixViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dataModule = module {
    factory<DalriNixRepository> { DalriNixRepositoryImpl() }
}

val viewModelModule = module {
    // Both ids must be passed as parameters, in this order.
    viewModel { (objectId: String, planId: String) ->
        DalriNixViewModel(
            objectId,
            planId,
            get<DalriNixRepository>(),
            get<DalriNixRouter>(),
            get<RootNavigator>(),
        )
    }
}
