/*
 * Converts a domain PaymentInfo into the network model PaymentInfoNt. Identifiers are copied as
 * they are, the operation type goes through toNetwork, and the payment method goes through a
 * private one-to-one enum mapping.
 */
package billpayment

import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.mappers.invoices_v2.toNetwork
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentInfoNt
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentTypeNt
import java.math.BigDecimal

internal fun PaymentInfo.toPaymentInfoNt(): PaymentInfoNt {
    return PaymentInfoNt(
        premiseId = premiseId,
        operationType = operationType.toNetwork(),
        paymentMethod = paymentMethod.toPaymentTypeNt(),
        amount = amount ?: BigDecimal.ZERO,
        invoiceId = invoiceId,
    )
}

private fun PaymentType.toPaymentTypeNt(): PaymentTypeNt {
    // The when has no else branch, so a new PaymentType value stops compilation until it is mapped
    // here.
    return when (this) {
        PaymentType.BANK -> PaymentTypeNt.BANK
        PaymentType.SBP -> PaymentTypeNt.SBP
        PaymentType.LOYALTY -> PaymentTypeNt.LOYALTY
    }
}
