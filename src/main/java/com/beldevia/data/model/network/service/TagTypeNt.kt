/*
 * Tag codes from JSON; UNKNOWN has no @Json name, so Moshi matches it by its constant name.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json

enum class TagTypeNt {
    @Json(name = "new") NEW,
    @Json(name = "recommend") RECOMMEND,
    @Json(name = "discount") DISCOUNT,
    UNKNOWN
}
