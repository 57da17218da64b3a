/*
 * Holds a total debt amount together with a list of balance groups.
 */
package app.balance

import java.math.BigDecimal

data class BalanceData(
    val totalDebt: BigDecimal,
    val groups: List<BalanceGroup>
)
