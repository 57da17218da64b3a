/*
 * Koin module registering CancelRequestViewModel, whose navigator and router are resolved from the
 * Koin container through get().
 */
package screen.di

import cancelrequest.presentation.CancelRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private fun Module.defineScreenModule() {
    viewModel {
        CancelRequestViewModel(
            navigator = get(),
            router = get(),
        )
    }
}

val screenModule =
    module {
        defineScreenModule()
    }
