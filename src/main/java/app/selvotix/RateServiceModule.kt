package app.selvotix

import com.beldevia.data.model.domain.feedback.FeedbackType
import payment.PaymentPayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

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
}
