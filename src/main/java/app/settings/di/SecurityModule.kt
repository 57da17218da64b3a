package app.settings.di

import app.routing.Router
import app.settings.SecurityRouter
import app.settings.SettingsSecurityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The security settings screen (PIN and biometric sign-in switches) and its navigation.
 */
val securityModule = module {
    single<Router> { SecurityRouter(get()) }
    viewModel { SettingsSecurityViewModel(get(), get(), get(), get()) }
}
