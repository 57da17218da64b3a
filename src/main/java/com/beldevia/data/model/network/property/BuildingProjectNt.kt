package com.beldevia.data.model.network.property

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingProjectNt(
    val id: String,
    val name: String,
)
