package com.beldevia.data.model.mappers.loyalty_program

import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryDetailV2
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatusV2
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationHistoryDetailNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationStatusNtV2

fun OperationHistoryDetailNt.toDomain(): OperationHistoryDetailV2 {
    return OperationHistoryDetailV2(
        date = date,
        icon = icon?.toDomain(),
        backgroundColor = backgroundColor,
        operationName = operationName,
        operationText = operationText,
        points = points,
        status = status?.toDomain(),
    )
}

/**
 * Unlike the first status mapping, this enum includes UNKNOWN, which maps to its own domain
 * constant instead of being dropped.
 */
fun OperationStatusNtV2.toDomain(): OperationStatusV2 {
    return when (this) {
        OperationStatusNtV2.IN_PROCESSING -> OperationStatusV2.IN_PROCESSING
        OperationStatusNtV2.FINISHED -> OperationStatusV2.FINISHED
        OperationStatusNtV2.ERROR -> OperationStatusV2.ERROR
        OperationStatusNtV2.CANCELED -> OperationStatusV2.CANCELED
        OperationStatusNtV2.UNKNOWN -> OperationStatusV2.UNKNOWN
    }
}
