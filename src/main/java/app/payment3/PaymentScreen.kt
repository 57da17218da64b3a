/*
 * Navigation screen that stores autoPay, paymentType, amount, payId and tag. Each
 * createContentFragment call builds a new BillsPayWayFragment from them in that order, and
 * paymentType may be null.
 */
package app.payment3

import androidx.fragment.app.Fragment
import app.bills.payway.BillsPayWayFragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import java.math.BigDecimal

class PaymentScreen(
    private val autoPay: Boolean,
    private val paymentType: PaymentTypeUi?,
    private val amount: BigDecimal,
    private val payId: PremiseOrInvoiceId,
    private val tag: String
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return BillsPayWayFragment.newInstance(autoPay, paymentType, amount, payId, tag)
    }
}
