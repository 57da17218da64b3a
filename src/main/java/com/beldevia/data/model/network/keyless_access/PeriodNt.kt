/*
 * Holds a period as two strings, read and written by PeriodNtJsonAdapter.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodNt(
    val from: String,
    val till: String
)
