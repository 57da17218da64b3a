/*
 * Immutable pairing of a display title with one SmartStateType category.
 */
package com.beldevia.data.model.domain.smart

data class SmartState(
    val title: String,
    val type: SmartStateType,
)
