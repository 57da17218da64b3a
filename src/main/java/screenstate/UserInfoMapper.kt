/*
 * Copies each field of a UserProfileWithRole unchanged into a UserInfoState.
 */
package screenstate

import com.beldevia.data.model.domain.premise_users.UserProfileWithRole

fun UserProfileWithRole.toUserInfoState() = UserInfoState(
    roleName = this.roleName,
    fullname = this.fullname,
    avatarUrl = this.avatarUrl,
    phoneNumber = this.phoneNumber,
    email = this.email,
    canDisabled = this.canDisabled
)
