/*
 * Declares two Koin modules whose factories build the intercom repository and the
 * ObbeLiaViewModel, resolving each constructor argument from the container by type.
 */
package app.di.bonuspartnerui

import app.intercom.data.IntercomRepository
import app.intercom.data.IntercomRepositoryImpl
import obbelia.ObbeLiaViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module = module {
    factory<IntercomRepository> {
        IntercomRepositoryImpl(
            api = get(),
            premiseRepository = get()
        )
    }
}

val viewModelModule: Module = module {
    // A factory rather than a single, so each injection gets a fresh view model.
    factory<ObbeLiaViewModel> {
        ObbeLiaViewModel(
            repository = get(),
            navigator = get(),
            resultsBuffer = get()
        )
    }
}
