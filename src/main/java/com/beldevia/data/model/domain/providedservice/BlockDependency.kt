/*
 * Pairs a dependency block name with an optional, possibly null list of option strings.
 */
package com.beldevia.data.model.domain.providedservice

data class BlockDependency(
    val dependencyBlock: String,
    val dependencyOptions: List<String>?
)
