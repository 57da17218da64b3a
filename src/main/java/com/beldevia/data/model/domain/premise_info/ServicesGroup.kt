/*
 * Named group with a nullable icon holding an ordered list of Service entries.
 */
package com.beldevia.data.model.domain.premise_info

data class ServicesGroup(
    val name: String,
    val icon: String?,
    val services: List<Service>
)
