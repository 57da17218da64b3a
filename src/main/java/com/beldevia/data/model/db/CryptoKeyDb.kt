/*
 * Immutable record bundling a key's ids, accessToken, created and modified strings, title, and
 * nested lock, period, settings and signature-key records.
 */
package com.beldevia.data.model.db

data class CryptoKeyDb(
    val id: String,
    val accessToken: String,
    val compositeKeyId: String,
    val created: String,
    val lock: LockDb,
    val modified: String,
    val period: PeriodDb,
    val settings: SettingsDb,
    val signatureKey: SignatureKeyDb,
    val title: String,
)
