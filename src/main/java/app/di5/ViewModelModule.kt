/*
 * Declares a Koin module whose view-model definition builds AppViewModel, resolving its navigator
 * from the Koin scope each time one is created.
 */
package app.di5

import viewmodel.AppViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val viewModelModule = module {
    defineModule(this)
}

private fun defineModule(module: Module) {
    module.viewModel { createViewModel(this, it) }
}

private fun createViewModel(
    scope: Scope,
    params: ParametersHolder,
): AppViewModel =
    AppViewModel(
        navigator = scope.get(),
    )
