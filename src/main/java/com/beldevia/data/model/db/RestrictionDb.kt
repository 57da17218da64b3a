/*
 * Holds one restriction's key, type and value; id defaults to zero.
 */
package com.beldevia.data.model.db

data class RestrictionDb(
    val id: Int = 0,
    val cryptoKeyId: String,
    val key: String,
    val type: String,
    val value: String,
)
