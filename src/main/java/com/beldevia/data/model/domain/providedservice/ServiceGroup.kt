/*
 * Holds a named group of service categories, identified by its id.
 */
package com.beldevia.data.model.domain.providedservice

data class ServiceGroup(
    val id: String,
    val name: String,
    val categories: List<ServiceCategory>
)
