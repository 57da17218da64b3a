/*
 * Holds an option's nullable text and defaultTextRes, its default and selected flags, and a
 * TimeOptionType.
 */
package com.beldevia.data.model.domain.lorratec

data class BelviNixOption(
    val text: String?,
    val defaultTextRes: Int?,
    val isDefault: Boolean,
    val isSelected: Boolean,
    val type: TimeOptionType,
)
