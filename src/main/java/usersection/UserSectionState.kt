package usersection

/**
 * Defaults describe an idle section with no items and no error.
 */
internal data class UserSectionState(
    val data: List<Any> = emptyList(),
    val loading: Boolean = false,
    val error: Boolean = false,
)
