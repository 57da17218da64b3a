/*
 * Registers Koin view-model definitions for the recording-ticket and docs screens, resolving every
 * constructor dependency from the container.
 */
package app.di14

import app.docs.DocsViewModel
import app.issuing.recording.RecordingRepository
import app.recording.RecordingTicketViewModel
import app.resources2.ViewModelCache
import app.config2.ConfigsProvider
import navigation4.RootNavigator
import app.screens2.BillsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val RecordingModule = module {
    // Callers must pass the ticket id and the success flag as parameters in this order; the flag
    // reaches the view model as withMessage.
    viewModel {
            (ticketId: String, isSuccess: Boolean) ->
        RecordingTicketViewModel(
            ticketId = ticketId,
            withMessage = isSuccess,
            router = get<BillsRepository>(),
            navigator = get<RootNavigator>(),
            repository = get<RecordingRepository>(),
            resultsBuffer = get<ViewModelCache>(),
            configsProvider = get<ConfigsProvider>(),
        )
    }

    viewModel {
        // Needs only the root navigator.
        DocsViewModel(
            navigator = get<RootNavigator>(),
        )
    }
}
