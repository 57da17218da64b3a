package app.security.di

import app.routing.Router
import app.routing.SecurityRouter
import app.settings.SettingsSecurityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The security settings screen with its router. The view models of the PIN barrier on return
 * (PinBarrierActivity and its fragment), the PIN setup and check and the fingerprint screen are
 * app.di16.AppModule's.
 */
val securityModule = module {
    viewModel { SettingsSecurityViewModel(get(), get(), get(), get()) }
    factory<Router> { SecurityRouter(get()) }
}
