package di.cancelrequest

import cancelrequest.presentation.CancelServiceRequestViewModel
import feature.cancelrequest.IssueCancelRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Two cancel pages: the cancel page of `cancelrequest/presentation` and the key-issue cancel page
 * (`feature/cancelrequest`). Their routers (PaymentsOpener, ServiceNavigation) are `app/di16/DependencyModule.kt`'s;
 * the key-issue page's registry, `loyalty/promocode/di/PromoCodeModule.kt`, stays out; this goes when it compiles.
 */
val cancelPagesModule = module {
    viewModel { CancelServiceRequestViewModel(router = get()) }
    viewModel { IssueCancelRequestViewModel(repository = get(), router = get(), navigator = get()) }
}
