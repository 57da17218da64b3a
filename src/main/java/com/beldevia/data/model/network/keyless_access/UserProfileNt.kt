/*
 * Pairs two required lists, crypto keys and keys, for JSON exchange through Moshi.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileNt(
    val cryptoKeys: List<CryptoKeyNt>,
    val keys: List<KeyNt>
)
