package com.beldevia.feature.screens.shutdowns_list.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageTypeNt(
    val name: String?,
    val code: String?,
)
