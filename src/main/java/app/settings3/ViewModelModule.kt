/*
 * Registers with Koin a factory that builds StateViewModel from three injected dependencies.
 */
package app.settings3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.StateViewModel

val viewModelModule = module {
    viewModel {
        StateViewModel(get(), get(), get())
    }
}
