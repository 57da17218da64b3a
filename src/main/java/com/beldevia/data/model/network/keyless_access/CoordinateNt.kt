/*
 * Holds a pair of x and y double values, both required.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinateNt(
    val x: Double,
    val y: Double
)
