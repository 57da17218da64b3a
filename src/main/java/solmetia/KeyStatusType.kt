package solmetia

/**
 * Lock state shown on a key row; mirrors app.crypto.ConnectionState one to one.
 */
enum class KeyStatusType {
    DISCONNECTED,
    OPEN,
    CLOSED
}
