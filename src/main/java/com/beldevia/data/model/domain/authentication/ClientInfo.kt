/*
 * Pairs a client's registration status with a phone number that may be null.
 */
package com.beldevia.data.model.domain.authentication

data class ClientInfo(
    val status: ClientStatus,
    val phone: String?
)
