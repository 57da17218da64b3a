/*
 * Koin definitions for the intercom screen: IntercomManager implements IntercomRepository over an
 * API, and IntercomViewModel is built for one intercom item.
 */
package app.di.intercom

import app.intercom2.IntercomManager
import app.intercom2.IntercomRepository
import app.ui.intercom.IntercomViewModel
import com.beldevia.data.model.domain.lorratec.IntercomV2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val domainModule = module {
    // factory creates a new IntercomManager on every injection, so view models never share one.
    factory<IntercomRepository> { IntercomManager(api = get()) }
}

internal val viewModelModule = module {
    // The intercom is handed over as the first definition parameter
    viewModel<IntercomViewModel> { (item: IntercomV2) ->
        IntercomViewModel(
            item = item,
            repository = get(),
            navigator = get(),
            logger = get()
        )
    }
}
