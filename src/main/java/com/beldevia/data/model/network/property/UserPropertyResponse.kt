/*
 * Wraps the list of properties found under the JSON key results.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPropertyResponse(
    val results: List<PropertyNt>
)
