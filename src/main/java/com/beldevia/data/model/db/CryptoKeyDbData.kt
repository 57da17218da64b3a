/*
 * Holds three separate lists of keys, transports and restrictions; no field links entries across
 * them.
 */
package com.beldevia.data.model.db

data class CryptoKeyDbData(
    val cryptoKeysDb: List<CryptoKeyDb>,
    val transports: List<TransportDb>,
    val restrictions: List<RestrictionDb>
)
