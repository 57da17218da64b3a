/*
 * Network model of one loyalty operation, in which payment_type and payment_status are the JSON
 * keys for operationType and operationStatus, and only operationStatus may be null.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationNt(
    val id: String,
    val entity: String,
    val date: Long,
    val amount: Float,
    @Json(name = "payment_type") val operationType: OperationTypeNt,
    @Json(name = "payment_status") val operationStatus: OperationStatusNt?
)
