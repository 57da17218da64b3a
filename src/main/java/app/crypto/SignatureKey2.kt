package app.crypto

/**
 * The signature key of a crypto key as the lock SDK takes it (see lock.dto.toSignatureKeyDto).
 */
data class SignatureKey2(
    val algorithm: String,
    val salt: String,
    val token: String,
)
