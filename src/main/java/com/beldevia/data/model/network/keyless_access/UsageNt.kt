/*
 * Holds a required, non-null list of RestrictionNt values read from JSON.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageNt(
    val restrictions: List<RestrictionNt>
)
