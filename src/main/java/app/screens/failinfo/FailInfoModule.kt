/*
 * Registers the fail-info view model with Koin, injecting the navigator it uses to go back.
 */
package app.screens.failinfo

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module =
    module {
        viewModel {
            FailInfoViewModel(
                navigator = get(),
            )
        }
    }
