/*
 * Registers Koin definitions for a promo code repository backed by the client API, and for a
 * generation view model that receives that repository.
 */
package app.roles.di

import app.api.ClientApi
import app.loyalty.generation.GenerationViewModel
import app.loyalty.PromoCodeRepository
import app.loyalty.PromoCodeRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

val factoryModule: Module = module {
    defineFactoryModule()
}

val viewModelModule: Module = module {
    defineViewModelModule()
}

private fun Module.defineFactoryModule() {
    // A factory definition creates a new repository on every request, so consumers never share one
    // instance.
    factory<PromoCodeRepository> {
        createFactoryInstance(this)
    }
}

private fun createFactoryInstance(scope: Scope): PromoCodeRepository {
    return PromoCodeRepositoryImpl(scope.get<ClientApi>())
}

private fun Module.defineViewModelModule() {
    viewModel<GenerationViewModel> {
        createViewModel()
    }
}

private fun Scope.createViewModel(): GenerationViewModel {
    return GenerationViewModel(
        repository = get<PromoCodeRepository>(),
        router = get(),
        navigator = get(),
    )
}
