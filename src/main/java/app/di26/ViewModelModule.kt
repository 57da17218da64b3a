/*
 * Registers OutageDetailViewModel with Koin, taking outageId at request time and resolving
 * repository and navigator.
 */
package app.di26

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.shutdowns.OutageDetailViewModel

val ViewModelModule = module {
    viewModel { (outageId: String) ->
        OutageDetailViewModel(
            idOutage = outageId,
            repository = get(),
            navigator = get(),
        )
    }
}
