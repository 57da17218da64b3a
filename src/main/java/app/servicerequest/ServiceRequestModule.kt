package app.servicerequest

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The service request details screen; its one parameter is the request id.
 */
val serviceRequestModule = module {
    viewModel { (requestId: String) ->
        ServiceRequestViewModel(requestId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
