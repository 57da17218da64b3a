package app.servicerequest

import app.payments2.PaymentApi
import app.payments2.PaymentRepositoryImpl
import org.koin.dsl.module

/**
 * The service request details screen's payment data; its view model (the request id as its one
 * parameter) is app/di16/AppModule.kt's.
 */
val serviceRequestModule = module {
    // The invoice behind a request's bill, read through the app's ClientApi.
    single<PaymentApi> { PaymentRepositoryImpl(get()) }
}
