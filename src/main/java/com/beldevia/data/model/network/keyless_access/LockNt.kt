/*
 * Holds one lock read from JSON: id, metadata, optional serial number and transport list.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockNt(
    val id: String,
    val metadata: MetadataNt,
    val serialNumber: String?,
    val transports: List<TransportNt>
)
