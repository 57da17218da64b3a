/*
 * Describes one balance entry for a premise: its amount, title and operation type.
 */
package app.balance

import com.beldevia.data.model.domain.bills_v2.OperationType

import java.math.BigDecimal

data class UserBalance(
    val premiseId: String,
    val premiseName: String,
    val balance: BigDecimal,
    val title: String,
    val operationType: OperationType
)
