package app.selvotix

import app.counter.info.CounterInfoViewModel
import com.beldevia.data.model.domain.feedback.FeedbackType
import counters.CountersViewModel
import payment.PaymentPayViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import torch.TorchController

/**
 * The rate-service dialog's model, with the dialog's arguments in the order RateServiceDialog
 * passes them: feedback (session) id, feedback type, ticket id, service id; and the tips page
 * (payment.PaymentPayFragment) that a good rating leads to, with its url.
 */
val rateServiceModule = module {
    viewModel { (sessionId: String?, feedbackType: FeedbackType, orderId: String?, premiseId: String?) ->
        CsiFeedbackViewModel(sessionId, feedbackType, orderId, premiseId, get(), get(), get())
    }
    viewModel { (url: String) -> PaymentPayViewModel(url, get()) }
    // The router that opens this dialog, and the meter screens that open it (as defined in
    // app/di16/AppModule.kt, which does not compile yet): the meter list, and one meter's details
    // with its id at index 0 and the torch.
    single { RateFeedbackRouter(get(), get()) }
    single { TorchController(androidContext()) }
    viewModel { CountersViewModel(get(), get(), get(), get()) }
    viewModel { (meterId: Int) -> CounterInfoViewModel(meterId, get(), get(), get(), get(), get(), get(), get()) }
}
