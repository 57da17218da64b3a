/*
 * Converts the add-user form data and its role enum into their network counterparts, field by
 * field, with no validation or defaults.
 */
package com.beldevia.data.model.mappers.adding_user

import com.beldevia.data.model.domain.adding_user.AddingUserData
import com.beldevia.data.model.domain.adding_user.AddingUserRole
import com.beldevia.data.model.network.adding_user.AddingUserDataNt
import com.beldevia.data.model.network.adding_user.AddingUserRoleNt

fun AddingUserData.toNetwork(): AddingUserDataNt =
    AddingUserDataNt(
        role = role,
        name = name,
        surname = surname,
        patronymic = patronymic,
        phone = phone,
        email = email
    )

/**
 * This `when` is exhaustive, so a constant added to AddingUserRole stops compilation here until it
 * is mapped.
 */
fun AddingUserRole.toNetwork(): AddingUserRoleNt = when (this) {
    AddingUserRole.FAMILY_MEMBER -> AddingUserRoleNt.FAMILY_MEMBER
    AddingUserRole.TENANT -> AddingUserRoleNt.TENANT
}
