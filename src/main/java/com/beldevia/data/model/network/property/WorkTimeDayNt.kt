package com.beldevia.data.model.network.property

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkTimeDayNt(
    val start: String,
    val end: String,
)
