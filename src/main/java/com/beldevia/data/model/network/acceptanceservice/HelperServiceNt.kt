package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelperServiceNt(
    val id: String,
    val name: String,
)
