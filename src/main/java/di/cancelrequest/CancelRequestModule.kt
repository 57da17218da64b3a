package di.cancelrequest

import cancelrequest.CancelRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Call sites must pass categoryId, serviceId and requestId in this order, because the parameters
 * are destructured by position.
 */
val cancelModule: Module = module {
    // The three identifiers are passed in as parameters when the view model is requested
    viewModel { (categoryId: String, serviceId: String, requestId: String) ->
        CancelRequestViewModel(
            categoryId = categoryId,
            serviceId = serviceId,
            requestId = requestId,
            api = get(),
            navigator = get(),
            rootNavigator = get(),
        )
    }
}
