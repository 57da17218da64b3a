/*
 * Converts users between network responses and the domain User, between User and the database
 * UserDb, and from a domain UserForm to a network request. Role enums map one-to-one in both
 * directions, and AllowedUserResponse combines the role and user mappers. Network input gets
 * defaults and reshaped dates and avatars, while database conversions copy fields unchanged.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.db.UserDb
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.user.AllowedUser
import com.beldevia.data.model.domain.user.UserForm
import com.beldevia.data.model.domain.user.UserRole
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.user.AllowedUserResponse
import com.beldevia.data.model.network.user.UserFormRequest
import com.beldevia.data.model.network.user.UserResponse
import com.beldevia.data.model.network.user.UserRoleResponse
import java.util.Date

/**
 * createdDate is in seconds and is multiplied by 1000 for Date, e.g. 1700 becomes Date(1700000). A
 * missing lastName becomes "". A missing isSolmeTia becomes false.
 */
fun UserResponse.toDomain() = User(
    id = id,
    name = firstName,
    surname = lastName.orEmpty(),
    patronymic = middleName,
    email = email,
    phone = phone,
    createdDate = createdDate?.times(1000L)?.let(::Date),
    avatarUrl = photo?.toAvatarUrl(),
    isSolmeTia = isSolmeTia ?: false,
)

/**
 * Exhaustive when, so a new UserRole constant must be handled here and in the reverse mapping
 * below to keep roles consistent both ways.
 */
fun UserRole.toNetwork() = when (this) {
    UserRole.OWNER -> UserRoleResponse.OWNER
    UserRole.FAMILY_MEMBER -> UserRoleResponse.FAMILY_MEMBER
    UserRole.TENANT -> UserRoleResponse.TENANT
}

fun UserForm.toNetwork() = UserFormRequest(
    firstName = name,
    middleName = patronymic,
    lastName = surname,
    email = email,
    phone = phone,
    role = role.toNetwork(),
)

fun UserRoleResponse.toDomain() = when (this) {
    UserRoleResponse.OWNER -> UserRole.OWNER
    UserRoleResponse.FAMILY_MEMBER -> UserRole.FAMILY_MEMBER
    UserRoleResponse.TENANT -> UserRole.TENANT
}

fun AllowedUserResponse.toDomain() = AllowedUser(
    role = role.toDomain(),
    user = user.toDomain(),
)

/**
 * Prefers url200 and falls back to url only when url200 is null, so the avatar is null if both
 * are.
 */
fun ImageNt.toAvatarUrl() = url200 ?: url

fun UserDb.toDomain() = User(
    id = id,
    name = name,
    surname = surname,
    patronymic = patronymic,
    email = email,
    phone = phone,
    createdDate = createdDate,
    avatarUrl = avatarUrl,
    isSolmeTia = isSolmeTia,
)

fun User.toDb() = UserDb(
    id = id,
    name = name,
    surname = surname,
    patronymic = patronymic,
    email = email,
    phone = phone,
    createdDate = createdDate,
    avatarUrl = avatarUrl,
    isSolmeTia = isSolmeTia,
)
