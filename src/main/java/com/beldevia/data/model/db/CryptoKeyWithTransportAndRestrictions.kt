/*
 * Pairs a single key with its own transport and restriction lists.
 */
package com.beldevia.data.model.db

data class CryptoKeyWithTransportAndRestrictions(
    val cryptoKey: CryptoKeyDb,
    val transports: List<TransportDb>,
    val restrictions: List<RestrictionDb>
)
