/*
 * Declares Koin modules that bind a PremiseServicesRepository behind the SyncService interface and
 * build ServiceSearchViewModel, resolving every constructor argument from the container by type.
 */
package app.di47

import app.services4.PremiseServicesRepository
import app.services4.SyncService
import docs.res.labels.ServiceSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dataModule = module {
    // Because this is a factory, each request for SyncService gets a new repository.
    factory<SyncService> {
        PremiseServicesRepository(
            api = get(),
            premiseRepository = get(),
        )
    }
}

val viewModelModule = module {
    viewModel {
        ServiceSearchViewModel(
            repository = get(),
            router = get(),
            navigator = get(),
            resultsBuffer = get(),
            featuresController = get(),
            analytics = get(),
        )
    }
}
