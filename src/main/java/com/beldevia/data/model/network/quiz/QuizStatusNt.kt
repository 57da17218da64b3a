/*
 * Completion state mapped to the "completed" or "not_completed" JSON strings.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json

enum class QuizStatusNt {
    @Json(name = "completed")
    COMPLETED,

    @Json(name = "not_completed")
    NOT_COMPLETED;
}
