/*
 * Wraps a single DomainStatusType as a payment status.
 */
package payment.ui

data class PaymentStatus(
    val status: DomainStatusType,
)
