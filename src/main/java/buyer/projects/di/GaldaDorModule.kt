/*
 * Registers a Koin factory that builds a new OnboardingStatusChecker from the resolved
 * OnboardingsRepository each time OnboardingStatusCheck is requested.
 */
package buyer.projects.di

import onboarding4.OnboardingStatusCheck
import onboarding4.OnboardingStatusChecker
import org.koin.core.module.Module
import org.koin.dsl.module
import onboardings.OnboardingsRepository

private val module: Module = module {
    factory<OnboardingStatusCheck> {
        OnboardingStatusChecker(
            get<OnboardingsRepository>()
        )
    }
}

val modules: List<Module>
    get() = listOf(module)
