package app.navigation2

import app.payment.navigation.FragmentCallback
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import image.viewer.ImageViewerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import premise.PremiseRouter

/**
 * The catalog premise card's router, the FragmentCallback through which the reservation form's legal links
 * and its success page's close go, and the image viewer (the form, its success and failure pages are
 * bound by di.modules5). Stands in for those bindings of app.di16.DependencyModule and app.di16.AppModule
 * while they stay out of the build.
 */
val premiseRouterModule: Module = module {
    single<PremiseRouter> { PaymentNavigatorImpl(get()) }
    single<FragmentCallback> { AnnotationNavigatorImpl(get()) }
    viewModel { (currentIndex: Int, items: List<ViewerItem>, title: String?, whiteBackground: Boolean) ->
        ImageViewerViewModel(currentIndex, items, title, whiteBackground, get())
    }
}
