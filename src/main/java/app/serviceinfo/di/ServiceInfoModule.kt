package app.serviceinfo.di

import app.serviceinfo.ServiceInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The service info page: its view model takes the service id as parameter; the service repository
 * comes from the service constructor's module, the navigator and the deep-link router from the
 * root ones.
 */
val serviceInfoModule = module {
    viewModel { (serviceId: String) ->
        ServiceInfoViewModel(
            serviceId = serviceId,
            serviceRepository = get(),
            navigator = get(),
            deepLinkRouter = get(),
        )
    }
}
