/*
 * Acceptance outcome; the JSON strings congratulation and problems_in_progress map to these
 * constants.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json

enum class AcceptanceStatusNt {
    @Json(name = "congratulation")
    CONGRATULATION,
    @Json(name = "problems_in_progress")
    PROBLEMS_IN_PROGRESS
}
