/*
 * Pairs a loading flag with user details, which default to null.
 */
package screenstate

data class ScreenState(
    val loading: Boolean,
    val state: UserInfoState? = null
)
