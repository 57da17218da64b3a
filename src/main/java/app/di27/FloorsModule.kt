/*
 * Registers a Koin module that builds AccountViewModel with its navigator resolved from the
 * container.
 */
package app.di27

import app.account.ui.AccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val floorsModule = module {
    viewModel {
        AccountViewModel(
            navigator = get()
        )
    }
}
