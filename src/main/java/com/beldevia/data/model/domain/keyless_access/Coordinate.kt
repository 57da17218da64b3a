package com.beldevia.data.model.domain.keyless_access

data class Coordinate(
    val x: Double,
    val y: Double,
)
