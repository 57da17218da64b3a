package app.servicerequest

import app.payments2.PaymentApi
import app.payments2.PaymentRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The service request details screen; its one parameter is the request id.
 */
val serviceRequestModule = module {
    // The invoice behind a request's bill, read through the app's ClientApi.
    single<PaymentApi> { PaymentRepositoryImpl(get()) }
    // The screen's analytics and the rating router's (RateFeedbackRouter), as app/di16/AppModules.kt
    // binds them; that module does not compile yet.
    viewModel { (requestId: String) ->
        ServiceRequestViewModel(requestId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
