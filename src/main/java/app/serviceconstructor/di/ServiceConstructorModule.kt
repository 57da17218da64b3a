package app.serviceconstructor.di

import analytics.ServiceAnalytics
import app.ixvovex.CartViewModel
import app.resources2.ViewModelCache
import app.service.selection.AddedProduct
import app.service.selection.GroupedCartItems
import app.serviceconstructor.ServiceConstructorViewModel
import files.ServiceRepository
import files.ServiceRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import urls.UrlResolver

/**
 * The service constructor: the service repository, the checks of attached files and the view
 * model, which takes the service id and the paid flag as parameters.
 */
val serviceConstructorModule = module {
    single<ServiceRepository> { ServiceRepositoryImpl(get(), androidContext()) }
    single { UrlResolver(androidContext(), get()) }
    single { ServiceAnalytics(get()) }
    viewModel { params ->
        ServiceConstructorViewModel(
            serviceId = params.get(),
            isPaid = params.get(),
            serviceRepository = get(),
            accountRepository = get(),
            allowedFilesRepository = get(),
            viewModelCache = get(),
            serviceAnalytics = get(),
            navigator = get(),
        )
    }
    // The cart overlay (ProductsScreen): its route key is the tag its answer goes back under.
    viewModel { (tag: String, products: List<AddedProduct>) ->
        CartViewModel(products, get<ViewModelCache>().getViewModel(GroupedCartItems::class.java.name, tag))
    }
}
