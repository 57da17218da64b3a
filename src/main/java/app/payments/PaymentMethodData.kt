/*
 * Pairs one payment method with whether the list shows it selected.
 */
package app.payments

data class PaymentMethodData(
    val method: PaymentMethod,
    val isSelected: Boolean,
)
