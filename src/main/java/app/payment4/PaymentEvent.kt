/*
 * Event posted to a shared buffer when the selected payment type changes.
 */
package app.payment4

import app.lanlebex.PaymentType2

sealed class PaymentEvent {

    data class TypeChanged(val current: PaymentType2, val isPreferential: Boolean) : PaymentEvent()
}
