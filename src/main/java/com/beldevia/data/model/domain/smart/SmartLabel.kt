/*
 * Pairs a title string with a readonly flag, and neither may be null.
 */
package com.beldevia.data.model.domain.smart

data class SmartLabel(
    val readonly: Boolean,
    val title: String
)
