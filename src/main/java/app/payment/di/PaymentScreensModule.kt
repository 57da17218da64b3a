package app.payment.di

import app.payments.PaymentsViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.pay.PaymentPayViewModel

/**
 * The payment screens' view models (the methods dialog and the pay screen), bound as
 * app/di16/AppModule.kt binds them, while that registry stays out of the build.
 */
val paymentScreensModule = module {
    // tag, then the invoice id (may be null), as PaymentMethodsDialog passes them
    viewModel { params ->
        PaymentsViewModel(params.get(0), params.values.getOrNull(1) as Int?, get(), get(), get(), get())
    }
    // service type, sum (may be null), invoice id (may be null), as PaymentPayFragment passes them
    viewModel { params ->
        PaymentPayViewModel(
            params.values.getOrNull(1) as Double?,
            params.values.getOrNull(2) as Int?,
            params.get(0),
            get(), get(), get(), get(), get<RootNavigator>(), get(), get(), get(), get(),
        )
    }
}
