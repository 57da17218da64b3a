/*
 * Holds one receipt row for display, with the date and sum as strings and an optional warning.
 */
package receipt.ui

import com.beldevia.data.model.domain.bills_v2.OperationType

data class ReceiptUiItemV2(
    val id: Int,
    val date: String,
    val warning: String?,
    val sum: String,
    val operationType: OperationType
)
