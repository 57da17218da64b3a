/*
 * Wraps a required list of T with nullable count, next and previous values.
 */
package com.beldevia.data.model.network.auth.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddressPageNt<T>(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<T>
)
