package app.navigation2

import com.beldevia.data.model.domain.image_viewer.ViewerItem
import image.viewer.ImageViewerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import premise.PremiseRouter

/**
 * The catalog premise card's router and the image viewer (the reservation form, its success and failure
 * pages are bound by di.modules5; the FragmentCallback through which the form's legal links and its success
 * page's close go is app.di16.DependencyModule's). app.di16.DependencyModule binds the router to the same
 * PaymentNavigatorImpl as a factory; here a single, so the card and the reservation pages it opens share one
 * router, as they did while that registry was out.
 */
val premiseRouterModule: Module = module {
    single<PremiseRouter> { PaymentNavigatorImpl(get()) }
    viewModel { (currentIndex: Int, items: List<ViewerItem>, title: String?, whiteBackground: Boolean) ->
        ImageViewerViewModel(currentIndex, items, title, whiteBackground, get())
    }
}
