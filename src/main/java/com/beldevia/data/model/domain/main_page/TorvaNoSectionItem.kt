/*
 * Holds a named sum with an optional icon for one section entry.
 */
package com.beldevia.data.model.domain.main_page

data class TorvaNoSectionItem(
    val sum: Float,
    val name: String,
    val icon: String?
)
