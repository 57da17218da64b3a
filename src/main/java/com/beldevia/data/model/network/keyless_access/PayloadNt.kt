package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadNt(
    val type: String,
    val value: String,
)
