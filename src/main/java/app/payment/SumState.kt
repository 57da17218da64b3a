/*
 * Carries the amount to pay as text and number, and whether the input differs.
 */
package app.payment

import java.math.BigDecimal

data class SumState(
    val sumString: String,
    val sum: BigDecimal,
    val isChanged: Boolean,
)
