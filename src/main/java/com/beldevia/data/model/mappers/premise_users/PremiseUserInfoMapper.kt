/*
 * Converts a network user profile into the domain profile, keeping only the role name and building
 * an avatar URL only when an image is present.
 */
package com.beldevia.data.model.mappers.premise_users

import com.beldevia.data.model.domain.premise_users.UserProfileWithRole
import com.beldevia.data.model.mappers.toAvatarUrl
import com.beldevia.data.model.network.premise_users.UserProfileWithRoleNt

fun UserProfileWithRoleNt.toDomain() = UserProfileWithRole(
    roleName = this.role.name,
    fullname = this.name,
    avatarUrl = this.image?.toAvatarUrl(),
    phoneNumber = this.phone,
    email = this.email,
    canDisabled = this.canDisabled
)
