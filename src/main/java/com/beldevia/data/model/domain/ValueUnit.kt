/*
 * Pairs an integer id with its name.
 */
package com.beldevia.data.model.domain

data class ValueUnit(
    val id: Int,
    val name: String
)
