/*
 * Registers Koin definitions: a ServicesViewModel factory and a SuspendRepository binding that
 * builds a new SuspendRepositoryImpl on every injection.
 */
package app.di

import app.remote.suspend.SuspendRepository
import app.remote.suspend.SuspendRepositoryImpl
import app.services.list.ServicesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// === ViewModels ===
val viewModelModule = module {
    // The path must be passed as a parameter where the view model is requested; the other four
    // arguments resolve from the graph.
    viewModel { (path: String) ->
        ServicesViewModel(
            path = path,
            useCase = get(),
            loyaltyActions = get(),
            navigator = get(),
            historyManager = get(),
        )
    }
}

val factoryModule = module {
    factory<SuspendRepository> { SuspendRepositoryImpl(get()) }
}
