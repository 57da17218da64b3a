/*
 * Section list state, empty and neither loading nor failed by default.
 */
package user.section

internal data class UserSectionState(
    val data: List<UserSectionData> = emptyList(),
    val loading: Boolean = false,
    val error: Boolean = false
)
