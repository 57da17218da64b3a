/*
 * Identifies a registration file by its numeric id and its RegistrationFilesType.
 */
package com.beldevia.data.model.domain.authentication

data class RegistrationFileRequest(
    val id: Int,
    val type: RegistrationFilesType,
)
