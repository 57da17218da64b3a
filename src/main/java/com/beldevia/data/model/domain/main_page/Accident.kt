/*
 * Holds an optional service identifier and an optional phone; either may be null.
 */
package com.beldevia.data.model.domain.main_page

data class Accident(
    val serviceId: String?,
    val phone: String?
)
