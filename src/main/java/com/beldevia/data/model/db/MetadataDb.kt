/*
 * Immutable record of five hardware and type strings, compared by value as a data class.
 */
package com.beldevia.data.model.db

data class MetadataDb(
    val hwExtension: String,
    val hwType: String,
    val hwVersion: String,
    val type: String,
    val version: String
)
