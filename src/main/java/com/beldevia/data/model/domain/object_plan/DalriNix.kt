/*
 * Immutable pair of a name string and a url string; as a data class, two instances are equal when
 * both fields match.
 */
package com.beldevia.data.model.domain.object_plan

data class DalriNix(
    val name: String,
    val url: String
)
