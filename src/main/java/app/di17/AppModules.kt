package app.di17

import app.launchscreen.LaunchScreenFragment
import app.launchscreen.LaunchScreenViewModel
import app.onboarding.OnboardingsRepository
import app.onboarding.OnboardingsRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    scope<LaunchScreenFragment> {
        // The tracker is resolved with getOrNull, so the view model still builds when no tracker
        // is bound. The other three dependencies must be bound.
        viewModel {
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
    scope<LaunchScreenFragment> {
        // One repository per LaunchScreenFragment scope, shared by that scope's view model and
        // dropped when the scope closes.
        scoped<OnboardingsRepository> {
            OnboardingsRepositoryImpl(
                onboardingStorage = get(),
                userRepository = get()
            )
        }
    }
}
