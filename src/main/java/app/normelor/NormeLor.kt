/*
 * Declares the Koin modules for the payment view models, which combine caller parameters with
 * injected dependencies, and for RetrofitApi and PaymentRepository.
 */
package app.normelor

import com.beldevia.data.model.domain.bill_history.GardaZoData
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import paymentapi.RetrofitApi
import paymentrepository.PaymentRepository
import paymentrepository.PaymentRepositoryImpl
import res.layout.GardaZoViewModel
import res.layout.PaymentPeriodViewModel
import retrofit2.Retrofit

val viewModelModule = module {
    // The parameters are destructured by position, so callers must pass returnScreen, premiseId
    // and initialData in that order, and initialData may be null.
    viewModel<GardaZoViewModel> { (returnScreen: Boolean, premiseId: String, initialData: GardaZoData?) ->
        GardaZoViewModel(
            returnScreen,
            premiseId,
            get(),
            get(),
            get(),
            initialData
        )
    }
    // The first two caller parameters are read by index, and their types are taken from the
    // constructor.
    viewModel<PaymentPeriodViewModel> { params ->
        PaymentPeriodViewModel(
            params[0],
            params[1],
            get(),
            get()
        )
    }
}

val factoryModule = module {
    // The API is built from the Retrofit instance registered under the name retrofit_app.
    factory<RetrofitApi> { get<Retrofit>(qualifier = named("retrofit_app")).create(RetrofitApi::class.java) }
    factory<PaymentRepository> { PaymentRepositoryImpl(get()) }
}
