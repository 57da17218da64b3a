/*
 * Pairs a numeric id with name and title strings, none nullable.
 */
package com.beldevia.data.model.domain.smart

data class SmartConnectType(
    val id: Int,
    val name: String,
    val title: String
)
