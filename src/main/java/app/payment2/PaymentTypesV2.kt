/*
 * Lists payment methods with their hints, a nullable balance and a bonus flag.
 */
package app.payment2

import java.math.BigDecimal

data class PaymentTypesV2(
    val balance: BigDecimal?,
    val isBonusAvailable: Boolean,
    val methods: List<PaymentMethod>
)
