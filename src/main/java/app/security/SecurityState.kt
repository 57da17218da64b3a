/*
 * Holds fingerprint and password enabled flags, both off by default.
 */
package app.security

internal data class SecurityState(
    val fingerprintEnabled: Boolean = false,
    val passwordEnabled: Boolean = false
)
