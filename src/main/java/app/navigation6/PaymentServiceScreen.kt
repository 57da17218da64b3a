/*
 * A navigation screen that opens PaymentPayFragment for a PaymentServiceType, with two optional
 * numbers.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.payments.PaymentServiceType
import payment.pay.PaymentPayFragment

class PaymentServiceScreen(
    private val serviceType: PaymentServiceType,
    private val discountTyped: Double? = null,
    private val tipsAmount: Int? = null
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        // Both optional values default to null. A screen built with only serviceType therefore
        // passes null as sum and as invoiceId.
        return PaymentPayFragment.newInstance(
            type = serviceType,
            sum = discountTyped,
            invoiceId = tipsAmount
        )
    }
}
