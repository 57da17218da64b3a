/*
 * Five required strings, compared field by field as a data class.
 */
package app.crypto

data class MetadataLib(
    val hwExtension: String,
    val hwType: String,
    val hwVersion: String,
    val type: String,
    val version: String
)
