/*
 * Holds the premise id together with the operation and payment types of a payment description
 * request.
 */
package payment.ui

import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PaymentType

data class PaymentDescriptionRequest(
    val premiseId: String,
    val operationType: OperationType,
    val paymentType: PaymentType,
)
