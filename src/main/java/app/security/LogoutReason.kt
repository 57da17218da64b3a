package app.security

/**
 * Why the PIN screen closed: the user cancelled it, or signed out from it.
 */
enum class LogoutReason {
    CANCEL,
    LOGOUT,
}
