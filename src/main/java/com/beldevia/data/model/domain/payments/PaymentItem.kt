/*
 * Holds one payment's entity, date, sum, type and operation kind, while its status may be null.
 */
package com.beldevia.data.model.domain.payments

import java.util.Date

data class PaymentItem(
    val id: Int,
    val entity: PaymentEntity,
    val date: Date,
    val sum: Float,
    val type: PaymentType,
    val operationType: OperationType,
    val status: PaymentStatus?
)
