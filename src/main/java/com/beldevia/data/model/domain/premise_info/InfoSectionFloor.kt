/*
 * A floor value paired with its maxValue, either of which may be null.
 */
package com.beldevia.data.model.domain.premise_info

data class InfoSectionFloor(
    val value: Int?,
    val maxValue: Int?
)
