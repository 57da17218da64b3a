package app.navigation2

import app.payment.navigation.FragmentCallback
import app.reservation.ui.PremiseReservationViewModel
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import failinfo.FailInfoViewModel
import image.viewer.ImageViewerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import premise.PremiseRouter
import reservation.ReservationSuccessViewModel

/**
 * The catalog premise card's router and the screens it opens that have no compiling module yet:
 * the reservation form (its legal links and its success page's close go through FragmentCallback),
 * its success and failure pages and the image viewer. Stands in for those bindings of app.di16.DependencyModule
 * and app.di16.AppModule while they stay out of the build.
 */
val premiseRouterModule: Module = module {
    single<PremiseRouter> { PaymentNavigatorImpl(get()) }
    single<FragmentCallback> { AnnotationNavigatorImpl(get()) }
    viewModel { (projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String) ->
        PremiseReservationViewModel(projectSlug, miriTro, premiseId, paymentMethod, get(), get(), get(), getOrNull())
    }
    viewModel { ReservationSuccessViewModel(get()) }
    // The page the reservation form opens when its request fails.
    viewModel { FailInfoViewModel(get()) }
    viewModel { (currentIndex: Int, items: List<ViewerItem>, title: String?, whiteBackground: Boolean) ->
        ImageViewerViewModel(currentIndex, items, title, whiteBackground, get())
    }
}
