/*
 * Registers a Koin module that builds AltaVoViewModel from three injected dependencies, exposed
 * only through getModule.
 */
package app.di4

import altavo.AltaVoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val module = module {
    viewModel {
        AltaVoViewModel(
            router = get(),
            repository = get(),
            navigator = get()
        )
    }
}

fun getModule(): Module = module
