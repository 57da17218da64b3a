/*
 * Registers Koin bindings: ServicesRepository resolves to a ServicesRepositoryImpl built from two
 * injected dependencies, and ServicesViewModel is built from two lookup-time strings plus six
 * injected dependencies.
 */
package app.injection.presentation

import services2.ServicesRepository
import services2.ServicesRepositoryImpl
import app.services5.ServicesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module =
    module {
        // Because this is a factory, each injection builds a new repository instead of sharing one
        // instance.
        factory<ServicesRepository> {
            ServicesRepositoryImpl(
                get(),
                get(),
            )
        }
    }

val viewModelModule: Module =
    module {
        // The two string parameters are passed to the constructor in reverse order
        viewModel { (first: String, second: String) ->
            ServicesViewModel(
                second,
                first,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
