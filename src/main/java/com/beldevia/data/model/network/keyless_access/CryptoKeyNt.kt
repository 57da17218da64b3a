/*
 * Combines string identifiers, an access token, created and modified strings and five nested
 * models, all non-null.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoKeyNt(
    val id: String,
    val accessToken: String,
    val compositeKeyId: String,
    val created: String,
    val lock: LockNt,
    val modified: String,
    val period: PeriodNt,
    val settings: SettingsNt,
    val signatureKey: SignatureKeyNt,
    val title: String,
    val usage: UsageNt
)
