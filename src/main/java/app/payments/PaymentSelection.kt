/*
 * Models the chosen payment: nothing yet, or paying with one method.
 */
package app.payments

sealed class PaymentSelection {
    object Idle : PaymentSelection()

    data class Pay(val method: PaymentMethod) : PaymentSelection()
}
