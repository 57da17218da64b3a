/*
 * Pairs a payment type with an optional hint text.
 */
package app.payment2

import com.beldevia.data.model.domain.bills_v2.PaymentType

data class PaymentMethod(
    val paymentMethod: PaymentType,
    val hint: String?
)
