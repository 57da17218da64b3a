/*
 * Binds a Retrofit-generated PaymentMethodsApi and an InvoicePaymentRepository as the
 * InvoiceBalanceSource, both rebuilt on every lookup.
 */
package app.di.core

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.payment.PaymentMethodsApi
import payway.balance.InvoiceBalanceSource
import payway.balance.InvoicePaymentRepository
import retrofit2.Retrofit

val module: Module = module {
    factory<PaymentMethodsApi> {
        // Needs a Retrofit registered under the retrofit_app qualifier, or resolution fails.
        val retrofit = get<Retrofit>(named("retrofit_app"))
        retrofit.create(PaymentMethodsApi::class.java)
    }

    factory<InvoiceBalanceSource> {
        InvoicePaymentRepository(
            api = get(),
            appApi = get()
        )
    }
}
