package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressBuildingNumberNt(
    val id: String,
    val number: String,
)
