/*
 * Question kinds, each read and written as the string in its @Json annotation.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.Json

enum class QuizQuestionTypeNt {
    @Json(name = "one_option")
    ONE_OPTION,

    @Json(name = "several_options")
    SEVERAL_OPTION,

    @Json(name = "text")
    TEXT,

    @Json(name = "scale")
    SCALE;
}
