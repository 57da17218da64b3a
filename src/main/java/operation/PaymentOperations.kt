package operation

import android.content.Context
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import java.math.BigDecimal

/**
 * The bill payment screen's navigation (app.navigation2.PaymentFlowNavigator implements it): the
 * payment form in the browser, the pay-state page, the payment methods, the loyalty offer and the
 * invoice list, and the payment's analytics events.
 */
interface PaymentOperations {
    fun openInBrowser(context: Context, url: String)

    fun openPayState(tag: String, payStateType: PayStateType)

    fun onPayServicesClick(servicesCount: Int)

    fun openPayment(type: PaymentTypeUi?, payId: PremiseOrInvoiceId, amount: BigDecimal, tag: String)

    fun onPaymentSuccess()

    fun openSort()

    fun onPaymentError()

    fun openEmptyPayments()
}
