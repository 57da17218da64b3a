/*
 * A body with one required name string, encoded by a generated Moshi adapter.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterNameFormRequest(
    val name: String,
)
