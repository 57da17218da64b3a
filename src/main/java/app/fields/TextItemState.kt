package app.fields

/**
 * Field text paired with its validation error, null when none.
 */
data class TextItemState(
    val text: String = "",
    val error: ValidationError? = null
)
