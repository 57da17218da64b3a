/*
 * Holds two Double values, x and y; equality compares both exactly.
 */
package com.beldevia.data.model.db

data class CoordinateDb(
    val x: Double,
    val y: Double,
)
