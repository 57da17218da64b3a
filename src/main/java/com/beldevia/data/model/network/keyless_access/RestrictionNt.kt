/*
 * Holds one restriction as three strings: key, type and value.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestrictionNt(
    val key: String,
    val type: String,
    val value: String
)
