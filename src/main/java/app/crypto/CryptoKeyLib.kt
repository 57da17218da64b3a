/*
 * Groups a key's fields with its nested lock, period, settings and usage records as one immutable
 * value.
 */
package app.crypto

data class CryptoKeyLib(
    val accessToken: String,
    val compositeKeyId: String,
    val created: String,
    val id: String,
    val lock: LockLib,
    val modified: String,
    val period: PeriodLib,
    val settings: app.crypto.LockSettings,
    val signatureKey: app.crypto.SignatureKey2,
    val title: String,
    val usage: app.crypto.Usage2
)
