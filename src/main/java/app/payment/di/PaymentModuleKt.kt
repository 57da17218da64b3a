package app.payment.di

import app.bills.payway.PayWayViewModel
import app.payments.PaymentsRepository
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import java.math.BigDecimal
import navigation4.RootNavigator
import payway.balance.InvoiceBalanceSource
import payway.data.PayWayRepository
import payway.domain.PayWayInteractor

/**
 * Built once when the file loads; getModule always returns this same instance.
 */
private val module: SA.a_2 = YA.b_2.b(false) { it.declareModule() }
fun getModule(): SA.a_2 = module
private fun SA.a_2.declareModule() {
    // Factory definition of the view model in the root scope
    val definition: WA.a_2.(TA.a_2) -> PayWayViewModel = { params -> createPaymentViewModel(params) }
    val instanceFactory = QA.a_2(
        PA.a_2(
            VA.c_2.e.a(),
            PayWayViewModel::class,
            null,
            definition,
            PA.d_2.Factory,
            emptyList(),
        )
    )
    f(instanceFactory)
    Pair(this, instanceFactory)
}
private fun WA.a_2.createPaymentViewModel(params: TA.a_2): PayWayViewModel {
    // Parameters are read by position, so callers must keep this order: 0 Boolean, 2 amount, 3
    // premise or invoice id, 4 String. Slot 1 is not read by index, and a missing payment type
    // gives null.
    return PayWayViewModel(
        params.c<Boolean>(0),
        // The payment type is looked up by its type among the parameters
        params.e().firstOrNull { it is PaymentTypeUi } as PaymentTypeUi?,
        params.c<BigDecimal>(2),
        params.c<PremiseOrInvoiceId>(3),
        params.c<String>(4),
        g<InvoiceBalanceSource>(InvoiceBalanceSource::class, null, null),
        g<RootNavigator>(RootNavigator::class, null, null),
        g<PaymentsRepository>(PaymentsRepository::class, null, null),
        g<PayWayRepository>(PayWayRepository::class, null, null),
        g<PayWayInteractor>(PayWayInteractor::class, null, null),
    )
}
