package app.selvotix

import payment.PaymentPayViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import torch.TorchController

/**
 * The tips page (payment.PaymentPayFragment) that a good rating in the rate-service dialog leads to, with
 * its url; the router that opens the dialog and the torch of the meter screens that open it. The dialog's
 * model (CsiFeedbackViewModel) and the meter screens' are app/di16/AppModule.kt's.
 */
val rateServiceModule = module {
    viewModel { (url: String) -> PaymentPayViewModel(url, get()) }
    single { RateFeedbackRouter(get(), get()) }
    single { TorchController(androidContext()) }
}
