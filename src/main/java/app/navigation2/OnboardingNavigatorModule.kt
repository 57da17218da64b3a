package app.navigation2

import onboardingnav.OnboardingRouter
import org.koin.dsl.binds
import org.koin.dsl.module
import routing.LaunchRouter

/**
 * The launch screen's and onboarding's navigator, as app.di16.DependencyModule would bind it; that
 * registry stays out of the build, so this module stands for it until it comes in.
 */
val onboardingNavigatorModule = module {
    single { OnboardingNavigator(get()) } binds arrayOf(LaunchRouter::class, OnboardingRouter::class)
}
