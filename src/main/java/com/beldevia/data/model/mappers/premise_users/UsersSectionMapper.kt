/*
 * Maps premise users from network to domain form and groups them by role, giving one group for
 * each role that appears.
 */
package com.beldevia.data.model.mappers.premise_users

import com.beldevia.data.model.domain.premise_users.PremiseUser
import com.beldevia.data.model.domain.premise_users.PremiseUserGroup
import com.beldevia.data.model.domain.premise_users.UserRole
import com.beldevia.data.model.network.premise_users.PremiseUserNt
import com.beldevia.data.model.network.premise_users.UserRoleNt

/**
 * The when lists every UserRoleNt constant with no else, so adding a network role breaks
 * compilation until it is mapped here.
 */
fun UserRoleNt.toDomain(): UserRole {
    return when (this) {
        UserRoleNt.OWNER -> UserRole.OWNER
        UserRoleNt.TENANT -> UserRole.TENANT
        UserRoleNt.FAMILY_MEMBER -> UserRole.FAMILY_MEMBER
    }
}

/**
 * Joins last, first and middle names with spaces and trims only the ends, so a missing last or
 * middle name leaves no outer space; the photo is the url200 variant, or null.
 */
fun PremiseUserNt.toDomain(): PremiseUser {
    return PremiseUser(
        id = userData.id,
        name = "${userData.lastName ?: ""} ${userData.firstName} ${userData.middleName ?: ""}".trim(),
        photo = userData.photo?.url200
    )
}

fun List<PremiseUserNt>.toPremiseUserGroup(): List<PremiseUserGroup> {
    // groupBy keeps roles in the order they first appear and users in input order; an empty list
    // gives no groups.
    return this.groupBy { it.role }
        .map { entry ->
            PremiseUserGroup(
                role = entry.key.toDomain(),
                users = entry.value.map { user -> user.toDomain() }
            )
        }
}
