/*
 * Maps each service request status to the snake_case string Moshi reads and writes in JSON.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json

enum class ServiceRequestStatusType {
    @Json(name = "in_progress")
    IN_PROGRESS,

    @Json(name = "waiting")
    WAITING,

    @Json(name = "canceled")
    CANCELED,

    @Json(name = "finished")
    FINISHED,

    /**
     * The JSON value on_check maps to WAITING_FOR_CHECK, not to a constant named ON_CHECK.
     */
    @Json(name = "on_check")
    WAITING_FOR_CHECK,

    @Json(name = "waiting_for_rate")
    WAITING_FOR_RATE,

    @Json(name = "waiting_for_payment")
    WAITING_FOR_PAYMENT,

    @Json(name = "paid")
    PAID,

    @Json(name = "rated")
    RATED,
}
