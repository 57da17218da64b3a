/*
 * Holds a state title and its type, read and written by SmartStateNtJsonAdapter.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartStateNt(
    val title: String,
    val type: SmartStateTypeNt
)
