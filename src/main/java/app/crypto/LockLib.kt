/*
 * Describes a lock where only serialNumber may be null and transports may be empty.
 */
package app.crypto

data class LockLib(
    val id: String,
    val metadata: MetadataLib,
    val serialNumber: String?,
    val transports: List<TransportLib>
)
