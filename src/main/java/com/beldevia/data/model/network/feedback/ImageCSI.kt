/*
 * Image reference whose id, name and url are all required when parsed.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageCSI(
    val id: String,
    val name: String,
    val url: String,
)
