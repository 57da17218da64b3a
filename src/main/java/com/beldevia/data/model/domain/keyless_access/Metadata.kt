/*
 * Records a device's hardware type, version and extension, plus a type and version.
 */
package com.beldevia.data.model.domain.keyless_access

data class Metadata(
    val hwExtension: String,
    val hwType: String,
    val hwVersion: String,
    val type: String,
    val version: String
)
