package di.cancelrequest

import cancelrequest.CancelRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Call sites must pass tag, name and requestId in this order, because the parameters
 * are destructured by position.
 */
val cancelModule: Module = module {
    // The three identifiers are passed in as parameters when the view model is requested
    viewModel { (tag: String, name: String, requestId: String) ->
        CancelRequestViewModel(
            tag = tag,
            name = name,
            requestId = requestId,
            repository = get(),
            router = get(),
            navigator = get(),
        )
    }
}
