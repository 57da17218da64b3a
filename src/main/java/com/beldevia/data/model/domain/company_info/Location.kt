/*
 * Geographic point held as Float latitude and longitude values.
 */
package com.beldevia.data.model.domain.company_info

data class Location(
    val latitude: Float,
    val longitude: Float
)
