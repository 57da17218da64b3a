/*
 * Registers the Koin definitions for onboarding, with one module for the view model and one for
 * the repository and feature-flag factories. Every entry is a factory, so each lookup builds a new
 * instance. The view model takes its Onboarding from the caller's injection parameters and gets
 * its other dependencies from the container.
 */
package onboarding2

import com.beldevia.data.model.domain.onboardings.Onboarding
import onboarding.OnboardingViewModel
import onboardings.OnboardingsRepository
import onboardings.OnboardingsRepositoryImpl
import app.featuretoggle.OnboardingV2Flags
import buyer.di2.OnboardingV2Features
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val viewModelModule = module {
    declareViewModels()
}

val factoryModule = module {
    declareFactories()
}

private fun Module.declareFactories() {
    factory<OnboardingsRepository> { createPresenter(it) }
    factory<OnboardingV2Features> { OnboardingV2Flags(get(), get()) }
}

private fun Scope.createPresenter(params: ParametersHolder): OnboardingsRepositoryImpl {
    return OnboardingsRepositoryImpl(
        onboardingStorage = get(),
        userRepository = get()
    )
}

private fun Module.declareViewModels() {
    factory<OnboardingViewModel> { createOnboardingViewModel(it) }
}

private fun Scope.createOnboardingViewModel(params: ParametersHolder): OnboardingViewModel {
    // component1 reads the first injection parameter, so resolution fails if the caller passes
    // none or a value that is not an Onboarding.
    return OnboardingViewModel(
        onboarding = params.component1<Onboarding>(),
        repository = get(),
        navigator = get(),
        onboardingFeatureController = get()
    )
}
