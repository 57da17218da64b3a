package app.fields

/**
 * Wizard progress starting at page 1 of 3, plus finish and phone flags.
 */
internal data class AddingUserState(
    val page: Int = 1,
    val maxPage: Int = 3,
    val openFinishScreen: Boolean = false,
    val phoneIsFill: Boolean = false,
)
