/*
 * Describes a selectable option by its id and name, with an image string.
 */
package com.beldevia.data.model.domain.requests

data class ServiceRequestImageOption(
    val id: String,
    val name: String,
    val image: String,
)
