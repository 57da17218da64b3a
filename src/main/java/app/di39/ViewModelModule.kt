/*
 * Koin module that builds RecordingViewModel from an id passed by the caller.
 */
package app.di39

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.obvabex.ui.RecordingViewModel

val appModule = module {
    // The caller must supply the id String as a parameter; the six other dependencies are resolved
    // with get().
    viewModel<RecordingViewModel> { (id: String) ->
        RecordingViewModel(id, get(), get(), get(), get(), get(), get())
    }
}
