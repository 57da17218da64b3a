/*
 * The three roles that AllowedUser and UserForm attach to a user.
 */
package com.beldevia.data.model.domain.user

enum class UserRole {
    OWNER, FAMILY_MEMBER, TENANT
}
