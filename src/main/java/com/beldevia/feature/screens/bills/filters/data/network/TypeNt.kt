package com.beldevia.feature.screens.bills.filters.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeNt(
    val name: String,
    val code: String,
)
