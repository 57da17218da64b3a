/*
 * Koin module that supplies IssuingMapViewModel, injecting its navigator from the graph.
 */
package di.koin

import app.map.issuing.IssuingMapViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val payDebtModule = module {
    viewModel {
        IssuingMapViewModel(navigator = get())
    }
}
