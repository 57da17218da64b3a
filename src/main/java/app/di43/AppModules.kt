/*
 * Declares two Koin modules. One binds repository interfaces to their implementations, and the
 * other builds the registration ViewModels, which resolve those repositories and other
 * dependencies by constructor position.
 */
package app.di43

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import registration.client.ClientInfoViewModel
import registration.code.CodeRepository
import registration.code.CodeRepositoryImpl
import registration.consideration.ConsiderationViewModel
import registration.finish.FinishInfoViewModel
import registration.form.RegistrationViewModel
import registration.phoneinput.PhoneInputViewModel
import registration.repository.ClientRepository
import registration.repository.ClientRepositoryImpl
import registration.repository.PhoneRepository
import registration.repository.PhoneRepositoryImpl
import registration.repository.StatusRepository
import registration.repository.StatusRepositoryImpl
import registration.welcome.WelcomeViewModel

/** Зависимости предметной области: репозитории. */
val dataModule: Module = module {
    // factory gives a new instance on every lookup, so no repository instance is shared between
    // consumers, and each get() is resolved by the parameter type it fills.
    factory<StatusRepository> { StatusRepositoryImpl(get()) }
    factory<PhoneRepository> { PhoneRepositoryImpl(get(), get()) }
    factory<CodeRepository> { CodeRepositoryImpl(get()) }
    factory<ClientRepository> { ClientRepositoryImpl(get()) }
}

/** Зависимости слоя представления: ViewModel. */
val viewModelModule: Module = module {
    // viewModel ties each instance to its owner's ViewModel lifecycle, and any get() without a
    // registered definition fails when the ViewModel is created.
    viewModel { ConsiderationViewModel(get(), get()) }
    // Five positional dependencies are resolved here, and their order must follow the constructor.
    viewModel { PhoneInputViewModel(get(), get(), get(), get(), get()) }
    viewModel { WelcomeViewModel(get(), get(), get(), get()) }
    // Первый параметр передаётся при создании ViewModel, последняя зависимость необязательна
    viewModel { (flag: Boolean) -> RegistrationViewModel(flag, get(), get(), get(), getOrNull()) }
    viewModel { FinishInfoViewModel(get()) }
    viewModel { ClientInfoViewModel(get(), get()) }
}
