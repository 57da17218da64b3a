/*
 * Fixed set of exactly two roles, family member and tenant, carrying no extra data.
 */
package com.beldevia.data.model.domain.adding_user

enum class AddingUserRole{

    FAMILY_MEMBER,

    TENANT
}
