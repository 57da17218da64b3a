/*
 * Converts payment models between the top-up feature's network layer and the domain and UI layers.
 * Descriptions and statuses are read from network objects. Description requests and payment info
 * are turned into network request objects. The private helpers map enums case by case with
 * exhaustive when expressions, so a new constant in either source enum stops compilation until a
 * branch is added for it.
 */
package app.payment.mapping

import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.mappers.invoices_v2.toNetwork
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentDescriptionNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentDescriptionRequestNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentInfoNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentStatusNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentStatusTypeNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentTypeNt
import payment.ui.DomainStatusType
import payment.ui.PaymentDescription
import payment.ui.PaymentDescriptionRequest
import payment.ui.PaymentStatus
import java.math.BigDecimal

fun PaymentDescriptionNt.toPaymentDescription(): PaymentDescription {
    return PaymentDescription(
        description = description,
        shortDescription = shortDescription,
        icons = icons.map { it.toDomain() }
    )
}

fun PaymentStatusNt.toPaymentStatus(): PaymentStatus {
    return PaymentStatus(
        status = status.toDomainStatusType()
    )
}

/**
 * Each network status maps to the domain constant of the same name.
 */
private fun PaymentStatusTypeNt.toDomainStatusType(): DomainStatusType {
    return when (this) {
        PaymentStatusTypeNt.PROCESSING -> DomainStatusType.PROCESSING
        PaymentStatusTypeNt.PAID -> DomainStatusType.PAID
        PaymentStatusTypeNt.ERROR -> DomainStatusType.ERROR
    }
}

/**
 * operationType goes through the shared toNetwork mapper, and paymentType goes through the private
 * enum mapper below.
 */
fun PaymentDescriptionRequest.toPaymentDescriptionRequest(): PaymentDescriptionRequestNt {
    return PaymentDescriptionRequestNt(
        premiseId = premiseId,
        operationType = operationType.toNetwork(),
        paymentType = paymentType.toPaymentTypeNt()
    )
}

/**
 * A null amount is sent as BigDecimal.ZERO, so the network object always carries an amount. For
 * example, amount = null produces amount 0. The domain paymentMethod fills the network
 * paymentMethod field.
 */
fun PaymentInfo.toPaymentInfoNt(): PaymentInfoNt {
    return PaymentInfoNt(
        premiseId = this.premiseId,
        operationType = this.operationType.toNetwork(),
        invoiceId = this.invoiceId,
        paymentMethod = this.paymentMethod.toPaymentTypeNt(),
        amount = this.amount ?: BigDecimal.ZERO
    )
}

/**
 * BANK, SBP and LOYALTY each map to the network constant of the same name.
 */
private fun PaymentType.toPaymentTypeNt(): PaymentTypeNt {
    return when (this) {
        com.beldevia.data.model.domain.bills_v2.PaymentType.BANK -> PaymentTypeNt.BANK
        com.beldevia.data.model.domain.bills_v2.PaymentType.SBP -> PaymentTypeNt.SBP
        com.beldevia.data.model.domain.bills_v2.PaymentType.LOYALTY -> PaymentTypeNt.LOYALTY
    }
}
