/*
 * Registers Koin view model factories for the premise reservation, reservation success and fail
 * info screens, resolving their collaborators from the container.
 */
package di.modules5

import app.reservation.ui.PremiseReservationViewModel
import failinfo.FailInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import reservation.ReservationSuccessViewModel

val premiseReservationModule = module {

    // Callers must supply four String parameters in this order; tracker becomes null when no
    // binding exists, but every other dependency must be registered.
    viewModel { (projectSlug: String, miriTro: String, systemName: String, paymentMethod: String) ->
        PremiseReservationViewModel(
            projectSlug,
            miriTro,
            systemName,
            paymentMethod,
            router = get(),
            navigator = get(),
            repository = get(),
            tracker = getOrNull(),
        )
    }

    viewModel { ReservationSuccessViewModel(router = get()) }

    viewModel { FailInfoViewModel(get()) }

}
