package app.security.di

import app.account.AccountViewModel
import app.account.PremiumViewModel
import app.resources2.ViewModelCache
import app.routing.Router
import app.routing.SecurityRouter
import app.security.CloseResult
import app.security.fingerprint.FingerprintViewModel
import app.security.pin.SecurityViewModel
import app.settings.SettingsSecurityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import security.pin.PinCreateViewModel

/**
 * The PIN and biometric screens: the PIN barrier on return (PinBarrierActivity and its fragment),
 * the PIN setup and check, the fingerprint screen and the security settings with their router.
 * The bindings of app.di16.AppModule for these screens, which stays out of the build; drop this
 * module when it comes in. The barrier and check screens read their result holder from
 * ViewModelCache under CloseResult's name and the caller's key, as AppModule does.
 */
val securityModule = module {
    viewModel { (key: String) ->
        AccountViewModel(get(), get(), get<ViewModelCache>().getViewModel(CloseResult::class.java.name, key), get())
    }
    viewModel { PremiumViewModel(get(), get()) }
    viewModel { (confirmed: Boolean) -> PinCreateViewModel(confirmed, get(), get()) }
    viewModel { (key: String) ->
        SecurityViewModel(get(), get(), get<ViewModelCache>().getViewModel(CloseResult::class.java.name, key))
    }
    viewModel { FingerprintViewModel(get(), get()) }
    viewModel { SettingsSecurityViewModel(get(), get(), get(), get()) }
    factory<Router> { SecurityRouter(get()) }
}
