/*
 * Holds one addition request: its id, status, address and optional owner contact data.
 */
package com.beldevia.data.model.domain.authentication.register

data class AdditionRequest(
    val id: String,
    val status: AdditionRequestStatus,
    val address: String,
    val ownerPhone: String?,
    val ownerAvatar: String?
)
