/*
 * Holds five required, non-null strings that MetadataNtJsonAdapter reads from and writes to JSON.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataNt(
    val hwExtension: String,
    val hwType: String,
    val hwVersion: String,
    val type: String,
    val version: String
)
