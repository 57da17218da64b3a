/*
 * Immutable user details; only the avatar URL and email may be null.
 */
package screenstate

data class UserInfoState(
    val roleName: String,
    val fullname: String,
    val avatarUrl: String?,
    val phoneNumber: String,
    val email: String?,
    val canDisabled: Boolean
)
