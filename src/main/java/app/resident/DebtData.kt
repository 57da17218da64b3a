/*
 * Pairs a loading flag with a debt amount that may be absent.
 */
package app.resident

import java.math.BigDecimal

data class DebtData(
    val loading: Boolean,
    val debt: BigDecimal?
)
