/*
 * Holds display fields for one operation; only date and operationName are required, and its status
 * comes from OperationStatusV2, not OperationStatus.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

import com.beldevia.data.model.domain.Photo
import java.util.Date

data class OperationHistoryDetailV2(
    val date: Date,
    val icon: Photo?,
    val backgroundColor: String?,
    val operationName: String,
    val operationText: String?,
    val points: Float?,
    val status: OperationStatusV2?
)
