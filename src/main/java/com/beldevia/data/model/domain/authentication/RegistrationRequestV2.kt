/*
 * Holds registration request data; fullName, email, ownerPhone and files are nullable, while every
 * other field requires a value.
 */
package com.beldevia.data.model.domain.authentication

data class RegistrationRequestV2(
    val phone: String,
    val fullName: String?,
    val userRoleId: String,
    val email: String?,
    val projectId: String,
    val buildingId: String,
    val premiseNumber: String,
    val miriTroId: String,
    val ownerPhone: String?,
    val files: List<RegistrationFileRequest>?,
)
