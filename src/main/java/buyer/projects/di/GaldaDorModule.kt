package buyer.projects.di

import onboarding4.OnboardingChecker
import onboarding4.OnboardingStatusChecker
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.OnboardingsRepository

private val module: Module = module {
    // factory builds a fresh OnboardingStatusChecker on each request, using the registered
    // OnboardingsRepository.
    factory<OnboardingChecker> {
        OnboardingStatusChecker(
            get<OnboardingsRepository>()
        )
    }
}

val modules: List<Module>
    get() = listOf(module)
