/*
 * Converts loyalty-program operation history responses from the network layer into domain models.
 * A page maps each of its operations, and each operation maps its type and its optional status
 * enum. Detail responses come in two shapes, accrual and payment. Both become the same detail
 * model, and the operation type is fixed by which shape was mapped. Dates arrive as epoch seconds
 * and become Date by scaling to milliseconds.
 */
package com.beldevia.data.model.mappers.loyalty_program

import com.beldevia.data.model.domain.loyalty_program.operation_history.Operation
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryDetail
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryPage
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryPremise
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatus
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationType
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationHistoryAccrualNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationHistoryPageNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationHistoryPaymentNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationHistoryPremiseNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationStatusNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationTypeNt

import java.util.Date
import java.util.concurrent.TimeUnit

fun OperationHistoryPageNt.toDomain(): OperationHistoryPage {
    return OperationHistoryPage(
        count = count,
        next = next,
        previous = previous,
        results = results.map(OperationNt::toDomain),
    )
}

/**
 * The network date is in seconds, so it is converted to milliseconds before Date is built: 90
 * becomes 90000 ms. A null status stays null and gets no default.
 */
fun OperationNt.toDomain(): Operation {
    return Operation(
        id = id,
        entity = entity,
        date = Date(TimeUnit.SECONDS.toMillis(date)),
        amount = amount,
        operationType = operationType.toDomain(),
        operationStatus = operationStatus?.toDomain(),
    )
}

/**
 * This when is an exhaustive expression over the network enum, so adding a constant there stops
 * compilation here until it is mapped.
 */
fun OperationTypeNt.toDomain(): OperationType {
    return when (this) {
        OperationTypeNt.PAYMENT -> OperationType.PAYMENT
        OperationTypeNt.ACCRUAL -> OperationType.ACCRUAL
    }
}

fun OperationStatusNt.toDomain(): OperationStatus {
    return when (this) {
        OperationStatusNt.IN_PROCESSING -> OperationStatus.IN_PROCESSING
        OperationStatusNt.FINISHED -> OperationStatus.FINISHED
        OperationStatusNt.ERROR -> OperationStatus.ERROR
        OperationStatusNt.CANCELED -> OperationStatus.CANCELED
    }
}

/**
 * Accrual details carry no status or premise, so both are null and the type is always ACCRUAL.
 */
fun OperationHistoryAccrualNt.toDomain(): OperationHistoryDetail {
    return OperationHistoryDetail(
        date = Date(TimeUnit.SECONDS.toMillis(date)),
        amount = amount,
        operationStatus = null,
        operationType = OperationType.ACCRUAL,
        premise = null,
    )
}

/**
 * Payment details always map their status, while an absent premise stays null.
 */
fun OperationHistoryPaymentNt.toDomain(): OperationHistoryDetail {
    return OperationHistoryDetail(
        date = Date(TimeUnit.SECONDS.toMillis(date)),
        amount = amount,
        operationType = OperationType.PAYMENT,
        operationStatus = status.toDomain(),
        premise = premise?.toDomain(),
    )
}

fun OperationHistoryPremiseNt.toDomain(): OperationHistoryPremise {
    return OperationHistoryPremise(
        id = id,
        address = address,
    )
}
