/*
 * A document's id, url and name, each read from the same-named JSON key.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentNt(
    val id: Int,
    val url: String,
    val name: String
)
