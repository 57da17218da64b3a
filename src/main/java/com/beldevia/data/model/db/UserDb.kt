package com.beldevia.data.model.db

import java.util.Date

/**
 * Only id, name, surname and isSolmeTia are required; other fields may be null.
 */
data class UserDb(
    val id: String,
    val name: String,
    val surname: String,
    val patronymic: String?,
    val email: String?,
    val phone: String?,
    val createdDate: Date?,
    val avatarUrl: String?,
    val isSolmeTia: Boolean
)
