/*
 * Converts a domain payment request into its network form, mapping the payment method one to one.
 */
package app.payment.mapping

import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.mappers.invoices_v2.toNetwork
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentInfoNt
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentTypeNt
import java.math.BigDecimal

internal fun PaymentInfo.toNetwork(): PaymentInfoNt {
    // A missing amount is sent as BigDecimal.ZERO instead of null.
    return PaymentInfoNt(
        premiseId = this.premiseId,
        operationType = this.operationType.toNetwork(),
        paymentMethod = this.paymentMethod.toNetworkPaymentType(),
        amount = this.amount ?: BigDecimal.ZERO,
        invoiceId = this.invoiceId
    )
}

/**
 * This when is an expression, so a PaymentType value without a branch here fails compilation.
 */
private fun PaymentType.toNetworkPaymentType(): PaymentTypeNt = when (this) {
    PaymentType.BANK -> PaymentTypeNt.BANK
    PaymentType.SBP -> PaymentTypeNt.SBP
    PaymentType.LOYALTY -> PaymentTypeNt.LOYALTY
}
