package app.premise.users2

import com.beldevia.strana_android.R

/**
 * Titles of the role groups in the premise users list.
 */
object RoleStrings {
    val owner = R.string.premise_users_role_owner
    val tenant = R.string.premise_users_role_tenant
    val familyMember = R.string.premise_users_role_family_member
}
