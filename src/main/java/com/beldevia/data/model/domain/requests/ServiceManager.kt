/*
 * Holds a service manager's identifier, three name parts and photo value.
 */
package com.beldevia.data.model.domain.requests

data class ServiceManager(
    val id: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val photo: String
)
