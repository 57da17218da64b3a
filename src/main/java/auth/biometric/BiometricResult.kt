/*
 * Outcome of one prompt: success, cancellation, or an error with message.
 */
package auth.biometric

sealed class BiometricResult {
    object Success : BiometricResult()
    object Cancelled : BiometricResult()
    data class Error(val msg: String) : BiometricResult()
}
