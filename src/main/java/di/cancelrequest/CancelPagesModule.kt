package di.cancelrequest

import app.navigation2.PaymentsRouter
import app.navigation2.ServiceRouter
import app.screen.fragment.PaymentsOpener
import cancelrequest.presentation.CancelServiceRequestViewModel
import feature.cancelrequest.IssueCancelRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import services.ServiceNavigation

/**
 * Part D's other cancel pages: the cancel page of `cancelrequest/presentation` with its router
 * (PaymentsOpener) and the key-issue cancel page (`feature/cancelrequest`) with its router
 * (ServiceNavigation). The routers' registry, `app/di16/DependencyModule.kt`, and the key-issue page's,
 * `loyalty/promocode/di/PromoCodeModule.kt`, stay out; these go when they compile.
 */
val cancelPagesModule = module {
    single<PaymentsOpener> { PaymentsRouter(get()) }
    viewModel { CancelServiceRequestViewModel(router = get()) }
    single<ServiceNavigation> { ServiceRouter(get()) }
    viewModel { IssueCancelRequestViewModel(repository = get(), router = get(), navigator = get()) }
}
