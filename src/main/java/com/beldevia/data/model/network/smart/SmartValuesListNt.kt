/*
 * An id and title pair, serialized by SmartValuesListNtJsonAdapter.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartValuesListNt(
    val id: Long,
    val title: String
)
