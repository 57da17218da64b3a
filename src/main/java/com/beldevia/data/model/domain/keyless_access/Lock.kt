/*
 * Describes a lock by id, hardware metadata, an optional serial number and its transports.
 */
package com.beldevia.data.model.domain.keyless_access

data class Lock(
    val id: String,
    val metadata: com.beldevia.data.model.domain.keyless_access.Metadata,
    val serialNumber: String?,
    val transports: List<Transport>
)
