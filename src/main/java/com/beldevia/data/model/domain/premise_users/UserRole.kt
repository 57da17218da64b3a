/*
 * Lists the three user roles: owner, family member and tenant.
 */
package com.beldevia.data.model.domain.premise_users

enum class UserRole {
    OWNER,
    FAMILY_MEMBER,
    TENANT,
}
