/*
 * A plain class, not a data class, so two entries are equal only if they are the same instance.
 */
package app.crypto

class StatusEntry(
    val id: String,
    val name: String,
    val statusType: ConnectionState
)
