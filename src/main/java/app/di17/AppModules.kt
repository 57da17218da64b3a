/*
 * Koin bindings for the launch screen: app-wide onboarding storage, plus a repository and view
 * model living in the LaunchScreenFragment scope. Load both modules together, since the view
 * model's repository comes from scopedModule.
 */
package app.di17

import app.launchscreen.LaunchScreenFragment
import app.launchscreen.LaunchScreenViewModel
import onboardings.OnboardingsRepository
import onboardings.OnboardingsRepositoryImpl
import onboarding3.OnboardingStorage
import onboarding3.SharedPrefsOnboardingStorage
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    scope<LaunchScreenFragment> {
        viewModel {
            // Each get() fails resolution when unbound; tracker uses getOrNull, so it is null
            // instead.
            LaunchScreenViewModel(
                navigator = get(),
                router = get(),
                onboardingsRepository = get(),
                tracker = getOrNull()
            )
        }
    }
}

val scopedModule = module {
    // single: one instance per app, and androidContext() fails unless startKoin received a
    // context.
    single<OnboardingStorage> { SharedPrefsOnboardingStorage(androidContext()) }
    scope<LaunchScreenFragment> {
        // One repository per LaunchScreenFragment scope, shared by that scope's view model.
        scoped<OnboardingsRepository> {
            OnboardingsRepositoryImpl(
                onboardingStorage = get(),
                userRepository = get()
            )
        }
    }
}
