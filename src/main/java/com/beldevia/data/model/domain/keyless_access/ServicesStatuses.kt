/*
 * Pairs two Boolean flags, bluetooth and gps, as one value compared field by field.
 */
package com.beldevia.data.model.domain.keyless_access

data class ServicesStatuses(
    val bluetooth: Boolean,
    val gps: Boolean,
)
