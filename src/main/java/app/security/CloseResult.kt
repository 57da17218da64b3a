/*
 * Close outcome: dismissed with a logout reason defaulting to CANCEL, or ignored.
 */
package app.security

sealed class CloseResult {
    class Dismissed(val reason: LogoutReason = LogoutReason.CANCEL) : CloseResult()
    object Ignored: CloseResult()
}
