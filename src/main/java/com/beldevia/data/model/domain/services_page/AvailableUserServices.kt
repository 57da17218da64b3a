/*
 * Holds two independent availability flags, hasLorratec and hasBle, for a user.
 */
package com.beldevia.data.model.domain.services_page

data class AvailableUserServices(
    val hasLorratec: Boolean,
    val hasBle: Boolean
)
