/*
 * Declares a Koin module that builds the phone-entry and phone-confirmation view models. Each
 * takes one value from the caller through parametersOf and resolves the rest from the container.
 */
package registration.di

import app.auth.confirm.PhoneConfirmViewModel
import app.config.features.GlobalNavigationFlag
import app.phone.PhoneRouter
import app.resources2.ViewModelCache
import auth.AuthRepository
import data.user.UserRepository
import enterphone.EnterPhoneViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    // The caller must supply this Boolean as a parameter, and resolving the view model without it
    // fails.
    viewModel { (flag: Boolean) ->
        EnterPhoneViewModel(
            get<PhoneRouter>(),
            get<AuthRepository>(),
            get<RootNavigator>(),
            get<ViewModelCache>(),
            flag,
            get<GlobalNavigationFlag>()
        )
    }
    // The caller's phone number is passed first, ahead of the injected dependencies.
    viewModel { (phoneNumber: String) ->
        PhoneConfirmViewModel(
            phoneNumber,
            get<PhoneRouter>(),
            get<AuthRepository>(),
            get<RootNavigator>(),
            get<UserRepository>()
        )
    }
}
