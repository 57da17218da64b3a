/*
 * Enum of operation states in which each constant maps to and from its lower-case @Json string,
 * and reading any other string fails.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.Json

enum class OperationStatusNt {
    @Json(name = "in_processing") IN_PROCESSING,
    @Json(name = "finished") FINISHED,
    @Json(name = "error") ERROR,
    @Json(name = "canceled") CANCELED
}
