/*
 * Immutable value holder pairing an integer id with a name and a display title.
 */
package com.beldevia.data.model.domain.smart

data class SmartPowerType(
    val id: Int,
    val name: String,
    val title: String
)
